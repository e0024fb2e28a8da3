package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.packaging.BasePackageAccess
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch block of the cloud upload: an error ends it as FAILED.
 */
class UploadCatchHandler : suspend (FlowCollector<BasePackageAccess.UploadStatus>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BasePackageAccess.UploadStatus>, e: Throwable) {
        e.loge(" upload ")
        collector.emit(BasePackageAccess.UploadStatus.FAILED(e.message ?: e.toString()))
    }
}
