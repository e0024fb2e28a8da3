/*
 * Handles the system-info reply, the second step of the start-up chain after firmware info, and
 * every callback cancels systemInfoTimeout. On data, it builds a CameraInfoModel from the serial
 * and version carried over from the firmware step plus the battery and storage figures. It then
 * starts a camera position reset guarded by resetTimeout.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.cameramanager.HZCameraEvent
import com.hozo.camera.library.cameramanager.HZCameraManager
import com.hozo.camera.library.cameramanager.HZCameraSettings
import com.hozo.camera.library.cameramanager.HZSystemInfoModel
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class XiXunSystemInfoCallback constructor(
    private val controller: XiXunCameraController,
    private val serialNumber: String,
    private val firmwareVersion: String
) : HZCameraSettings.HZIReadSystemInfoCallback {
    override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
        controller.handler.removeCallbacks(controller.systemInfoTimeout)
        controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机电量失败:$iErrorCode")
    }

    override fun onSystemInfoReceived(hzSystemInfoModel: HZSystemInfoModel) {
        controller.handler.removeCallbacks(controller.systemInfoTimeout)
        // The sizes given in G are multiplied by 1024, so 64 becomes 65536. The free-space percent
        // is passed unchanged.
        val model = CameraInfoModel(
            "XiXun",
            serialNumber,
            firmwareVersion,
            hzSystemInfoModel.mBatteryPercent,
            hzSystemInfoModel.mMemoryFreeSpacePercent,
            hzSystemInfoModel.totalMemorySpaceWithUnitG * 1024,
            hzSystemInfoModel.freeMemorySpaceWithUnitG * 1024
        )
        controller.cameraStateListener.onGetCameraInfo(model)
        // The reset is requested only after the listener has received the model.
        // XiXunResetPositionCallback cancels the 2000 ms timeout armed below.
        HZCameraManager.sharedManager()
            .resetCameraPosition(XiXunResetPositionCallback(controller))
        controller.handler.postDelayed(controller.resetTimeout, 2000)
    }

    override fun onSucceed(hzCameraEvent: HZCameraEvent) {
        controller.handler.removeCallbacks(controller.systemInfoTimeout)
    }
}
