/*
 * Stores upload progress as a whole percent in uploadResult; for example, 512 of 2048 bytes gives
 * 51200 / 2048 = 25.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

class RealPutFileProgressCallback<T>(private val body: RealPutFileBody) : OSSProgressCallback<T> {
    override fun onProgress(request: T, currentSize: Long, totalSize: Long) {
        body.manager.uploadResult =
            KFBackupManager.BackupStatus.RUNNING((currentSize * 100 / totalSize).toInt())
    }
}
