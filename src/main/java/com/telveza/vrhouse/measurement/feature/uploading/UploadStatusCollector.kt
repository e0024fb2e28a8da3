/*
 * Turns cloud upload statuses into upload manager statuses sent downstream. RUNNING progress is
 * offset by 200, and WAITING is reported as CANCELLED. On success it runs addRequirement for the
 * package and hands the results, together with the success status, to an UploadConfirmCollector.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.packaging.BasePackageAccess
import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus
import com.ralmedex.stone.utils.logd

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UploadStatusCollector(val outer:ProgressCollector):FlowCollector<BasePackageAccess.UploadStatus>{
    override suspend fun emit(uploadStatus: BasePackageAccess.UploadStatus) {
        when(uploadStatus) {
            is BasePackageAccess.UploadStatus.SUCCEEDED -> {
                // This branch suspends until the addRequirement flow and its confirm collector
                // have finished.
                outer.outer.outer.outer.outer.addRequirement(outer.outer.outer.outer.outer.packageId)
                    .catch { UploadErrorCatcher(it) }
                    .collect(UploadConfirmCollector(uploadStatus, this))
            }
            is BasePackageAccess.UploadStatus.WAITING -> {
                outer.outer.outer.downstream.emit(UploadingStatus.CANCELLED)
            }
            is BasePackageAccess.UploadStatus.RUNNING -> {
                logd("123KF -> progress: ${uploadStatus.progress}")
                // Upload progress 30 is reported as RUNNING(230), which places it above the
                // compression stage's values.
                outer.outer.outer.downstream.emit(UploadingStatus.RUNNING(uploadStatus.progress + 200))
            }
            is BasePackageAccess.UploadStatus.FAILED ->{
                outer.outer.outer.downstream.emit(UploadingStatus.FAILED(uploadStatus.msg))
            }
        }
    }
}
