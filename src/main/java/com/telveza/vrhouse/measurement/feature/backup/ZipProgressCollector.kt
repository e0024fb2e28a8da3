/*
 * Turns zip progress integers into backup statuses: -1 becomes FAILED, 200 marks the zip as done,
 * and any other value becomes RUNNING shifted up by 100. Once the zip is done, it sets UI progress
 * to 200, uploads the package's property zip and maps the upload statuses through
 * UploadStatusCollector, reporting an upload exception as FAILED.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class ZipProgressCollector(
    private val manager: KFBackupManager,
    private val collector: FlowCollector<KFBackupManager.BackupStatus>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == -1) {
            collector.emit(KFBackupManager.BackupStatus.FAILED("failed to compress package to zip"))
            return
        }
        // Example: zip progress 40 is reported as RUNNING(140).
        if (value != 200) {
            collector.emit(KFBackupManager.BackupStatus.RUNNING(value + 100))
            return
        }
        val dt: HashMap<String, String> = HashMap()
        dt["progress"] = "200"
        collector.emit(KFBackupManager.BackupStatus.UPDATEUI(dt))

        val projectId = manager.packageId
        val propertyFilePath = PropertyDataUtil.getPropertyZipPath(manager.packageId)
        // Zip done: upload it and map the upload statuses downstream.
        manager.uploadPackageToCloud(projectId, propertyFilePath)
            .catch {
                it.printStackTrace()
                collector.emit(KFBackupManager.BackupStatus.FAILED("failed to upload package to cloud"))
            }
            .collect(UploadStatusCollector(manager, collector))
    }
}
