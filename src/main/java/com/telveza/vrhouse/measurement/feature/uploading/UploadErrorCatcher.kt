/*
 * Maps a failure from the upload request to a FAILED status on the downstream collector, as
 * UploadConfirmErrorCatcher does for the confirm request. Unlike that function, it also writes
 * each failure message to the debug log before emitting. Token failures broadcast a login or
 * token-refresh event. Other errors keep the ApiException's message or get a localized one chosen
 * by exception type.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.google.gson.JsonParseException
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * This is an extension on UploadStatusCollector so it can reach the downstream collector through
 * outer. It suspends because emit does.
 */
internal suspend fun UploadStatusCollector.UploadErrorCatcher(e: Throwable) {
    val flow = outer.outer.outer.downstream
    // The throwable is error-logged before it is classified, so every failure is logged, including
    // ones that emit no status.
    e.loge(" netErrorCatch ")
    when (e) {
        is ApiException -> {
            // token失效
            if (e.tokenDead) {
                // For a dead token, only the login broadcast is sent. The debug log and the emit
                // in the sibling branches are not reached.
                LocalEventHelp.sendBroadcast("event.login")
            } else if (e.tokenExpired) {// token过期
                LocalEventHelp.sendBroadcast("event.refresh_token")
                // The token-expired branch and the other-business branch log and emit the same
                // message and differ only in the refresh broadcast.
                logd("123kf-> uploadfiled1 " + e.errorMsg)
                flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${e.errorMsg}"))
            } else { //其它业务类错误
                logd("123kf-> uploadfiled1 " + e.errorMsg)
                flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${e.errorMsg}"))
            }
        }
        else -> {
            val apiException = ApiException()
            when (e) {
                is HttpException -> {
                    // The 500 boundary sets the text: 502 yields the service error string, while
                    // 401 or 404 yields the unknown-service string.
                    if (e.code() >= 500) {
                        apiException.errorMsg = Utils.getTopActivityOrApp()
                            .getString(R.string.homeactivity_service_errror)
                    } else {
                        apiException.errorMsg = Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_service_unknow_error)
                    }
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_data_error)
                }
                is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_network_error)
                }
                else -> {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_unknow_error)
                }
            }
            // Every non-API path reaches this log and emit with exactly one localized message
            // chosen by the inner when.
            logd("123kf-> uploadfiled1 " + apiException.errorMsg)
            flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${apiException.errorMsg}"))
        }
    }
}
