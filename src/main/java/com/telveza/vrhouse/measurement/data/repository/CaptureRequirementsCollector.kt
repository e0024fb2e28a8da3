/*
 * Loads the capture date-requirement types and then the capture requirements for the bean's
 * packageId, one call after the other. It emits both results as one Pair only when both calls
 * succeed; otherwise it emits nothing and throws.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import kotlinx.coroutines.flow.FlowCollector

class CaptureRequirementsCollector(private val bean: NetPropertyListBean) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val captureDateRequireBean =
            KFRetrofitClient.service.getCaptureRequiresTypes(bean.packageId)
        val captureRequirementsBean =
            KFRetrofitClient.service.getCaptureRequires(bean.packageId)
        if (captureDateRequireBean.isSuccess() && captureRequirementsBean.isSuccess()) {
            collector.emit(
                Pair(
                    captureDateRequireBean.fetchData(),
                    captureRequirementsBean.fetchData()
                )
            )
        } else {
            // When both calls fail, the date-requirement call's exception is thrown.
            if (captureDateRequireBean.isSuccess()) throw captureRequirementsBean.fetchException() else throw captureDateRequireBean.fetchException()
        }
    }
}
