/*
 * Handles the reply that ends a video recording and passes its first file URL to the listener as
 * CAMERA_CAPTURE_FINISH. The reply must hold both "results" and "state", though the value of
 * "state" is not checked.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum

class ThetaCaptureResultCallback(private val camera: ThetaCamera) :
    ResponseCallback<String?> {

    override fun onError(error: Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
            "相机录像失败:" + error.message
        )
    }

    override fun onSuccess(result: String?) {
        try {
            val mapObject: Map<*, *> = camera.gson.fromJson(result, ThetaCaptureTypeToken().type)
            if (mapObject.containsKey("results") && mapObject.containsKey("state")) {
                val results = mapObject["results"] as Map<*, *>
                if (results.containsKey("fileUrls")) {
                    // An empty list makes first() throw, and a non-list value fails the cast; both
                    // land in the catch and give the same generic error as a reply without
                    // "fileUrls".
                    val urlArray = results["fileUrls"] as ArrayList<*>
                    this.camera.cameraStateListener.captureState(
                        CaptureStateEnum.CAMERA_CAPTURE_FINISH,
                        urlArray.first().toString()
                    )
                    return
                }
            }
            this.camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                "相机录像失败"
            )
        } catch (ex: Exception) {
            this.camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                "相机录像失败"
            )
        }
    }
}
