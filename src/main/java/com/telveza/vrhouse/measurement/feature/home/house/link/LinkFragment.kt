/*
 * Shows the property player web page for the property selected in the injected AppViewModel.
 * initViews inflates the binding, gets this fragment's own empty LinkViewModel and loads a page
 * built from the user's configured player address and that property. The back command closes the
 * screen.
 */
package com.telveza.vrhouse.measurement.feature.home.house.link

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgLinkBinding
import com.telveza.vrhouse.measurement.feature.home.house.showweb.propertyPage
import com.telveza.vrhouse.measurement.feature.home.house.showweb.showPage
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The link (player page) of the selected online property (kf://common/link). */
@AndroidEntryPoint(BaseFragment::class)
class LinkFragment : Hilt_LinkFragment<LinkViewModel, FrgLinkBinding>() {

    /**
     * Its selectedProperty value is read once, in initViews; selecting another property later does
     * not reload the page.
     */
    @Inject
    lateinit var appViewModel: AppViewModel

    val backAction = Command { onBackPressed() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgLinkBinding>(inflater, R.layout.frg_link, null, false)
        viewModel = ViewModelProvider(this).get(LinkViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        binding = b
        b.webviewContainer.showPage(propertyPage(User.currentUser.userConfig.propertyPlayer, appViewModel.selectedProperty.value))
    }
}

/**
 * Has no state; it only fills the base fragment's view model type.
 */
class LinkViewModel : BaseViewModel()
