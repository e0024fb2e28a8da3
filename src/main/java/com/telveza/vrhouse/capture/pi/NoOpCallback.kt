/*
 * Callback that ignores both success and error, for requests whose outcome needs no handling.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.exchange.ResponseCallback

class NoOpCallback : ResponseCallback<Any?> {
    override fun onSuccess(o: Any?) {}
    override fun onError(error: java.lang.Exception) {}
}
