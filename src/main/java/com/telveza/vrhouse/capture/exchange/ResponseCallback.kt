/*
 * Receives a request's outcome: onSuccess with the result, onError with the failure.
 */
package com.telveza.vrhouse.capture.exchange

interface ResponseCallback<in T> {
    fun onSuccess(result: T)
    fun onError(e: Exception)
}
