package com.telveza.vrhouse.measurement.feature.backup

import com.telveza.vrhouse.aicapture.AICaptureSDK
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kicks off the 8K step of a backup upload: clears pending property tasks,
 * resets the UI progress and forwards the 8K statuses to [ZipStatusCollector].
 */
internal class UploadStarter(private val manager: KFBackupManager) {
    suspend fun run(collector: FlowCollector<KFBackupManager.BackupStatus>) {
        // init the percentage
        manager.progress8k = 0

        // The property-task removal sits between pausing and resuming the gyros worker, and the
        // resume must follow it.
        AICaptureSDK.requireGyrosWorkerPause()
        // clean uncompleted property tasks
        AICaptureSDK.removePropertyTasks(manager.packageId)
        AICaptureSDK.resumeGyrosWorker()

        // update ui
        val dt: HashMap<String, String> = HashMap()
        dt["progress"] = "0"
        collector.emit(KFBackupManager.BackupStatus.UPDATEUI(dt))

        // 8K statuses pass through ZipStatusCollector, which starts zipping only after SUCCEEDED.
        manager.create8K().collect(ZipStatusCollector(manager, collector))
    }
}
