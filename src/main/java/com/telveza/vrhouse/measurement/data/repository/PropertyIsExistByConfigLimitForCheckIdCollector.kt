/*
 * Forwards each capturable-check result unchanged to the wrapped downstream collector.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.entity.CheckCaptureableBean
import kotlinx.coroutines.flow.FlowCollector

internal class PropertyIsExistByConfigLimitForCheckIdCollector(
    private val thisFlowInlined: FlowCollector<CheckCaptureableBean>
) : FlowCollector<CheckCaptureableBean> {
    override suspend fun emit(value: CheckCaptureableBean) {
        // No filtering or mapping happens here, and the value reaches thisFlowInlined as received.
        thisFlowInlined.emit(value)
    }
}
