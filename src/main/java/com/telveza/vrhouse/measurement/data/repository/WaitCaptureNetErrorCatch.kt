/*
 * Handles errors for the wait-capture page flow and never rethrows. It logs the throwable, then
 * either sends a login broadcast and stops, or shows a long toast with a message. API exceptions
 * keep their own errorMsg, and other failures get a localized string chosen by type. Because
 * nothing is rethrown or emitted, the flow ends quietly after the toast.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import com.telveza.widget.longToast
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

internal suspend fun FlowCollector<NetPropertyPageBean>.waitCaptureNetErrorCatch(throwable: Throwable) {
    loge(throwable, " netErrorCatch ")
    val errorMsg = if (throwable is ApiException) {
        if (throwable.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
            // A dead token returns before the toast, so the user sees no message and the login
            // broadcast is the only signal.
            return
        }
        if (throwable.tokenExpired) {
            // An expired token is broadcast, and the API message is still toasted.
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
        logd("getPageError -> ${throwable.errorMsg}")
        throwable.errorMsg
    } else {
        // Map non-API failures to a user-facing message
        val apiException = ApiException()
        when (throwable) {
            is HttpException -> {
                // This is the same mapping as the config-limit handler: 503, for example, gives
                // the server-error string and 404 the unknown-service string.
                apiException.errorMsg = if (throwable.code() >= 500) {
                    Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
                } else {
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)
                }
            }
            is JsonParseException, is JSONException, is ParseException ->
                apiException.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
            is ConnectException, is SocketTimeoutException, is UnknownHostException ->
                apiException.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
            else ->
                apiException.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
        }
        logd("getPageError -> ${apiException.errorMsg}")
        apiException.errorMsg
    }
    errorMsg.longToast()
}
