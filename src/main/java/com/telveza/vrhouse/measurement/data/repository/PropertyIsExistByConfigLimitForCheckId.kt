/*
 * Builds a one-shot flow that asks the server whether a capture can be uploaded for a house, using
 * the current user's first service, and re-emits its result into the calling collector. Any
 * failure in that request goes to propertyIsExistNetErrorCatch instead of reaching the collector
 * directly.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.CheckCaptureableBean
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<CheckCaptureableBean>.propertyIsExistByConfigLimitForCheckId(customerHouseId: String) {
    flow<CheckCaptureableBean> {
        // Only the first service is used; with no services at all a bare ApiException is thrown,
        // and the catch below handles it like any server error.
        val service = User.currentUser.userServices.firstOrNull() ?: throw ApiException()
        val response = KFRetrofitClient.getService().checkCaptureableCanUpload(customerHouseId, service.serviceId)
        // handleResponse turns the response into the value emitted below, so the collector
        // receives at most this one item.
        handleResponse(response)
    }.catch {
        propertyIsExistNetErrorCatch(it)
    }.collect {
        emit(it)
    }
}
