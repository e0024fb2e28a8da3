/*
 * Second step of the preview chain. Once the capture-mode option is set, posts a
 * _camera.startLivePreview command under the current session id, and PreviewCallback handles the
 * reply.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.exchange.SessionPostStringTask
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class PreviewStarter(val parent: CaptureModeSetter) : ResponseCallback<Any?> {
    override fun onSuccess(o: Any?) {
        // sessionId is read when this runs, so it must already be set by the connection step.
        SessionPostStringTask(PreviewCallback(this), parent.camera.sessionId).execute(
            CameraTaskParams(
                parent.camera.buildUrl(parent.camera.commandPath),
                parent.camera.buildCommand("_camera.startLivePreview", null)
            )
        )
    }

    /**
     * If setting the capture mode fails, no preview is requested and the listener hears why.
     */
    override fun onError(error: java.lang.Exception) {
        parent.camera.cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "调用预览流失败:" + error.message)
    }

}
