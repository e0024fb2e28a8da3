package com.telveza.vrhouse.measurement.feature.backup

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * The backup is on OSS: tells the server (CanceledPackageConfirmUpload) and emits once it agrees.
 */
internal fun putFileSucceededFlow(collector: PutFileStatusCollector): suspend FlowCollector<Unit>.() -> Unit = {
    val response = KFRetrofitClient.service.backupConfirm(collector.bean.bucket ?: "", collector.bean.uploadPath ?: "")
    if (response.isSuccess()) emit(Unit) else throw response.fetchException()
}
