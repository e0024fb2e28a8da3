/*
 * Maps any error from a flow into what its collector should see next. An ApiException whose token
 * is dead only sends a login broadcast and ends quietly. One whose token has expired sends a
 * refresh-token broadcast and is thrown again, and any other ApiException is thrown again
 * unchanged. Every other error is replaced by a new ApiException whose only content is a localized
 * message chosen by the error's type.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

internal suspend fun <T> FlowCollector<T>.netErrorCatch(e: Throwable) {
    e.loge(" netErrorCatch ")
    if (e is ApiException) {
        // Nothing is thrown or emitted here, so the collector finishes normally once the login
        // broadcast has been sent.
        if (e.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
        } else if (e.tokenExpired) {
            // The broadcast goes out before the throw, so listeners get the refresh request even
            // though the caller still sees the error.
            LocalEventHelp.sendBroadcast("event.refresh_token")
            throw e
        } else throw e
    } else {
        val apiException = ApiException()
        when (e) {
            is HttpException -> {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp().run {
                        // For example, HTTP 503 gives the service-error text, while 404 or 401
                        // gives the unknown service error text.
                        if (e.code() >= 500) getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                        else getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                    }
            }
            is JsonParseException, is JSONException, is ParseException -> {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
            }
            is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
            }
            else -> {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
            }
        }
        // The original exception is not attached, so callers only get errorMsg.
        throw apiException
    }
}
