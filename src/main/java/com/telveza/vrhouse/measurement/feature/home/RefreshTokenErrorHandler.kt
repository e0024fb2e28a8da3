/*
 * Handles a failure from a token-refresh flow as an operator extension on
 * FlowCollector<AccessBean>, a shape that matches the lambda taken by Flow.catch. An ApiException
 * flagged tokenDead broadcasts "event.login" and returns early, and one flagged tokenExpired
 * broadcasts "event.refresh_token". Any other throwable is sorted by type into a localized message
 * stored on a new ApiException.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.AccessBean
import com.ralmedex.stone.R as RR
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.Utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

import retrofit2.HttpException

class RefreshTokenErrorHandler {
    suspend operator fun FlowCollector<AccessBean>.invoke(it: Throwable) {
        loge(it, " netErrorCatch ")
        when (it) {
            is ApiException -> {
                // tokenDead is checked first, so an exception with both flags set only sends the
                // login broadcast and skips the final log line.
                if (it.tokenDead) {
                    LocalEventHelp.sendBroadcast("event.login")
                    return
                } else if (it.tokenExpired) {
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                }
            }
            else -> {
                val exception = ApiException()
                when (it) {
                    is HttpException -> {
                        // A status of 500 or above, such as 503, gets the service-error text, and
                        // anything lower, such as 404, gets the unknown-service-error text.
                        if (it.code() >= 500) {
                            exception.errorMsg =
                                Utils.getTopActivityOrApp().getString(RR.string.homeactivity_service_errror)
                        } else {
                            exception.errorMsg =
                                Utils.getTopActivityOrApp().getString(RR.string.vrkanfang_service_unknow_error)
                        }
                    }
                    is JsonParseException, is JSONException, is ParseException -> {//gson解析异常 json解析异常 时间格式异常
                        exception.errorMsg = Utils.getTopActivityOrApp().getString(RR.string.vrkanfang_data_error)
                    }
                    is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                        // Refused connections, timeouts and unresolved hosts all share the same
                        // network-error text.
                        exception.errorMsg = Utils.getTopActivityOrApp().getString(RR.string.vrkanfang_network_error)
                    }
                    else -> {
                        exception.errorMsg = Utils.getTopActivityOrApp().getString(RR.string.vrkanfang_unknow_error)
                    }
                }
            }
        }
        // Reached on every path except the tokenDead early return.
        loge("refresh token error")
    }
}
