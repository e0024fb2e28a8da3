/*
 * Parses the session-start reply, stores results.sessionId on the camera, and only then notifies
 * the listener that the connection succeeded. A parse failure or a request error is reported as a
 * connect error.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class ConnectCallback(val camera: PiCameraManager) : ResponseCallback<Any?> {
    override fun onSuccess(o: Any?) {
        val s = o as String?
        try {
            // get sessionId
            val map = camera.gson.fromJson<Map<String, Any>>(
                s,
                ResultsToken().type
            )
            val results = map["results"] as Map<String, Any>
            // This must be set before onConnectSuccess, because later session requests read
            // camera.sessionId.
            camera.sessionId = results["sessionId"].toString()
            camera.cameraStateListener.onConnectSuccess()
        } catch (e: Exception) {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_CONNECT_ERROR,
                "相机连接失败"
            )
        }
    }

    override fun onError(error: java.lang.Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_CONNECT_ERROR,
            "相机连接失败"
        )
    }

}
