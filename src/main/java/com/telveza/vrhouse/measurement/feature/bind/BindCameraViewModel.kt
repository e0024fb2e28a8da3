/*
 * Drives binding a camera to the account. checkCamera reads the current Wi-Fi and shows either the
 * camera network name or a not-connected text, and bind picks the SDK connect call that matches
 * that Wi-Fi. The capture SDK then calls back: onConnectSuccess asks for camera info, and
 * onGetCameraInfo works out the model and serial number, disconnects, registers the camera on the
 * server, reloads the bound list and posts bound. Errors end up as text in group2Tv2.
 */
package com.telveza.vrhouse.measurement.feature.bind

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telveza.vrhouse.capture.CaptureSDK
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.data.repository.netErrorCatch
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class BindCameraViewModel : BaseViewModel(), CaptureStateListener {
    val repository = UserRepository()
    val group1Tv1 = ObservableField(UIUtils.getString(R.string.app_connect_camera_wifi))
    val group1Tv2 = ObservableField("")
    val group2Tv1 = ObservableField(UIUtils.getString(R.string.app_bind_camera))
    val group2Tv2 = ObservableField("")
    val bound = MutableLiveData<Event<Boolean>>()
    /**
     * This view model is the listener that the SDK delegate reports to.
     */
    private val delegate = CaptureSDK.obtainDelegate(this)
    /**
     * Stays NO_NET until checkCamera runs. Both bind and onGetCameraInfo depend on the last value
     * it set.
     */
    private var wifi = WifiEnum.NO_NET

    fun checkCamera() {
        wifi = WifiUtil.checkWifiConnect()
        // Any double quotes in the SSID are stripped before display.
        group1Tv2.set(
            if (wifi in WifiUtil.cameraArray) WifiUtil.getWifiName().replace("\"", "")
            else UIUtils.getString(R.string.app_not_connect_camera)
        )
    }

    fun bind() {
        // Read again right before choosing, so the connect call matches the network the phone is
        // on now.
        checkCamera()
        when (wifi) {
            in WifiUtil.thetaArray -> delegate.connectThetaCamera()
            in WifiUtil.instaArray -> delegate.connectInstaCamera()
            WifiEnum.WIFI_XIXUN -> delegate.connectXiXunCamera(Utils.getApp())
            else -> delegate.connectPiCamera()
        }
    }

    override fun onConnectSuccess() {
        delegate.getCameraInfo()
    }

    override fun onGetCameraInfo(cameraInfoModel: CameraInfoModel) {
        // The model codes the camera list knows: a Theta's SSID prefix, the XiXun and Pi codes
        val model = when (wifi) {
            in WifiUtil.thetaArray -> WifiUtil.getWifiName().replace("\"", "").take(7)
            WifiEnum.WIFI_XIXUN -> "123KF"
            WifiEnum.WIFI_PI_X_V2, WifiEnum.WIFI_123KF_PA_V2 -> "PanoX V2"
            else -> cameraInfoModel.name
        }
        // A blank serial from the camera info, including an all-whitespace one, falls back to the
        // delegate's serial number.
        val serialNumber = cameraInfoModel.ssNum.ifBlank { delegate.serialNumber }
        group2Tv2.set("$model $serialNumber")
        delegate.disConnectCamera()
        viewModelScope.launch(ioDispatcher) {
            // flatMapConcat reloads the list only after bindCamera emits. A failure in either call
            // goes to catch, which shows the bind error text and hands the throwable to
            // netErrorCatch, and then bound is not posted.
            repository.bindCamera(model, serialNumber).flatMapConcat { repository.getBindCameraList() }
                .catch {
                    group2Tv2.set(UIUtils.getString(R.string.app_camera_bind_error))
                    netErrorCatch(it)
                }.collect { bound.postValue(Event(true)) }
        }
    }

    override fun onError(cameraError: CaptureErrorEnum, errorMsg: String) {
        // Every SDK error shows the same can't-reach-camera-Wi-Fi text, whatever cameraError
        // holds.
        group2Tv2.set(UIUtils.getString(R.string.app_cant_connect_camera_wifi))
    }

    /**
     * The remaining listener callbacks are not needed for binding and do nothing.
     */
    override fun onCameraInit(progress: Int) {}
    override fun onBindSuccess() {}
    override fun onBindError(errorMsg: String) {}
    override fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String) {}
    override fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String) {}
    override fun onStartPreviewSuccess() {}
    override fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String) {}
}
