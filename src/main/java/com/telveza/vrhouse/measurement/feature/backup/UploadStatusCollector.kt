/*
 * Maps upload statuses onto the outer backup flow: success is re-emitted with the manager's
 * packageId, WAITING is reported as CANCELLED, running progress is shifted up by 200, failures
 * keep their message and any other status passes through unchanged.
 */
package com.telveza.vrhouse.measurement.feature.backup

import kotlinx.coroutines.flow.FlowCollector

internal class UploadStatusCollector(
    private val manager: KFBackupManager,
    private val collector: FlowCollector<KFBackupManager.BackupStatus>,
) : FlowCollector<KFBackupManager.BackupStatus> {
    override suspend fun emit(value: KFBackupManager.BackupStatus) {
        when (value) {
            is KFBackupManager.BackupStatus.SUCCEEDED -> {
                collector.emit(KFBackupManager.BackupStatus.SUCCEEDED(manager.packageId))
            }

            is KFBackupManager.BackupStatus.WAITING -> {
                collector.emit(KFBackupManager.BackupStatus.CANCELLED)
            }

            is KFBackupManager.BackupStatus.RUNNING -> {
                // Example: upload progress 35 is reported as RUNNING(235), after the zip step's
                // values, which are shifted by 100.
                collector.emit(KFBackupManager.BackupStatus.RUNNING(value.progress + 200))
            }

            is KFBackupManager.BackupStatus.FAILED -> {
                collector.emit(KFBackupManager.BackupStatus.FAILED(value.msg))
            }
            else -> collector.emit(value)
        }
    }
}
