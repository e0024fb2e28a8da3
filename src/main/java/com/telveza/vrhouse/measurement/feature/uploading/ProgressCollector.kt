/*
 * Maps progress integers from the package compression step onto upload statuses sent downstream.
 * Once compression reports 200, it starts the cloud upload of the package and sends those statuses
 * to an UploadStatusCollector.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class ProgressCollector(val outer:PropertyListCollector):FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (value) {
            -1 -> {
                outer.outer.downstream.emit(UploadingStatus.FAILED("compress package to zip"))
            }
            200 -> {
                val percentMap = hashMapOf<String, String>()
                percentMap["progress"] = "200"
                outer.outer.downstream.emit(UploadingStatus.UPDATEUI(percentMap))
                // The cloud upload is collected inside this emit, so the compression flow stays
                // suspended until the upload flow finishes.
                outer.outer.outer.outer.packageAccess.uploadPackageToCloud(outer.outer.outer.outer.packageId)
                    .catch(UploadCatchHandler())
                    .collect(UploadStatusCollector(this))
            }
            else -> outer.outer.downstream.emit(UploadingStatus.RUNNING(value + 100))
        }
    }
}
