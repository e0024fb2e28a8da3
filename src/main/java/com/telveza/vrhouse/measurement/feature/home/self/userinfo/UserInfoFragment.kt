/*
 * Shows the signed-in user's details and offers back, exit and delete-account actions. initViews
 * inflates the layout, takes the view model from the activity's store if none is set yet, hands
 * this fragment and the view model to the binding, then calls afterViews. System back runs
 * backAction, and a long press on siExit logs out and then broadcasts "event.login". Last, it asks
 * the bound view model to fill its fields.
 */
package com.telveza.vrhouse.measurement.feature.home.self.userinfo

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgUserinfoBinding
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UserInfoFragment :  Hilt_UserInfoFragment<UserInfoViewModel, FrgUserinfoBinding>() {
    /**
     * Also run by the back-press callback registered in initViews, so both paths navigate up the
     * same way.
     */
    val backAction = Command(object : Action0 {
        override fun call() {
            logd("backAction")
            findNavController().navigateUp()
        }
    })
    val exitAction = Command(object : Action0 {
        override fun call() {
            logd("exitAction")
            LocalEventHelp.sendBroadcast("event.login")
        }
    })
    val deleteAction = Command(object : Action0 {
        override fun call() {
            logd("deleteAction")
            // The string is turned into a deep link by toDeepLink before navigating.
            findNavController().navigate("kf://common/deleteaccount".toDeepLink())
        }
    })

    override fun initViews(inflater: LayoutInflater) {
        logd("inflater=$inflater")
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_userinfo, null, false)
        if (viewModel == null) {
            val viewModelStore = requireActivity().viewModelStore
            val factory = requireActivity().defaultViewModelProviderFactory
            // Taken from the activity's store, so fragments in the same activity share one
            // UserInfoViewModel.
            viewModel = ViewModelProvider(viewModelStore, factory).get(UserInfoViewModel::class.java)
        }
        // The binding's variables are set by name, as the generated setters take the concrete types
        try {
            // Failures are logged, not thrown, so a setter that isn't found leaves that binding
            // variable unset while the view still shows.
            FrgUserinfoBinding::class.java.getMethod("setView", javaClass).invoke(binding, this)
        } catch (e: Exception) {
            loge(e)
        }
        try {
            FrgUserinfoBinding::class.java.getMethod("setViewModel", UserInfoViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
            loge(e)
        }
        // Lets bound expressions follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
        afterViews()
        // Registered with this fragment as owner, so the callback goes away with it; enabled from
        // the start, it takes every back press.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backAction.execute()
            }
        })
        val userInfoBinding = binding
        if (userInfoBinding != null) {
            // Logout runs before the broadcast; returning true consumes the long click.
            userInfoBinding.siExit.setOnLongClickListener {
                User.logout(true)
                exitAction.execute()
                true
            }
            // Read through the binding, so if setViewModel failed this is null and the fields keep
            // their defaults.
            userInfoBinding.viewModel?.fillUserInfo()
        }
    }
}
