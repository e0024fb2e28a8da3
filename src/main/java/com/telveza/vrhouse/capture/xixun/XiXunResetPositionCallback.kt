/*
 * Receives the result of the camera position reset that XiXunSystemInfoCallback starts, and every
 * callback cancels the controller's resetTimeout. Only onFailed reports an error, so once rotation
 * starts the timeout no longer applies, even if rotation never ends.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.cameramanager.HZCameraEvent
import com.hozo.camera.library.cameramanager.HZCameraManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class XiXunResetPositionCallback constructor(private val controller: XiXunCameraController) :
    HZCameraManager.HZIResetCameraPositionDelegate {

    override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
        controller.handler.removeCallbacks(controller.resetTimeout)
        controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "相机复位失败")
    }

    override fun onRotateEnd() {
        controller.handler.removeCallbacks(controller.resetTimeout)
    }

    override fun onRotateStart() {
        controller.handler.removeCallbacks(controller.resetTimeout)
    }
}
