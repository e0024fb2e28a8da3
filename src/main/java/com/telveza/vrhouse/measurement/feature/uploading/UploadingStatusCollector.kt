/*
 * Forwards upload statuses unchanged, except SUCCEEDED, which starts the property upload for the
 * entity. Its results go to a PropertyListCollector and its errors to a PropertyCatchHandler.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UploadingStatusCollector(val outer:StartUploadBody,val downstream:FlowCollector<UploadingStatus>, ):FlowCollector<UploadingStatus>{
    override suspend fun emit(uploadingStatus: UploadingStatus) {
        when (uploadingStatus) {
            is UploadingStatus.SUCCEEDED -> {
                //上传属性
                downstream.emit(UploadingStatus.RUNNING(100))
                // RUNNING(100) is sent before the property upload begins, and this branch does not
                // forward the SUCCEEDED status itself.
                outer.outer.uploadProperty(outer.entity)
                    .catch(PropertyCatchHandler(this))
                    .collect(PropertyListCollector(this))
            }
            else -> downstream.emit(uploadingStatus)
        }
    }
}
