/*
 * Uploads the zip files of a local property package to cloud storage through pre-signed urls.
 * uploadPackageToCloud lists the package's zip folder and joins the file names into a
 * comma-separated path list. putFile sends that list to the server with applyMultiUpload, then
 * starts one PUT per returned url through putZip2Cloud. The OkHttp callbacks write progress,
 * success or failure into the volatile uploadResult, and the flow built by putFile polls that
 * field once a second and emits it. cancelUpload cancels the tracked calls and sets the flag that
 * ends the polling loop, and putFile resets the status and that flag when a new upload starts.
 */
package com.telveza.vrhouse.measurement.data.packaging

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.MultiUploadSignBean
import com.telveza.vrhouse.measurement.data.entity.UploadSignBean
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import retrofit2.HttpException

/**
 * One instance keeps the state of one upload: key, uploadResult, calls and cancelled are shared by
 * putFile, the OkHttp callbacks and cancelUpload.
 */
class PackageAccess(val name: String) {

    private var asyncTask: OSSAsyncTask<ResumableUploadResult>? = null
    /**
     * Holds the inner path list of the current upload; putFile sets it, and the success callback
     * reports it inside SUCCEEDED, with an empty string when it is null.
     */
    var key: String? = null
    /**
     * Volatile because OkHttp callback threads write it while the polling loop in putFile reads
     * it.
     */
    @Volatile
    var uploadResult: BasePackageAccess.UploadStatus = BasePackageAccess.UploadStatus.WAITING
    /**
     * Every call enqueued in putZip2Cloud, retries included, is added here under a lock on the
     * list itself; only cancelUpload removes entries.
     */
    private val calls = mutableListOf<Call>()
    /**
     * Set by cancelUpload and cleared by putFile; putZip2Cloud reads it under the calls lock and
     * the polling loop reads it on each tick.
     */
    @Volatile
    private var cancelled = false


    /**
     * The zip folder is listed when this is called, but the network work starts only when the
     * returned flow is collected; a missing or empty folder gives a flow that emits a single
     * FAILED.
     */
    suspend fun uploadPackageToCloud(packageId: String): Flow<BasePackageAccess.UploadStatus> {
        // Supplement packages are uploaded under Supplement/zip/ with a timestamped name
        val suffixSupplementStr = packageId.contains("-supplement")
        val inner = StringBuilder()

        // listFiles returns null when the path is not a readable directory, so a null result and
        // an empty folder both count as zero files.
        val files = File(PropertyDataUtil.getZipsPath(packageId)).listFiles()
        val fileSize = files?.size ?: 0
        if (fileSize <= 0) {
            uploadResult = BasePackageAccess.UploadStatus.FAILED("innerPaths is empty")
            return flow {
                emit(uploadResult)
            }
        }
        // Example: files a.zip and b.zip in a supplement package give
        // "Supplement/zip/a.zip,Supplement/zip/b.zip," before the trailing comma is removed.
        files?.forEach {
            if (suffixSupplementStr) {
                inner.append("Supplement/zip/")
            }
            inner.append(it.name).append(",")
        }
        if (!inner.isBlank()) {
            inner.deleteCharAt(inner.length - 1)
        }
        val innerPaths = inner.toString()
        // One timestamp is taken for the whole list, so every "-supplement" in it gets the same
        // suffix, e.g. "x-supplement.zip" becomes "x-supplement_" plus the current time in
        // milliseconds plus ".zip".
        return putFile(packageId, if (suffixSupplementStr) innerPaths.replace("-supplement", "-supplement_${System.currentTimeMillis()}") else innerPaths)
    }

    fun uploadCancel() {
        cancelUpload()
    }

