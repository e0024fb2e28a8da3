package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.exchange.SessionPostStringTask

/**
 * Runs once the capture mode is set, and asks the session to start the live preview.
 */
class PreviewStarter(val parent: CaptureModeSetter) : ResponseCallback<Any?> {
    override fun onSuccess(o: Any?) {
        SessionPostStringTask(PreviewCallback(this), parent.camera.sessionId).execute(
            CameraTaskParams(
                parent.camera.buildUrl(parent.camera.commandPath),
                parent.camera.buildCommand("_camera.startLivePreview", null)
            )
        )
    }

    /**
     * If setting the capture mode fails, no preview is requested and nothing is reported.
     */
    override fun onError(error: java.lang.Exception) {
    }

}
