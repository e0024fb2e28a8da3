/*
 * After a preceding request succeeds, asks the camera to set its "_filter" option to "hdr"; errors
 * from that request are ignored and the setOptions reply is discarded.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback

class ThetaHdrCallback(private val camera: ThetaCamera) : ResponseCallback<Any?> {

    override fun onError(error: Exception) {

    }

    override fun onSuccess(result: Any?) {
        val response = result as String?
        val parameters = HashMap<String, Any>()
        parameters["_filter"] = "hdr"
        camera.setOptions(parameters, ThetaNoopCallback())
    }
}
