/*
 * Turns any failure from the upload-confirm request into a FAILED status on the downstream
 * collector that it reaches through outer. Token problems also broadcast a login or token-refresh
 * event. An ApiException keeps its own message. Any other throwable is matched by type to a
 * localized string, read from the top activity or the application. A fresh ApiException is used
 * only to hold that string.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.google.gson.JsonParseException
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * This runs as the catch action in UploadConfirmCollector, inside the collecting coroutine, so it
 * can suspend on emit.
 */
internal suspend fun UploadStatusCollector.UploadConfirmErrorCatcher(e: Throwable) {
    val flow = outer.outer.outer.downstream
    e.loge(" netErrorCatch ")
    when (e) {
        is ApiException -> {
            // token失效
            if (e.tokenDead) {
                // For a dead token, only the login broadcast is sent and no FAILED status is
                // emitted from this branch.
                LocalEventHelp.sendBroadcast("event.login")
            } else if (e.tokenExpired) {// token过期
                LocalEventHelp.sendBroadcast("event.refresh_token")
                flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${e.errorMsg}"))
            } else { //其它业务类错误
                flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${e.errorMsg}"))
            }
        }
        else -> {
            val apiException = ApiException()
            when (e) {
                is HttpException -> {
                    // Codes of 500 and above, such as 503, get the service error text. Any lower
                    // code, such as 404, gets the unknown-service text.
                    if (e.code() >= 500) {
                        apiException.errorMsg = Utils.getTopActivityOrApp()
                            .getString(R.string.homeactivity_service_errror)
                    } else {
                        apiException.errorMsg = Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_service_unknow_error)
                    }
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    // Gson, org.json and java.text parse failures all share the data error
                    // message.
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_data_error)
                }
                is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                    // Refused connections, timeouts and unresolved hosts all map to the network
                    // error message.
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_network_error)
                }
                else -> {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_unknow_error)
                }
            }
            // Each non-API path reaches this emit with exactly one message set by the inner when.
            flow.emit(KFUploadManager.UploadingStatus.FAILED("failed to upload: ${apiException.errorMsg}"))
        }
    }
}
