/*
 * Runs the account-deletion screen, which the user reaches from the home screen. The delete card
 * stays unclickable until clickRead marks the notice as read. confirmDelete then shows the loading
 * view and asks the view model to delete the account. The view model's deleteResult event hides
 * the loading view. On success it logs the user out, opens LoginActivity with an isDeRegister
 * extra and finishes the hosting activity.
 */
package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgDeleteAccountBinding
import com.telveza.vrhouse.measurement.feature.home.HomeActivity
import com.telveza.vrhouse.measurement.feature.login.LoginActivity
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge

class DeleteAccountFragment: BaseFragment<DeleteAccountViewModel, FrgDeleteAccountBinding>() {

    override fun initViews(inflater: LayoutInflater) {
        logd("inflater=$inflater")

        binding = DataBindingUtil.inflate(inflater, R.layout.frg_delete_account, null, false)

        // The view model is taken from the activity's store, so it outlives this fragment and is
        // shared with the activity.
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                requireActivity().defaultViewModelProviderFactory
            ).get(DeleteAccountViewModel::class.java)
        }

        // The setter is looked up by this fragment's runtime class. A missing setter is logged and
        // skipped, not thrown.
        try {
            FrgDeleteAccountBinding::class.java.getMethod("setView", this::class.java).invoke(binding, this)
        } catch (e: Exception) {
            loge(e)
        }
        try {
            FrgDeleteAccountBinding::class.java.getMethod("setViewModel", DeleteAccountViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
            loge(e)
        }

        binding?.lifecycleOwner = this

        afterViews()

        // The callback is enabled from the start and registered with this fragment as owner, so it
        // stops when the fragment is destroyed.
        val callback = object :OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun afterViews() {
        super.afterViews()
        // The loading view is hidden for every result. Only a true result logs out and leaves for
        // login.
        viewModel?.deleteResult?.observe(this, EventObserver {

            (activity as? HomeActivity)?.hideLoading()

            logd("123KF -> http: run here it: $it")

            if (it) {
                User.logout()

                logd("123KF -> http: run gotoLogin it: $it")

                // Open the login screen with the deregister flag and close this activity
                val currentActivity = requireActivity()
                // The flag is sent as the string "true", not a boolean.
                val pairs = arrayOf("isDeRegister" to "true")
                val intent = Intent(currentActivity, LoginActivity::class.java)
                for (pair in pairs) {
                    logd("123KF -> pairKey : ${pair.first} pair value: ${pair.second}")
                    intent.putExtra(pair.first, pair.second)
                }
                currentActivity.startActivity(intent)
                // Finishing the activity means Back cannot return to the home screen after logout.
                currentActivity.finish()
            }
        })
        // Starts unclickable, matching hadRead's initial false.
        binding?.cvDelete?.isClickable = false
    }

    fun backAction() {
        findNavController().navigateUp()
    }

    fun confirmDelete() {
        (activity as? HomeActivity)?.showLoading()
        viewModel?.delete()
    }

    val hadRead = ObservableField(false)

    fun clickRead() {
        // The icon is picked from the value before the toggle. A true value shows the waiting
        // icon, because the state is about to become false.
        binding?.ivReadRemind2?.setImageResource(if (hadRead.get() == true) R.mipmap.decorate_wait_read else R.mipmap.decorate_read_done)

        hadRead.set(!(hadRead.get() ?: false))

        if (hadRead.get() == true) {
            binding?.cvDelete?.setCardBackgroundColor(Color.parseColor("#FFFF5252"))
            binding?.cvDelete?.cardElevation = 16.0f
            binding?.cvDelete?.isClickable = true
        } else {
            binding?.cvDelete?.setCardBackgroundColor(Color.parseColor("#FFFFCCCC"))
            binding?.cvDelete?.cardElevation = 0.0f
            binding?.cvDelete?.isClickable = false
        }
    }
}
