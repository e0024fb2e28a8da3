/*
 * Runs a resumable OSS upload of filePath to manager.key in bucket and reports its progress by
 * polling. The two callbacks write into manager.uploadResult, and invoke reads it once a second
 * and emits what it sees.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RealPutFileBody(
    val manager: KFBackupManager, private val bucket: String, private val filePath: String, private
    val ossClient: OSSClient,
) {
    suspend operator fun invoke(collector: FlowCollector<KFBackupManager.BackupStatus>) {
        val request = ResumableUploadRequest(bucket, manager.key, filePath)
        manager.uploadResult = KFBackupManager.BackupStatus.RUNNING(0)
        request.setProgressCallback(RealPutFileProgressCallback<ResumableUploadRequest>(this@RealPutFileBody))
        val completedCallback = RealPutFileCompletedCallback(this@RealPutFileBody)
        // The task handle is kept on the manager; the upload runs asynchronously, so invoke
        // continues at once.
        manager.asyncTask = ossClient.asyncResumableUpload(request, completedCallback)

        // Poll the upload state every second until it leaves RUNNING
        delay(1000)
        var rstNow: KFBackupManager.BackupStatus = manager.uploadResult
        while (true) {
            if (rstNow is KFBackupManager.BackupStatus.RUNNING) {
                collector.emit(rstNow)
                delay(1000)
                rstNow = manager.uploadResult
            } else {
                // Reads uploadResult again rather than emitting rstNow. For example, RUNNING at 1
                // s and 2 s, then SUCCEEDED, emits RUNNING, RUNNING, SUCCEEDED.
                collector.emit(manager.uploadResult)
                break
            }
        }
    }
}
