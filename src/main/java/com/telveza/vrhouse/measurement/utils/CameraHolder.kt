package com.telveza.vrhouse.measurement.utils

import com.telveza.vrhouse.capture.CameraDelegate
import com.telveza.vrhouse.capture.CaptureSDK
import com.telveza.vrhouse.capture.others.CameraFirmwareListener
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener

/**
 * The Insta360 camera on the phone's Wi-Fi, connected for a firmware upgrade.
 */
object CameraHolder {
    abstract class StateListener : CameraFirmwareListener {
        abstract fun onConnectSuccess()
    }

    private var delegate: CameraDelegate? = null
    private var listener: StateListener? = null

    fun connectCamera(listener: StateListener) {
        this.listener = listener
        // The previous delegate is let go, not closed: the camera is shared with camera settings.
        // The shared camera keeps calling each delegate; only the page still held hears it.
        delegate = CaptureSDK.obtainDelegate(object : CaptureStateListener {
            override fun onConnectSuccess() { if (CameraHolder.listener === listener) listener.onConnectSuccess() }
            override fun onError(cameraError: CaptureErrorEnum, errorMsg: String) { if (CameraHolder.listener === listener) listener.onUpgradeFail(cameraError.ordinal, errorMsg) }
            override fun onCameraInit(progress: Int) {}
            override fun onBindSuccess() {}
            override fun onBindError(errorMsg: String) {}
            override fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String) {}
            override fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String) {}
            override fun onStartPreviewSuccess() {}
            override fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String) {}
            override fun onGetCameraInfo(cameraInfoModel: CameraInfoModel) {}
        }).also { it.connectInstaCamera() }
    }

    fun updateFirmware(path: String) {
        // An ended upgrade lets the page go: success here, fail or cancel in cancelUpdateFirmware.
        listener?.let { page ->
            delegate?.updateFirmware(path, object : CameraFirmwareListener by page {
                override fun onUpgradeSuccess() = page.onUpgradeSuccess().also { listener = null }
            })
        }
    }

    fun cancelUpdateFirmware() {
        delegate?.cancelUpdateFirmware()
        listener = null
    }
}
