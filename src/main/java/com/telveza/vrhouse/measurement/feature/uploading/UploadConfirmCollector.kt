package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.entity.EmptyObject
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.packaging.BasePackageAccess
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The confirm request runs for each value the upload flow emits.
 */
internal class UploadConfirmCollector(
    private val uploadStatus: BasePackageAccess.UploadStatus?,
    private val owner: UploadStage,
) : FlowCollector<EmptyObject> {
    override suspend fun emit(value: EmptyObject) {
        // uploadStatus must be SUCCEEDED; any other value, null included, makes this cast throw.
        owner.owner.owner.owner.owner.owner.uploadConfirm(
            owner.owner.owner.owner.owner.owner.packageId,
            (uploadStatus as BasePackageAccess.UploadStatus.SUCCEEDED).key
        )
            .catch { owner.UploadConfirmErrorCatcher(it) }
            .collect(object : FlowCollector<NetPropertyListBean> {
                override suspend fun emit(value: NetPropertyListBean) {
                    val model =
                        PropertyDataUtil.readProperty(owner.owner.owner.owner.owner.owner.packageId)
                    if (model != null) {
                        // The updated task state is saved before SUCCEEDED is emitted.
                        model.taskState = 10003
                        PropertyDataUtil.savePropertyInfo(
                            owner.owner.owner.owner.owner.owner.packageId,
                            model
                        )
                    }
                    // 只在补测时可删除
                    if (owner.owner.owner.owner.owner.owner.packageId.contains("-supplement"))
                        // Only supplement packages are deleted after confirmation.
                        PropertyDataUtil.deleteKFProperty(owner.owner.owner.owner.owner.owner.packageId)
                    owner.owner.owner.owner.flow.emit(KFUploadManager.UploadingStatus.SUCCEEDED(owner.owner.owner.owner.owner.owner.packageId))
                }

            })
    }
}
