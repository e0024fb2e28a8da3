package com.telveza.vrhouse.measurement.data

import com.ralmedex.stone.data.ApiException

/**
 * Callback form of a server call: onSuccess gets the answer, onFail the mapped error.
 */
class ApiResponseHandler<T> {
    private var success: ((T) -> Unit)? = null
    private var fail: ((ApiException) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onFail(block: (ApiException) -> Unit) {
        fail = block
    }

    fun success(data: T) {
        success?.invoke(data)
    }

    fun fail(e: ApiException) {
        fail?.invoke(e)
    }
}
