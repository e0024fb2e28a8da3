/*
 * Runs a search when the keyboard's search action fires and shows the results in the list adapter
 * that the host activity supplies. initViews binds the layout and the SearchViewModel, then calls
 * afterViews. afterViews wires up the editor action and observes dataEntityList, switching between
 * the result list and the reminder text as results arrive.
 */
package com.telveza.vrhouse.measurement.feature.home.house.search

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgSearchBinding
import com.telveza.vrhouse.measurement.utils.PropertyHandle
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search the user's properties by name or customer id; the found ones act like list items.
 */
@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment<SearchViewModel, FrgSearchBinding>() {

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgSearchBinding>(inflater, R.layout.frg_search, null, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SearchViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        b.lifecycleOwner = this
        binding = b
        afterViews()
    }

    override fun afterViews() {
        val b = binding ?: return
        val vm = viewModel ?: return
        b.tvRemind.text = vm.remind.get()
        // Only IME_ACTION_SEARCH starts a search. Returning true for it marks the action as
        // handled; every other action returns false.
        b.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) vm.search(v.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // The hard cast requires the host activity to implement PropertyHandle; any other host
        // throws ClassCastException here.
        val adapter = (activity as PropertyHandle).createListAdapter()
        b.rvSearch.adapter = adapter
        vm.dataEntityList.removeObservers(this)
        // An empty result hides the list and shows the reminder, and a non-empty one does the
        // reverse; the reminder text is read again from vm.remind on every update.
        vm.dataEntityList.observe(this) { list ->
            vm.showList.set(list.isNotEmpty())
            // toMutableList hands the adapter a new list, so the adapter does not hold the
            // LiveData's own list.
            adapter.setNewInstance(list.toMutableList())
            b.rvSearch.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            b.tvRemind.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            b.tvRemind.text = vm.remind.get()
        }
    }

    val backAction = Command { onBackPressed() }
}
