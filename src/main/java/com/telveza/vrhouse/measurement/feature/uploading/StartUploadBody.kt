package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of startUpload: the 8K step first; its statuses go to [UploadingStatusCollector].
 */
class StartUploadBody(val outer: KFUploadManager, val entity: KFPropertyListEntity) {
    suspend operator fun invoke(downstream: FlowCollector<UploadingStatus>) {
        outer.progress8k = 0
        outer.create8K().collect(UploadingStatusCollector(this, downstream))
    }
}
