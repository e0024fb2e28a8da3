/*
 * Confirms a finished upload with the server and records the result locally. When the previous
 * step emits, emit casts the captured status to SUCCEEDED and calls uploadConfirm with the package
 * id and that status's key. Failures go to UploadConfirmErrorCatcher. Each server reply updates
 * the stored property, may delete it, and reports SUCCEEDED downstream.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.entity.EmptyObject
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.packaging.BasePackageAccess
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * emit casts uploadStatus to SUCCEEDED, so it must hold that case by then. The outer chain
 * supplies the package id, uploadConfirm and the downstream collector.
 */
internal class UploadConfirmCollector(
    private val uploadStatus: BasePackageAccess.UploadStatus?,
    private val outer: UploadStatusCollector,
) : FlowCollector<EmptyObject> {
    override suspend fun emit(value: EmptyObject) {
        outer.outer.outer.outer.outer.outer.uploadConfirm(
            outer.outer.outer.outer.outer.outer.packageId,
            (uploadStatus as BasePackageAccess.UploadStatus.SUCCEEDED).key
        )
            .catch { outer.UploadConfirmErrorCatcher(it) }
            .collect(object : FlowCollector<NetPropertyListBean> {
                override suspend fun emit(value: NetPropertyListBean) {
                    val model =
                        PropertyDataUtil.readProperty(outer.outer.outer.outer.outer.outer.packageId)
                    // If no property is stored for the id, the save is skipped, but the delete
                    // check and the SUCCEEDED emit still run.
                    if (model != null) {
                        model.taskState = 10003
                        PropertyDataUtil.savePropertyInfo(
                            outer.outer.outer.outer.outer.outer.packageId,
                            model
                        )
                    }
                    // 只在补测时可删除
                    if (outer.outer.outer.outer.outer.outer.packageId.contains("-supplement"))
                        // Deletion depends only on the id text: "abc-supplement" is deleted after
                        // saving, while "abc" is kept.
                        PropertyDataUtil.deleteKFProperty(outer.outer.outer.outer.outer.outer.packageId)
                    // SUCCEEDED is emitted after the save and the delete, so downstream sees the
                    // final stored state.
                    outer.outer.outer.outer.downstream.emit(KFUploadManager.UploadingStatus.SUCCEEDED(outer.outer.outer.outer.outer.outer.packageId))
                }

            })
    }
}
