/*
 * Once the preceding request succeeds, sets the camera's capture mode option and hands the outcome
 * to PreviewStarter, which starts the live preview. Errors from the preceding request are ignored.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.exchange.ResponseCallback

class CaptureModeSetter(val camera: PiCameraManager) : ResponseCallback<Any?> {
    override fun onSuccess(o: Any?) {
        val data: MutableMap<String, String> = HashMap()
        data["captureMode"] = "_np"
        camera.setOptions(data, PreviewStarter(this))
    }

    override fun onError(error: java.lang.Exception) {
    }

}
