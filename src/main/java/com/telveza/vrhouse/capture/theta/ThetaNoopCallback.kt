/*
 * Accepts any reply or error and does nothing, for requests whose outcome is not acted on.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback

class ThetaNoopCallback : ResponseCallback<Any?> {
    override fun onError(error: Exception) {

    }

    override fun onSuccess(result: Any?) {
       val response = result as String?
    }
}
