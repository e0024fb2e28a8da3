/*
 * Shows one tab of house records in a pull-to-refresh list, with the tab chosen by the type string
 * given to the constructor. initViews inflates the binding, gets a HouseListViewModel from the
 * host activity's store so every tab in that activity shares it, binds it by reflection, then
 * calls afterViews to subscribe to the repository's list, post events and reminder data for this
 * type. onResume and the refresh and loadMore commands ask the view model for data. Replies come
 * back as post events keyed by type, which end the list animations and turn user input back on in
 * the shared HomeViewModel.
 */
package com.telveza.vrhouse.measurement.feature.home.house.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.aicapture.util.JniCallBackUtils
import com.telveza.vrhouse.measurement.App
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgHouseListBinding
import com.telveza.vrhouse.measurement.feature.home.HomeViewModel
import com.telveza.vrhouse.measurement.feature.home.house.HouseListAdapter
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.measurement.utils.PropertyHandle
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.UIUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HouseListFragment @JvmOverloads constructor(private val type: String = "") :
    Hilt_HouseListFragment<HouseListViewModel, FrgHouseListBinding>() {
    val parentViewModel: HomeViewModel by activityViewModels()
    var adapter: HouseListAdapter? = null
    /**
     * Lazy, so the listener is only created when the wait-for-upload tab registers it.
     */
    private val buildingListener by lazy { BuildingListener(this) }

    override fun initViews(inflater: LayoutInflater) {
        logd("inflater=$inflater")
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_house_list, null, false)
        // Falls back to the activity-scoped store, so all fragments in the activity get the same
        // instance.
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                requireActivity().defaultViewModelProviderFactory
            ).get(HouseListViewModel::class.java)
        }
        // The binding setters are looked up by reflection; if one is absent, the exception is
        // logged and setup goes on.
        try {
            FrgHouseListBinding::class.java.getMethod("setView", javaClass).invoke(binding, this)
        } catch (e: Exception) {
            loge(e)
        }
        try {
            FrgHouseListBinding::class.java.getMethod("setViewModel", HouseListViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
            loge(e)
        }
        binding?.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@HouseListFragment
        }
        // 触发
        afterViews()
    }

    //重置header和footer显示状态
    override fun onResume() {
        super.onResume()
        logd("onResume==={$type}===")
        // Reloads on every resume. resetNoMoreData clears the no-more-data state a previous
        // stopLoadMore set, so load-more works again.
        viewModel?.refresh(type)
        binding?.homeSmartRefresh?.resetNoMoreData()
    }

    override fun afterViews() {
        viewModel?.let {
            logd("afterViews==={$type}===")
            // 仅针对待上传列表
            if (type == getString(R.string.app_wait_for_upload)) {
                binding?.homeSmartRefresh?.setEnableLoadMore(false)
                //注册监听
                JniCallBackUtils.setBuildingListener(buildingListener)
            }

            // The adapter is built on the first emission only, when the recycler has none. The
            // host activity must implement PropertyHandle for the cast to succeed.
            it.repository.getLiveEvent(type)?.observeSticky(this) { data ->
                logd("data==={$type}===${data.size}")
                // 列表数据
                binding?.homeRecycler?.adapter?.let { _ ->
                } ?: let {
                    adapter = (activity as PropertyHandle).createListAdapter()
                    adapter?.setEmptyView(
                        layoutInflater.inflate(R.layout.item_house_empty_view, (binding as FrgHouseListBinding).homeRecycler.parent as ViewGroup, false)
                    )
                    binding?.homeRecycler?.adapter = adapter
                }
                adapter?.run {
                    // Each emission replaces the whole list with a mutable copy of the data.
                    setNewInstance(data.toMutableList())
                    notifyDataSetChanged()
                    // A normal network hides the error banner. It is shown only on the
                    // upload-success tab, and other tabs leave it unchanged.
                    if (PhoneInfoUtil.checkIsNormalNet()) {
                        binding?.clNetErr?.visibility = View.GONE
                    } else if (type == getString(R.string.app_home_upload_success)) {
                        binding?.clNetErr?.visibility = View.VISIBLE
                    }
                }
            }
            it.getPostEvent().observe(this) {
                // Events are (type, action) pairs. The view model is shared, so each tab reacts
                // only to its own type.
                if (it.first == type) {
                    when (it.second) {
                        "finishLoadMore" -> {
                            // The last argument is the no-more-data flag. Here it is false, while
                            // stopLoadMore passes true.
                            binding?.homeSmartRefresh?.finishLoadMore(0, true, false)
                            parentViewModel.allowUserInput.postValue(true)
                        }
                        "finishRefresh" -> binding?.homeSmartRefresh?.finishRefresh()
                        "stopLoadMore" -> {
                            logd("stopLoadMore==={$type}===")
                            binding?.homeSmartRefresh?.finishLoadMore(0, true, true)
                            parentViewModel.allowUserInput.postValue(true)
                        }
                    }
                }
            }

            it.repository.needRemindDataListEvent.observe(this) { needReminds ->
                if (needReminds.isNotEmpty() && App.showNeedRemindDialog) {
                    // The flag on App is cleared before showing, so later emissions skip the
                    // dialog until something sets it again.
                    App.showNeedRemindDialog = false
                    val dialog = MiddleDialog.instance(MiddleDialog.DialogType.RECYCLERVIEW, false)
                    dialog.activeText.set(UIUtils.getString(R.string.app_zhidaole))
                    dialog.needReminds.clear()
                    // Each entry joins the pair's two strings. A tip is switched on when any entry
                    // contains the matching text.
                    dialog.needReminds.addAll(needReminds.map { pair -> pair.first + pair.second })
                    dialog.needReminds.firstOrNull { it1 -> it1.contains(UIUtils.getString(R.string.almost_out_time)) }
                        ?.let { _ -> dialog.showTip1.set(true) }
                    dialog.needReminds.firstOrNull { it1 -> it1.contains(UIUtils.getString(R.string.already_cancel)) }
                        ?.let { _ -> dialog.showTip2.set(true) }
                    dialog.toShow(parentFragmentManager, ParamCommand<Pair<Int, String>> {})
                }
            }
        }
    }

    val refresh = Command {
        viewModel?.refresh(type)
    }

    val loadMore = Command {
        // Input stays disabled until a finishLoadMore or stopLoadMore event posts true again. The
        // page is advanced before the load is requested.
        parentViewModel.allowUserInput.postValue(false)
        viewModel?.repository?.nextPage(type)
        viewModel?.loadMore(type)
    }
}
