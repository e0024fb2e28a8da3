/*
 * Shows the property editor web page for the property currently selected in the injected
 * AppViewModel. initViews inflates the binding and gets this fragment's empty EditViewModel. It
 * gives the binding the activity-scoped HomeViewModel as its parent view model. It then loads a
 * page built from the user's configured editor address and the selected property.
 */
package com.telveza.vrhouse.measurement.feature.home.house.edit

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgEditBinding
import com.telveza.vrhouse.measurement.feature.home.HomeViewModel
import com.telveza.vrhouse.measurement.feature.home.house.showweb.propertyPage
import com.telveza.vrhouse.measurement.feature.home.house.showweb.showPage
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** "Edit/publish" of the selected online property: the config's editor page (kf://common/edit). */
@AndroidEntryPoint(BaseFragment::class)
class EditFragment : Hilt_EditFragment<EditViewModel, FrgEditBinding>() {

    /**
     * Injected by Hilt. Its selectedProperty is read only once, when the views are created, so
     * choosing another property later does not reload the page.
     */
    @Inject
    lateinit var appViewModel: AppViewModel

    /**
     * Bound in the layout; closes the screen through the base fragment's back handling.
     */
    val backAction = Command { onBackPressed() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgEditBinding>(inflater, R.layout.frg_edit, null, false)
        viewModel = ViewModelProvider(this).get(EditViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        b.parentViewModel = ViewModelProvider(requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory)
            .get(HomeViewModel::class.java)
        binding = b
        b.webviewContainer.showPage(propertyPage(User.currentUser.userConfig.propertyEditor, appViewModel.selectedProperty.value))
    }
}

/**
 * Has no state; it only fills the base fragment's view model type.
 */
class EditViewModel : BaseViewModel()
