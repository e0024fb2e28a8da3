/*
 * Does the same stitch reporting as XiXunStitchCallback, but with a fixed finish message. It also
 * removes a temporary directory once the stitched file is in place at controller.outputPath.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.photoprocessor.HZPhotoProcessor
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum

import java.io.File

class XiXunStitchCleanupCallback constructor(
    private val controller: XiXunCameraController,
    private val tempDirPath: String
) : HZPhotoProcessor.IProcessorStitchPhotoResult {
    override fun onStitchFailed(iErrorCode: Int) {
        controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_PROCESS_ERROR, "相机拼接错误:$iErrorCode")
    }

    override fun onStitchProgress(p: Int) {
        if (p != 100) {
            controller.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_PROCESS, p.toString())
        }
    }

    override fun onStitchSucceed(s: String) {
        val success = File(s).renameTo(File(controller.outputPath))
        if (success) {
            controller.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_FINISH, "拍摄完成")
            // Runs only after the move succeeds and the finish is reported. If the move fails, the
            // temporary files stay, and a failed delete is not reported.
            File(tempDirPath).deleteRecursively()
        } else {
            controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_PROCESS_ERROR, "相机拼接错误")
        }
    }
}
