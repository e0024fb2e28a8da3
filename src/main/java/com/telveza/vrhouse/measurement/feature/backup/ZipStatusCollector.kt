package com.telveza.vrhouse.measurement.feature.backup

import com.telveza.vrhouse.measurement.utils.FileManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Forwards 8K statuses; when 8K succeeds, zips the package and hands on to [ZipProgressCollector]. */
internal class ZipStatusCollector(
    private val manager: KFBackupManager,
    private val collector: FlowCollector<KFBackupManager.BackupStatus>,
) : FlowCollector<KFBackupManager.BackupStatus> {
    override suspend fun emit(value: KFBackupManager.BackupStatus) {
        // Every status except SUCCEEDED, FAILED included, goes downstream unchanged; only success
        // moves on to zipping.
        if (value !is KFBackupManager.BackupStatus.SUCCEEDED) {
            collector.emit(value)
            return
        }
        // 8K finished: report 100, then zip the package and forward its progress downstream.
        collector.emit(KFBackupManager.BackupStatus.RUNNING(100))
        // A zip exception is printed and passed on as zipFolder's own failure signal, -1.
        FileManager.zipFolder(manager.packageId)
            .catch {
                it.printStackTrace()
                emit(-1)
            }
            .collect(ZipProgressCollector(manager, collector))
    }
}
