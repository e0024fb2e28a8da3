/*
 * Binds the capture settings screen to commands that toggle values in shared preferences. The
 * photo check flips and stores its value here, while the Wi-Fi toggle hands the flipped value to
 * the view model. initViews sets up the binding before afterViews and sends the system back button
 * to onBackPressed.
 */
package com.telveza.vrhouse.measurement.feature.home.self.capturesetting

import com.telveza.vrhouse.measurement.data.KFConstants
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgCaptureSettingBinding
import com.telveza.vrhouse.measurement.feature.home.self.BindCameraAction
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.putInSp

/**
 * Capture settings: check each picture after shooting (SP "checkPic"), connect the camera's Wi-Fi
 * automatically (SP "AutoConnectWifi"), the bound cameras.
 */
class CaptureSettingFragment : BaseFragment<CaptureSettingViewModel, FrgCaptureSettingBinding>() {
    val backAction = Command(Action0 { onBackPressed() })
    val photoCheckAction = Command(Action0 {
        // The read defaults to true, so with nothing saved the first tap stores false and shows
        // the closed switch.
        val check = !KFConstants.checkPic.getBooleanInSp(true)
        putInSp(check, KFConstants.checkPic)
        viewModel?.switchState?.set(if (check) R.mipmap.open_switch else R.mipmap.close_switch)
    })
    val wifiAction = Command(Action0 {
        // Unlike checkPic, this read passes no default, and the view model rather than this
        // command receives the new value.
        viewModel?.changeConnect(!KFConstants.AutoConnectWifi.getBooleanInSp())
    })
    val bindCameraAction = Command(BindCameraAction)

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_capture_setting, null, false)
        viewModel = ViewModelProvider(this).get(CaptureSettingViewModel::class.java)
        binding?.view = this
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        afterViews()
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }
}
