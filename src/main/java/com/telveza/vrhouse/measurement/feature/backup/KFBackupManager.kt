/*
 * Backs up one package in two stages, each exposed as a cold Flow of BackupStatus. create8K starts
 * 8K stitching through Create8KUtil and polls progress8k, which the util updates through the
 * listener callback. putFile applies for a backup over the REST client, then passes the result or
 * the error to helper objects that share one PutFileScope. realPutFile runs a resumable OSS upload
 * of one file and polls it once per second. key and asyncTask are shared mutable state:
 * realPutFile reads key and stores asyncTask, and cancelUpload cancels both the OSS task and
 * stitching.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.google.gson.JsonParseException
import com.telveza.vrhouse.aicapture.util.Create8KUtil
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.entity.applyBackupBean
import com.telveza.vrhouse.measurement.feature.backup.KFBackupManager.BackupStatus.FAILED
import com.telveza.vrhouse.measurement.feature.backup.KFBackupManager.BackupStatus.RUNNING
import com.telveza.vrhouse.measurement.feature.backup.KFBackupManager.BackupStatus.SUCCEEDED
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import org.json.JSONException
import retrofit2.HttpException

class KFBackupManager(
    val packageId: String
) : Create8KUtil.Create8KListener {

    internal var uploadResult: BackupStatus = BackupStatus.WAITING
    /**
     * Last value pushed by onCreate8KProgress. create8K reads it once per second: 100 or 200 ends
     * in success, 1110 to 1113 ends in failure, and any other value is emitted as progress.
     */
    var progress8k = 0
    internal var key: String? = null
    /**
     * The most recently started OSS upload, kept so cancelUpload can reach it. It stays null until
     * realPutFile runs.
     */
    internal var asyncTask: OSSAsyncTask<ResumableUploadResult>? = null

    sealed class BackupStatus {
        object WAITING : BackupStatus()
        class RUNNING(val progress: Int) : BackupStatus()
        class UPDATEUI(val map: HashMap<String, String>) : BackupStatus()
        class SUCCEEDED(val key: String) : BackupStatus()
        class FAILED(val msg: String) : BackupStatus()
        object CANCELLED : BackupStatus()
    }

    /**
     * If no upload has started yet, the null-safe call skips the OSS cancel, but stitching is
     * still cancelled.
     */
    fun cancelUpload() {
        asyncTask?.cancel()
        Create8KUtil.cancelToStitch()
    }

    /**
     * entity is not read here. UploadStarter does the work and emits through this flow's
     * collector.
     */
    fun startUpload(entity: KFPropertyListEntity): Flow<BackupStatus> = flow {
        UploadStarter(this@KFBackupManager).run(this)
    }

    internal fun create8K(): Flow<BackupStatus> = flow {
        //开启生成8K图
        Create8KUtil.create8KforXiXun(packageId, this@KFBackupManager)
        // 每秒查询一次生成进度，最多查询10000次
        for (i in 0 until 10000) {
            delay(1000)
            when (progress8k) {
                in 1110..1113 -> {
                    emit(FAILED("生成8K图失败，请至\"我的\"->\"相机管理\"连接相机查看"))
                    break
                }
                100, 200 -> {
                    // Success carries the packageId rather than an OSS object key.
                    emit(SUCCEEDED(packageId))
                    break
                }
                else -> {
                    emit(RUNNING(progress8k))
                }
            }
        }
    }

    override fun onCreate8KProgress(progress: Int) {
        progress8k = progress
    }

    suspend fun uploadPackageToCloud(packageId:String,filePath:String):Flow<BackupStatus>{
        // The arguments are passed to putFile in its own order, filePath first.
        return putFile(filePath,packageId)
    }

    // Backup credentials (STS) for the package, then the OSS upload and the confirm: PutFileBeanCollector.
    @Suppress("UNCHECKED_CAST")
    suspend fun putFile(filePath: String, packageId: String): Flow<BackupStatus> = flow {
        val scope = PutFileScope(this@KFBackupManager, filePath, packageId)
        // The unchecked cast lets the helper classes emit values of any type into this outer flow.
        val collector = this as FlowCollector<Any?>
        // Wrapping applyBackup in an inner flow routes its exceptions to catch. catch only sees
        // upstream errors, so it misses anything thrown inside PutFileBeanCollector.
        flow { emit(applyBackup(packageId)) }
            .catch { PutFileErrorHandler(scope, collector).handle(it) }
            .collect(PutFileBeanCollector(scope, collector))
    }

    suspend fun applyBackup(packageId: String): applyBackupBean =
        KFRetrofitClient.service.applyBackupCanceledPackage(packageId, User.currentUser.userName).let {
            // A non-success response is turned into an exception, so it is handled by the catch in
            // putFile.
            if (it.isSuccess()) it.fetchData() else throw it.fetchException()
        }

    internal fun realPutFile(
        filePath: String,
        ossClient: OSSClient,
        bucket: String
    ): Flow<BackupStatus> = flow {
        //空文件不传，直接调用成功
        if (File(filePath).length() == 0L) {
            // File.length() also returns 0 for a missing file, so that case too reports success
            // without contacting OSS.
            emit(SUCCEEDED(key ?: ""))
            return@flow
        }

        //判断文件是否除以一个分片是1，除以2个分片是2，否则都是3，最多3个线程池
        var partCount = ((File(filePath).length() / (300 * 1024)).toInt() + 1)
        // One step per 300 KB, capped at three threads. For example, 200 KB gives 0+1=1 thread,
        // 400 KB gives 1+1=2, and 1024 KB gives 3+1=4, which is capped to 3.
        partCount = if (partCount == 1) 1 else if (partCount <= 2) 2 else 3
        // 构造ResumableUploadRequest请求。
        val request = ResumableUploadRequest(bucket, key, filePath, null as String?)
        request.threadNum = partCount

        //可以设置上传进度回调。
        var progress = 0
        // The callback sets the percentage that the polling loop below emits; for example, 150 of
        // 600 bytes gives 25.
        request.setProgressCallback(OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
            progress = (currentSize.toFloat() / totalSize.toFloat() * 100).toInt()
        })
        request.metadata = ObjectMetadata()

        val task = ossClient.asyncResumableUpload(request, null)
        asyncTask = task
        // 上传未结束时每秒发送一次进度
        while (!task.isCompleted) {
            emit(RUNNING(progress))
            delay(1000)
        }
        val failed = try {
            // The task is already complete here. Reading the result either returns or rethrows the
            // upload's exception, and only ClientException and ServiceException are turned into a
            // FAILED status.
            task.result
            false
        } catch (clientException: ClientException) {
            // 请求异常。
            loge(clientException, "文件上传失败 ")
            true
        } catch (serviceException: ServiceException) {
            println("文件上传失败 msg:${serviceException.message},requestId:${serviceException.requestId}")
            true
        }
        if (failed) {
            emit(FAILED("Upload file failed"))
        } else {
            emit(SUCCEEDED(key ?: ""))
        }
    }
}
