/*
 * Handles the camera's firmware-info reply, the first step of a start-up chain run on the
 * controller's handler, and each reply cancels the pending firmwareTimeout first. A serial
 * beginning with "YW" leads to an optional switch to normal photo mode and then a system-info
 * request with its own 2000 ms timeout. A failure, or any other serial, is reported to the
 * listener as CAMERA_INFO_ERROR, and the chain stops there.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.cameramanager.HZCameraEvent
import com.hozo.camera.library.cameramanager.HZCameraSettings
import com.hozo.camera.library.cameramanager.HZCameraStateModel
import com.hozo.camera.library.cameramanager.HZFirmwareInfoModel
import com.hozo.camera.library.cameramanager.HZICommandCommonResultCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class XiXunFirmwareInfoCallback constructor(private val controller: XiXunCameraController) :
    HZCameraSettings.HZIReadFirmwareInfoCallback {

    override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
        // The timeout is cancelled before the error is reported, so it cannot fire a second report
        // afterwards.
        controller.handler.removeCallbacks(controller.firmwareTimeout)
        controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机序列号失败")
    }

    override fun onFirmwareInfoReceived(hzFirmwareInfoModel: HZFirmwareInfoModel) {
        controller.handler.removeCallbacks(controller.firmwareTimeout)
        val sn = hzFirmwareInfoModel.mSNNumber
        // Only serials starting with "YW" go on to the version check and the system-info request.
        if (sn.startsWith("YW")) {
            try {
                val versionName = hzFirmwareInfoModel.mFirmwareVersion
                // Major and minor are compared in order. "2.3.1" passes (major 2, minor 3 >= 3),
                // and "3.0" passes because 3 is above 2.
                val versionCode = versionName.split(".")
                //检测固件版本号，满足条件时切换为普通拍摄模式
                if (versionCode.size >= 2 &&
                    (versionCode[0].toInt() > 2 ||
                        (versionCode[0].toInt() == 2 && versionCode[1].toInt() >= 3))
                ) {
                    // Reached only for versions that pass the check. Both outcomes set
                    // photoModeTimeoutMs to 100000 ms. A version with too few parts, such as "2",
                    // or an older one, such as "2.2", leaves both the mode and the timeout
                    // unchanged.
                    HZCameraSettings.sharedSettings()
                        .setTakingPhotoMode(HZCameraStateModel.HZTakingPhotoMode.kNormal,
                            object : HZICommandCommonResultCallback {
                                override fun onFailed(
                                    hzCameraEvent: HZCameraEvent,
                                    iErrorCode: Int
                                ) {
                                    controller.photoModeTimeoutMs = 1000 * 100L
                                }

                                override fun onSucceed(hzCameraEvent: HZCameraEvent) {
                                    controller.photoModeTimeoutMs = 1000 * 100L
                                }
                            })
                }
            } catch (ignore: Exception) {
                // toInt throws on a non-numeric part, such as "2.x", and lands here. Normal mode
                // is still requested, but its result is ignored and photoModeTimeoutMs is not set.
                HZCameraSettings.sharedSettings()
                    .setTakingPhotoMode(HZCameraStateModel.HZTakingPhotoMode.kNormal,
                        object : HZICommandCommonResultCallback {
                            override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
                            }

                            override fun onSucceed(hzCameraEvent: HZCameraEvent) {
                            }
                        })
            }
            // The version is read again because the earlier versionName is scoped to the try
            // block.
            val versionName = hzFirmwareInfoModel.mFirmwareVersion
            HZCameraSettings.sharedSettings()
                .getSystemInfo(XiXunSystemInfoCallback(controller, hzFirmwareInfoModel.mSNNumber, versionName))
            // Armed after the request is sent; every XiXunSystemInfoCallback callback cancels it.
            controller.handler.postDelayed(controller.systemInfoTimeout, 2000)
        } else {
            controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "相机序列号异常")
        }
    }

    /**
     * This only cancels the timeout; the chain continues from onFirmwareInfoReceived.
     */
    override fun onSucceed(hzCameraEvent: HZCameraEvent) {
        controller.handler.removeCallbacks(controller.firmwareTimeout)
    }
}
