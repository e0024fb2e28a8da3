/*
 * Connects to the camera on the current Wi-Fi through a capture delegate and shows its info.
 * afterViews picks the connect call from the Wi-Fi network. onConnectSuccess then requests camera
 * info, and onGetCameraInfo posts it to the view model on the UI thread. Errors are logged and
 * toasted, and onDestroy disconnects.
 */
package com.telveza.vrhouse.measurement.feature.home.self.camerasetting

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.capture.CaptureSDK
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgCameraSettingBinding
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.loge
import dagger.hilt.android.AndroidEntryPoint

/**
 * The camera on the phone's Wi-Fi: brand, Wi-Fi, storage and firmware, read through the camera
 * layer; an Insta360 camera with other firmware is offered the update (UpdateAction).
 */
@AndroidEntryPoint(BaseFragment::class)
class CameraSettingFragment : Hilt_CameraSettingFragment<CameraSettingViewModel, FrgCameraSettingBinding>(),
    CaptureStateListener {
    /**
     * Built with this fragment as listener, so the callbacks below receive its results.
     */
    private val delegate = CaptureSDK.obtainDelegate(this)

    val backAction = Command(Action0 { onBackPressed() })
    val updateAction = Command(UpdateAction(this))

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_camera_setting, null, false)
        viewModel = ViewModelProvider(this).get(CameraSettingViewModel::class.java)
        binding?.view = this
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Connecting starts only after the binding and view model are set, so incoming info has a
        // view model to fill.
        afterViews()
        // Tied to this fragment's lifecycle, and sends the system back button to onBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun afterViews() {
        // Theta and Insta networks match by array membership, XiXun needs a context, and every
        // other value falls to the Pi camera connect.
        when (WifiUtil.checkWifiConnect()) {
            in WifiUtil.thetaArray -> delegate.connectThetaCamera()
            in WifiUtil.instaArray -> delegate.connectInstaCamera()
            WifiEnum.WIFI_XIXUN -> delegate.connectXiXunCamera(requireContext())
            else -> delegate.connectPiCamera()
        }
    }

    override fun onDestroy() {
        // Ends the connection opened in afterViews, before super.onDestroy runs.
        delegate.disConnectCamera()
        super.onDestroy()
    }

    override fun onConnectSuccess() {
        delegate.getCameraInfo()
    }

    /**
     * Posted through the activity's UI thread, and dropped when the fragment has no activity.
     */
    override fun onGetCameraInfo(cameraInfoModel: CameraInfoModel) {
        activity?.runOnUiThread { viewModel?.setCameraInfoModel(cameraInfoModel) }
    }

    override fun onError(cameraError: CaptureErrorEnum, errorMsg: String) {
        loge("$cameraError $errorMsg")
        activity?.runOnUiThread { getString(R.string.app_cant_connect_camera_wifi).shortToast() }
    }

    /**
     * Callbacks this screen does not use are left empty.
     */
    override fun onCameraInit(progress: Int) {}
    override fun onBindSuccess() {}
    override fun onBindError(errorMsg: String) {}
    override fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String) {}
    override fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String) {}
    override fun onStartPreviewSuccess() {}
    override fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String) {}
}
