/*
 * Logs a failure thrown during the assets check and shows a long toast explaining it to the user.
 * An ApiException brings its own message. If its token is dead, the function broadcasts a login
 * event and returns without a toast. An expired token broadcasts a refresh event but still shows
 * the message. Any other throwable is sorted by type into a server, data, network or unknown-error
 * string. Nothing is emitted to the FlowCollector receiver.
 */
package com.telveza.vrhouse.measurement.feature.permission

import com.google.gson.JsonParseException
import com.telveza.widget.longToast
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException

suspend fun FlowCollector<Boolean>.netErrorCatchCheckAssets(e: Throwable) {
    loge(e, " netErrorCatch ")
    var errorMsg: String
    if (e is ApiException) {
        // Returning here skips the toast entirely, so a dead token shows the user nothing from
        // this function.
        if (e.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
            return
        }
        if (e.tokenExpired) {
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
        errorMsg = e.errorMsg
    } else {
        val apiException = ApiException()
        when {
            e is HttpException -> {
                // Status 500 and up reads as a server error; any lower status, e.g. 404, gets the
                // generic service error string.
                errorMsg = (if (e.code() >= 500) {
                    Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
                } else {
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)
                }).also {
                    apiException.errorMsg = it
                }
            }

            e is JsonParseException || e is JSONException || e is ParseException -> {
                errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error).also {
                    apiException.errorMsg = it
                }
            }

            e is ConnectException || e is SocketTimeoutException || e is UnknownHostException -> {
                errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error).also {
                    apiException.errorMsg = it
                }
            }

            else -> {
                errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error).also {
                    apiException.errorMsg = it
                }
            }
        }

        // Reads back the same string each branch just stored, so errorMsg is always assigned
        // before the toast.
        errorMsg = apiException.errorMsg
    }
    longToast(errorMsg)
}
