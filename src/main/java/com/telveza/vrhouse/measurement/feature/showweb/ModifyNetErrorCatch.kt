/*
 * Error handler used on a flow of string maps for Show123WebActivity. It logs the throwable and
 * turns a dead-token ApiException into a login broadcast, stopping there. An expired token instead
 * sends a token-refresh broadcast and carries on. Other throwables are mapped by type to a
 * localized message placed in a new ApiException. Every path except the dead token ends by calling
 * evaluateJS(false) on the activity.
 */
package com.telveza.vrhouse.measurement.feature.showweb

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
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException

suspend fun FlowCollector<Map<String,String>>.modifyNetErrorCatch(
    activity: Show123WebActivity,it: Throwable
) {
    loge(it, " netErrorCatch ")
    if (it is ApiException) {
        if (it.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
            // This return skips evaluateJS, so a dead token sends the page no false result.
            return
        } else if (it.tokenExpired) {
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
    } else {
        ApiException().also { apiEx ->
            when (it) {
                is HttpException -> {
                    // A 502 response picks the service-error string, while a 401 picks the
                    // unknown-service-error string.
                    apiEx.errorMsg = if (it.code() >= 500) Utils.getTopActivityOrApp()
                        .getString(R.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_service_unknow_error)
                }

                is JsonParseException, is JSONException, is ParseException -> apiEx.errorMsg =
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)

                is ConnectException, is SocketTimeoutException, is UnknownHostException -> apiEx.errorMsg =
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)

                else -> apiEx.errorMsg = Utils.getTopActivityOrApp()
                    .getString(R.string.vrkanfang_unknow_error)
            }
        }
    }
    activity.evaluateJS(false)
}
