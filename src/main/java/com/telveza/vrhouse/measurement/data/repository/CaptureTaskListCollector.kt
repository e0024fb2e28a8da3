/*
 * Requests the capture task list with the caller's query map and hands the raw response to the
 * collector's handleResponse extension.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.flow.FlowCollector

class CaptureTaskListCollector(private val map: MutableMap<String, Any>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val netCaptureTaskListBean = KFRetrofitClient.service.getCaptureTaskList(map)
        collector.handleResponse(netCaptureTaskListBean)
    }
}
