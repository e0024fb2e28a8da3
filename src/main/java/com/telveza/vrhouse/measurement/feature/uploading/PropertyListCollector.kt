package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.utils.FileManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * The task is on the server: zips the package and hands the zip progress to [ProgressCollector].
 */
class PropertyListCollector(val outer: UploadingStatusCollector) : FlowCollector<NetPropertyListBean> {
    override suspend fun emit(value: NetPropertyListBean) {
        FileManager.zipFolder(outer.outer.outer.packageId).collect(ProgressCollector(this))
    }
}
