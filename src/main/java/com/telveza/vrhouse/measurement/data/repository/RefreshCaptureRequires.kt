/*
 * Fetches the capture request types and the capture requirements for a property's package, one
 * call after the other, and emits both lists together as one pair only when both calls succeed.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.NetPropertyStateBean
import com.telveza.vrhouse.propertydatamodel.model.BatchCaptureRequestTypeBean
import com.telveza.vrhouse.propertydatamodel.model.BatchRequirementBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>>.refreshCaptureRequires(item: NetPropertyStateBean) {
    val batchCaptureRequestTypeList =
        KFRetrofitClient.getService().getCaptureRequiresTypes(item.packageId)
    val batchRequirementsBeanList = KFRetrofitClient.getService().getCaptureRequires(item.packageId)
    // Both requests finish before either result is checked; when both fail, only the request-types
    // exception is thrown.
    if (!batchCaptureRequestTypeList.isSuccess() || !batchRequirementsBeanList.isSuccess()) {
        if (!batchCaptureRequestTypeList.isSuccess()) {
            throw batchCaptureRequestTypeList.fetchException()
        } else {
            throw batchRequirementsBeanList.fetchException()
        }
    }
    // At most one pair is emitted per call, with the request types first and the requirements
    // second.
    emit(
        Pair(
            batchCaptureRequestTypeList.fetchData(),
            batchRequirementsBeanList.fetchData()
        )
    )
}
