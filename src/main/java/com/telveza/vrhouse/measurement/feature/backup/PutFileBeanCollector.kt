/*
 * Turns each backup bean it receives into an upload: it builds an OSS client from the bean's
 * temporary STS credentials and endpoint, uploads the scope's file to the bean's bucket and passes
 * every upload status to a PutFileStatusCollector, which reports to the outer collector held here.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.telveza.vrhouse.measurement.data.entity.applyBackupBean
import com.ralmedex.stone.utils.Utils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class PutFileBeanCollector(
    val scope: PutFileScope,
    val collector: FlowCollector<Any?>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any value that is not an applyBackupBean.
        val bean = value as applyBackupBean
        scope.manager.key = bean.uploadPath
        val provider = OSSStsTokenCredentialProvider(
            bean.accessKeyId,
            bean.accessKeySecret, bean.securityToken
        )
        val oss = OSSClient(Utils.getTopActivityOrApp(), bean.endPoint, provider)

        // A null bucket is passed as an empty string.
        scope.manager.realPutFile(scope.filePath, oss, bean.bucket ?: "")
            .catch {
                it.printStackTrace()
                // This emit goes to the catch receiver, so the FAILED flows downstream into
                // PutFileStatusCollector, which forwards it to the outer collector.
                emit(KFBackupManager.BackupStatus.FAILED("failed to upload package to cloud"))
            }
            .collect(PutFileStatusCollector(bean, this))
    }
}
