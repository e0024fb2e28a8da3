/*
 * Single entry point for sending OSC commands to the camera over HTTP. The API path is appended to
 * a prefix from InstaCameraManager. A null body sends a GET and any other body a POST, and either
 * request runs on BackgroundExecutor.
 */
package com.telveza.vrhouse.capture.insta

import com.melsatra.sdkcamera.camera.InstaCameraManager
import com.telveza.vrhouse.capture.utils.BackgroundExecutor
import com.telveza.vrhouse.capture.utils.OscGetRequest
import com.telveza.vrhouse.capture.utils.OscPostRequest
import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback

object OscClient {
    val instance get() = this

    /**
     * Read once when OscClient is first used and not reassigned anywhere in this code.
     */
    private var cameraHttpPrefix: String = InstaCameraManager.getInstance().cameraHttpPrefix

    fun sendOscCommand(oscApi: String, body: String?, callback: OscResponseCallback) {
        val url = cameraHttpPrefix + oscApi
        if (body == null) {
            BackgroundExecutor.instance.execute(OscGetRequest(url, callback))
        } else {
            BackgroundExecutor.instance.execute(OscPostRequest(url, body, callback))
        }
    }

}
