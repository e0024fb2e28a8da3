/*
 * A screen with two bound commands: back closes it, and recapture asks the host activity to
 * continue capturing when that activity implements PropertyHandle. initViews inflates the binding
 * and attaches this fragment's own empty view model.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgRecaptureBinding
import com.telveza.vrhouse.measurement.utils.PropertyHandle
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Continue capturing the selected property, as the list item's "continue patch" does. */
@AndroidEntryPoint(BaseFragment::class)
class ReCaptureFragment : Hilt_ReCaptureFragment<ReCaptureViewModel, FrgRecaptureBinding>() {

    val backAction = Command { onBackPressed() }

    /**
     * The as? cast makes the command do nothing when the host activity is not a PropertyHandle.
     */
    val recaptureAction = Command { (activity as? PropertyHandle)?.gotoContinueCapture() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgRecaptureBinding>(inflater, R.layout.frg_recapture, null, false)
        viewModel = ViewModelProvider(this).get(ReCaptureViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        binding = b
    }
}

/**
 * Has no state; it only fills the base fragment's view model type.
 */
class ReCaptureViewModel : BaseViewModel()