    /**
     * Key, status and the cancelled flag are reset before the request so that state left by an
     * earlier upload or cancel cannot end the new poll.
     */
    suspend fun putFile(packageId: String, innerPaths: String) = flow<BasePackageAccess.UploadStatus>{
        key = innerPaths
        uploadResult = BasePackageAccess.UploadStatus.WAITING
        cancelled = false
        applyMultiUpload(packageId, innerPaths)
            .catch { e ->
                loge(e, " netErrorCatch ")
                // Each branch turns the error into a message string and emits one FAILED. Only a
                // dead token returns without emitting, so after the login broadcast the flow
                // completes with no status.
                when (e) {
                    is ApiException -> {
                        if (e.tokenDead) {
                            LocalEventHelp.sendBroadcast("event.login")
                            return@catch
                        } else if (e.tokenExpired) {
                            // An expired token still falls through to emit FAILED after the
                            // refresh broadcast, so the upload has to be started again.
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                        }
                        e.printStackTrace()
                        logd("123KF -> http: " + Unit)
                            uploadResult = BasePackageAccess.UploadStatus.FAILED(e.errorMsg)
                            this@flow.emit(uploadResult)
                    }

                    is HttpException -> {
                        // Codes of 500 and above get the service-error text, and every other HTTP
                        // error code gets the unknown-service-error text.
                        val errorText = if (e.code() >= 500) {
                            Utils.getTopActivityOrApp()
                                .getString(R.string.homeactivity_service_errror)
                        } else {
                            Utils.getTopActivityOrApp()
                                .getString(R.string.vrkanfang_service_unknow_error)
                        }
                        val err = ApiException()
                        err.errorMsg = errorText
                        err.printStackTrace()
                        logd("123KF -> http: " + Unit)
                            uploadResult = BasePackageAccess.UploadStatus.FAILED(err.errorMsg)
                            this@flow.emit(uploadResult)
                    }

                    is JsonParseException, is JSONException, is ParseException -> {
                        val errorText = Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_data_error)
                        val err = ApiException()
                        err.errorMsg = errorText
                        err.printStackTrace()
                        logd("123KF -> http: " + Unit)
                            uploadResult = BasePackageAccess.UploadStatus.FAILED(err.errorMsg)
                            this@flow.emit(uploadResult)
                    }

                    is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                        val errorText = Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_network_error)
                        val err = ApiException()
                        err.errorMsg = errorText
                        err.printStackTrace()
                        logd("123KF -> http: " + Unit)
                            uploadResult = BasePackageAccess.UploadStatus.FAILED(err.errorMsg)
                            this@flow.emit(uploadResult)
                    }

