/*
 * Shows a tab strip and pager of property lists, with one HouseListFragment per tab title.
 * initViews inflates the binding, gets the fragment's own view model and then calls afterViews.
 * afterViews fills the titles on first use, attaches a pager adapter and links the tabs to it. It
 * also watches the activity-scoped HomeViewModel's postEvent to switch tabs and asks the
 * activity-scoped HouseListViewModel to reload that tab's list.
 */
package com.telveza.vrhouse.measurement.feature.home.house

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgHouseBinding
import com.telveza.vrhouse.measurement.feature.home.HomeViewModel
import com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment
import com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The property tabs (wait for upload, wait capture, uploaded), one HouseListFragment each.
 */
@AndroidEntryPoint(BaseFragment::class)
class HouseFragment : Hilt_HouseFragment<HouseViewModel, FrgHouseBinding>() {
    /**
     * Scoped to the host activity, so this is the activity's instance and not one owned by this
     * fragment; its postEvent drives the tab switching below.
     */
    private val parentViewModel: HomeViewModel by activityViewModels()

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgHouseBinding>(inflater, R.layout.frg_house, null, false)
        viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        b.lifecycleOwner = this
        binding = b
        afterViews()
    }

    override fun afterViews() {
        // Without a view model there are no titles, so no adapter or observer is set up.
        val tabs = viewModel?.tabs ?: return
        // The titles are kept in the view model, so they are added only while the list is empty,
        // and a rebuilt view reuses the same list.
        if (tabs.isEmpty()) {
            tabs.addAll(listOf(getString(R.string.app_wait_for_upload), getString(R.string.app_status_wait), getString(R.string.app_home_upload_success)))
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state. The state adapter may destroy pages that are off screen and keep their saved
        // state.
        binding?.vpHouse?.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            // Each page gets only its tab title, which HouseListFragment receives as its list
            // type; a new fragment is built whenever the pager asks for an item.
            override fun getItem(position: Int): Fragment = HouseListFragment(tabs[position])
            override fun getPageTitle(position: Int) = tabs[position]
        }
        binding?.tlHouse?.setupWithViewPager(binding?.vpHouse)
        // A tab's title asks to show that tab and read its list again (wait for upload after a
        // capture); a deleted property reads the wait-for-upload list again.
        parentViewModel.postEvent.removeObservers(this)
        // Observes with the view's lifecycle owner when there is one, and with the fragment
        // otherwise; the lambda receives the posted string.
        parentViewModel.postEvent.observe(viewLifecycleOwnerLiveData.value ?: this, EventObserver { type ->
            val tab = if (type == getString(R.string.app_delete_property)) getString(R.string.app_wait_for_upload) else type
            val index = tabs.indexOf(tab)
            // A string that matches no title is ignored, so the pager does not move and nothing is
            // loaded.
            if (index < 0) return@EventObserver
            binding?.vpHouse?.currentItem = index
            // Taken from the activity's ViewModelStore with its default factory, so refresh runs
            // on the activity-scoped HouseListViewModel and not on an instance owned by this
            // fragment.
            ViewModelProvider(requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory)
                .get(HouseListViewModel::class.java).refresh(tab)
        })
    }

    /**
     * Opens search by deep link; the navigation graph resolves the destination.
     */
    val searchAction = Command { findNavController().navigate("kf://common/search".toDeepLink()) }
}
