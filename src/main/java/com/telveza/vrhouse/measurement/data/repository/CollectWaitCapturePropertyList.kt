/*
 * Fetches the wait-capture property list as a flow whose body and collector share the same map,
 * propertyIds and resultList.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun PropertyRepository.collectWaitCapturePropertyList(
    map: HashMap<String, String>,
    propertyIds: MutableList<String>,
    resultList: ArrayList<NetPropertyListBean>
) {
    flow<NetPropertyPageBean> {
        waitCapturePropertyListBody(this@collectWaitCapturePropertyList, map, propertyIds, resultList)
    }
        .catch {
            // Failures are toasted or broadcast, not rethrown, so this call returns normally after
            // an error.
            waitCaptureNetErrorCatch(it)
        }
        .collect { waitCapturePropertyListCollector(it, map, propertyIds, resultList) }
}
