/*
 * Reports a capture error to the camera's listener when the startCapture reply is null or lacks
 * "done", or when the request fails; a reply containing "done" reports nothing.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

/**
 * The camera answers camera.startCapture with "done" once recording runs.
 */
class ThetaStartCaptureCallback(private val camera: ThetaCamera) : ResponseCallback<String?> {
    override fun onSuccess(result: String?) {
        if (result == null || !result.contains("done")) {
            camera.cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, "相机录像失败")
        }
    }

    override fun onError(e: Exception) {
        camera.cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, "相机录像失败:" + e.message)
    }
}