                    else -> {
                        val errorText = Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_unknow_error)
                        val err = ApiException()
                        err.errorMsg = errorText
                        err.printStackTrace()
                        logd("123KF -> http: " + Unit)
                            uploadResult = BasePackageAccess.UploadStatus.FAILED(err.errorMsg)
                            this@flow.emit(uploadResult)
                    }
                }
            }
            .collect { request ->
                val failedList = arrayListOf<String>()
                val succeededList = arrayListOf<String>()
                // Only entries with a non-null preSignedUrl are counted, so total equals the
                // number of putZip2Cloud calls started below and the percentage can reach 100.
                val total = request.preSignedUrls?.count { it.preSignedUrl != null } ?: 0
                if (total == 0) {
                    uploadResult = BasePackageAccess.UploadStatus.FAILED("preSignedUrls is empty")
                    emit(uploadResult)
                    return@collect
                }
                request.preSignedUrls?.forEach {
                    it.preSignedUrl?.let {
                        // retryCount 3 allows up to four attempts per url. The callback maps 100
                        // to SUCCEEDED and any lower value to RUNNING.
                        putZip2Cloud(it, packageId, failedList, succeededList, total, succeededCB = {
                            logd("123KF -> RUNNING: $it")
                            if (it == 100) {
                                uploadResult = BasePackageAccess.UploadStatus.SUCCEEDED(key?:"")
                            } else {
                                uploadResult = BasePackageAccess.UploadStatus.RUNNING(it)
                            logd("123KF -> RUNNING: $it")
                            }
                        }, retryCount = 3)
                    }
                }
                // The status is written from OkHttp callback threads and read here. The first
                // check waits one second. WAITING, which cancelUpload sets, is never emitted, so
                // the loop keeps polling until FAILED or SUCCEEDED, or until the upload is cancelled.
                delay(1000)
                // Poll the status set by the upload callbacks until it finishes
                while (true) {
                    // The cancel check comes first, so a cancelled upload leaves the loop without
                    // emitting anything.
                    if (cancelled) break
                    if (uploadResult is BasePackageAccess.UploadStatus.FAILED) {
                    emit(uploadResult)
                        break
                    } else  if (uploadResult is BasePackageAccess.UploadStatus.SUCCEEDED) {
                        emit(uploadResult) 
                        break
                    } else if (uploadResult is BasePackageAccess.UploadStatus.RUNNING) {
                        // RUNNING is emitted on every tick, so the same percentage can be emitted
                        // several times in a row.
                        emit(uploadResult)
                    }
                    delay(1000)
                }

            }
    }


    /**
     * Sends one local zip to a pre-signed url with an asynchronous PUT. failedList and
     * succeededList are shared by all urls of one upload and are guarded together by the lock on
     * succeededList.
     */
    fun putZip2Cloud(url: String, packageId: String, failedList: MutableList<String>, succeededList: MutableList<String>, total: Int, succeededCB: (Int) -> Unit, retryCount: Int) {
        // The local zip name is the package id plus the last "_" part of the url that contains ".zip"
        val suffix = "${packageId}_" + url.split("_").lastOrNull { it.contains(".zip") }?.split(".zip")?.first() + ".zip"
        // Example: a url ending in "_part1.zip?x=1" gives the segment "part1.zip?x=1", which is
        // cut at ".zip" to "part1", so the file read is the package id plus "_part1.zip" in the
        // package's zip folder.
        val filePath = PropertyDataUtil.getZipsPath(packageId) + suffix
        logd("123KF -> http: will upload $filePath")
        // A new client is built for each call, retries included.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/zip") // 根据文件类型设置Content-Type
            .put(RequestBody.create("application/zip".toMediaTypeOrNull(), File(filePath)))
            .build()

        val call = client.newCall(request)
        // The check uses the same lock as cancelUpload, so a call made after a cancel is cancelled
        // at once rather than added to calls.
        synchronized(calls) {
            if (cancelled) call.cancel() else calls.add(call)
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                loge("123KF -> http onFailure: " + Unit)
                // Cancelled calls stop here and are neither retried nor recorded in failedList.
                if (call.isCanceled()) return
                synchronized(succeededList) {
                    if (!failedList.contains(suffix)) failedList.add(suffix)
                }
                // Each retry starts a new call with retryCount one lower; FAILED, naming the local
                // zip, is written only after the last attempt fails.
                if (retryCount > 0) {
                    putZip2Cloud(url, packageId, failedList, succeededList, total, succeededCB, retryCount - 1)
                } else {
                    uploadResult = BasePackageAccess.UploadStatus.FAILED("Property submission to cloud failed:${suffix}")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                logd("123KF -> http response: ${response.code}")
                // The code and success flag are read before the response is closed, and the body
                // is never read.
                val code = response.code
                val successful = response.isSuccessful
                response.close()
                if (!successful) {
                    // A non-2xx status goes through onFailure, so it is retried the same way as a
                    // network error.
                    onFailure(call, IOException("HTTP $code"))
                    return
                }
                synchronized(succeededList) {
                    // A file is counted only once, even if a later attempt for it also succeeds,
                    // and a success removes it from failedList.
                    if (!succeededList.contains(suffix)) {
                        succeededList.add(suffix)
                        failedList.remove(suffix)
                    }
                    // Progress is the share of distinct files that got a successful response. With
                    // total 3 and two responses, (2 * 100f / 3).toInt() is 66. Only when every url
                    // has answered successfully does it reach 100.
                    succeededCB((succeededList.size * 100f/ total).toInt())
                }
            }
        })
    }


    /**
     * Requests a signature for a single inner path, sending the package id without "-supplement".
     */
    private fun applyUpload(packageId: String, objectKey: String) = flow<UploadSignBean> {
        val map = HashMap<String, String>()
        map["packageId"] = packageId.replace("-supplement", "")
        map["innerPath"] = objectKey
        handleResponse(KFRetrofitClient.service.applyUpload(map))
    }

    
    /**
     * The server receives the base package id, while the supplement timestamp appears only in the
     * comma-separated inner paths.
     */
    private fun applyMultiUpload(packageId: String, objectKey: String) = flow<MultiUploadSignBean> {
        val map = HashMap<String, String>()
        map["packageId"] = packageId.replace("-supplement", "")
        map["innerPaths"] = objectKey
        handleResponse(KFRetrofitClient.service.applyMultiUpload(map))
    }

    // 取消上传
    fun cancelUpload() {
        // Cancels the calls enqueued in putZip2Cloud, stops the polling loop and resets the status.
        cancelled = true
        // The lock is the one putZip2Cloud takes, so no call can be added between cancelling the
        // tracked calls and clearing the list.
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
        // The status is reset after cancelling, but the polling loop stops because of the flag,
        // not because of this value.
        uploadResult = BasePackageAccess.UploadStatus.WAITING
    }
}
