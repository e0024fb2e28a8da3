/*
 * Passes stitch progress and the final result to the controller's listener. Progress values are
 * sent as strings, except 100. On success, the stitched file is moved to controller.outputPath
 * before the caller-supplied finishMessage is reported.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.photoprocessor.HZPhotoProcessor
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum

import java.io.File

class XiXunStitchCallback constructor(
    private val controller: XiXunCameraController,
    private val finishMessage: String
) : HZPhotoProcessor.IProcessorStitchPhotoResult {
    override fun onStitchFailed(iErrorCode: Int) {
        controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_PROCESS_ERROR, "相机拼接错误:$iErrorCode")
    }

    override fun onStitchProgress(p: Int) {
        // 100 is dropped, so completion is reported only by onStitchSucceed, after the move.
        if (p != 100) {
            controller.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_PROCESS, p.toString())
        }
    }

    override fun onStitchSucceed(s: String) {
        // renameTo returns false instead of throwing, so a failed move is reported as a process
        // error even though the stitch itself succeeded.
        val success = File(s).renameTo(File(controller.outputPath))
        if (success) {
            controller.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_FINISH, finishMessage)
        } else {
            controller.cameraStateListener.onError(CaptureErrorEnum.CAMERA_PROCESS_ERROR, "相机拼接错误")
        }
    }
}
