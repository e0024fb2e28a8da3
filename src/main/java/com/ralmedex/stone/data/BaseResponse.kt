package com.ralmedex.stone.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * The server's answer envelope {state, msg, code, data}. State "200" is success; "401" means the
 * token has expired (refresh it), "4011" that the refresh itself was refused (log in again).
 */
interface BaseResponse<out T> {
    val state: String?
    val msg: String?
    val code: String?
    val data: T?

    fun isSuccess(): Boolean = state == "200"

    @Suppress("UNCHECKED_CAST")
    fun fetchData(): T = data as T

    fun fetchException(): ApiException = ApiException(
        errorMsg = msg ?: "",
        errorCode = code ?: "",
        tokenDead = state == "4011",
        tokenExpired = state == "401"
    )
}

/**
 * Emits the answer's data, or throws its ApiException into the flow.
 */
suspend fun <T> FlowCollector<T>.handleResponse(response: BaseResponse<T>) {
    if (response.isSuccess()) emit(response.fetchData()) else throw response.fetchException()
}

@JvmName("handleResponseTo")
suspend fun <T> handleResponse(collector: FlowCollector<T>, response: BaseResponse<T>) {
    collector.handleResponse(response)
}
