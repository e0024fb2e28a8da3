/*
 * Shows a full-screen bottom menu of actions for one property and acts on the action the user
 * picks. Callers first call setContent, which builds the shared actions list from the property's
 * state. They then call toShow, which stores the result callback and shows the dialog, and
 * afterViews later builds the adapter from that same list. House info navigates through the held
 * NavHostFragment, delete is reported to the callback as (-1, label), and share opens the share
 * sheet whose text setContent prepared.
 */
package com.telveza.vrhouse.measurement.feature.dialog.housemenu

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.DlgBottomMenuBinding
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.telveza.widget.share.ShareManage
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialogWithVM
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge

/**
 * nav may be null, as it is for dialogs made by instance(); then house info only dismisses the
 * dialog and share does nothing.
 */
class HouseMenuDialogWithVM(val nav: NavHostFragment? = null) :
    BaseDialogWithVM<HouseMenuViewModel, DlgBottomMenuBinding>() {

    companion object {

        fun instance(): HouseMenuDialogWithVM {
            return HouseMenuDialogWithVM()
        }
    }

    var resultCommand: ParamCommand<Pair<Int, String>>? = null
    val actions: MutableList<String> = mutableListOf()

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_bottom_menu, null, false)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(HouseMenuViewModel::class.java)
        // Both binding setters are found by reflection, so a layout without that variable only
        // logs the exception instead of crashing.
        try {
            DlgBottomMenuBinding::class.java.getMethod("setView", this.javaClass)
                .invoke(binding, this)
        } catch (e: Exception) {
            //不能执行这一步可能view没有dataBinding,忽略
            e.loge()
        }

        try {
            DlgBottomMenuBinding::class.java.getMethod("setViewModel", HouseMenuViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
            //不能执行这一步可能view没有dataBinding,忽略
            e.loge()
        }
        binding?.lifecycleOwner = this
    }

    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog()
            .setFullScreen(true)
            .setMargin(0, 0, 0, 0)
            .setCancelable(true)
    }

    fun setContent(
        property: KFPropertyListEntity
    ): HouseMenuDialogWithVM {
        // The list is rebuilt on every call, so calling setContent again replaces the old actions
        // rather than adding to them, and house info always comes first.
        actions.clear()
        actions.add(UIUtils.getString(R.string.app_house_info))
        // Delete is offered only for states 10001, 10002, 10006 and 10007; for example, 10003 gets
        // no delete entry.
        if (property.propertyState in 10001..10002 || property.propertyState == 10006 ||
            property.propertyState == 10007
        )
            actions.add(UIUtils.getString(R.string.app_delete_property))
        // For states 20000 to 50000 inclusive, the share title and text are set before the noShare
        // check. The text comes from the user's player template with its {hid}, {token} and
        // {domain} placeholders filled in.
        if (property.propertyState in 20000..50000) {
            ShareManage.setSendTitle(" ${property.propertyName} ")
            ShareManage.setSendText(
                User.currentUser.userConfig.propertyPlayer
                    .replace("{hid}", property.propertyId)
                    .replace("{token}", User.currentUser.userToken)
                    .replace("{domain}", property.domain)
            )
            if (!User.currentUser.userConfig.noShare) {
                actions.add(UIUtils.getString(R.string.app_share))
            }
        }
        return this
    }


    fun toShow(manager: androidx.fragment.app.FragmentManager,
               tmpCommand: ParamCommand<Pair<Int, String>>) {
        // The callback is stored before show, so it is in place before any item can be clicked.
        resultCommand = tmpCommand
        this.show(manager, "menu")

    }

    val bundle = Bundle()

    override fun afterViews() {
        binding?.rvMenu?.apply {
            adapter = HouseMenuAdapter(actions).apply {
                setOnItemClickListener { adapter, view, position ->
                    try {
                        // Items are matched by their displayed label. If two of these strings ever
                        // resolve to the same text, the first matching branch wins.
                        when (val s = actions[position]) {
                            UIUtils.getString(R.string.app_house_info) -> {
                                nav?.findNavController()
                                    ?.apply {
                                        navigate("kf://common/houseInfo".toDeepLink())
                                    }
                                dismiss()
                            }
                            UIUtils.getString(R.string.app_delete_property) -> {
                                resultCommand?.execute(
                                    Pair(
                                        -1, UIUtils.getString(
                                            R.string.app_delete_property
                                        )
                                    )
                                )
                                dismiss()
                            }
                            // Unlike the other actions, share leaves the dialog open.
                            UIUtils.getString(R.string.app_share) -> {
                                nav?.requireActivity()?.also {
                                    ShareManage.openShare(it)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure during a click is only printed, so a bad navigation or share
                        // call leaves the dialog on screen instead of crashing.
                        e.printStackTrace()
                    }
                }
            }
        }
        binding?.tvCancel?.setOnClickListener { dismiss() }
    }
}
