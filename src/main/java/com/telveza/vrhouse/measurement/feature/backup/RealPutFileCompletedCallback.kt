/*
 * Completion callback for the resumable upload. It ends the polling in RealPutFileBody by writing
 * a final, non-RUNNING status into the shared manager.uploadResult.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult

class RealPutFileCompletedCallback(private val body: RealPutFileBody) :
    OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    override fun onSuccess(request: ResumableUploadRequest, result: ResumableUploadResult) {
        // The SUCCEEDED status carries manager.key, or an empty string when key is null.
        body.manager.uploadResult =
            KFBackupManager.BackupStatus.SUCCEEDED(body.manager.key ?: "")
    }

    // Only one of the two exceptions is set by the SDK, the other one is null
    override fun onFailure(
        request: ResumableUploadRequest, clientException: ClientException?, serviceException: ServiceException?,
    ) {
        // Both exception arguments are ignored; the status carries only a fixed message.
        body.manager.uploadResult = KFBackupManager.BackupStatus.FAILED("failed to upload package")
    }
}
