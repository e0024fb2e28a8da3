/*
 * Turns a failure from the repeat check into a follow-up action. It logs the throwable, then sorts
 * it by type. For an ApiException, a dead token or an expired token becomes a local broadcast, and
 * an expired token or any other API error also hands a matching action to activity.uiRun. Any
 * other throwable gets an HTTP, parsing, network or unknown message on a fresh ApiException, and
 * then an error action is passed to uiRun.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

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

class CheckRepeatCatchHandler(private val activity: EditPropertyInfoActivity
) {
    fun handle(e: Throwable) {
        e.loge(" netErrorCatch ")
        if (e is ApiException) {
            // A dead token is checked before an expired one, so a dead token sends only the login
            // event and no action reaches the activity.
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
            } else if (e.tokenExpired) {
                LocalEventHelp.sendBroadcast("event.refresh_token")
                activity.uiRun(CheckRepeatRefreshTokenAction(this))
            } else {
                activity.uiRun(CheckRepeatApiErrorAction(this))
            }
        } else {
            val apiException = ApiException()
            if (e is HttpException) {
                // Status 500 and above, such as 503, picks the service error text; anything lower,
                // such as 404, picks the unknown service error text.
                if (e.code() >= 500) {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.homeactivity_service_errror)
                } else {
                    apiException.errorMsg = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_service_unknow_error)
                }
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException
            ) {
                apiException.errorMsg = Utils.getTopActivityOrApp()
                    .getString(R.string.vrkanfang_data_error)
            } else if (e is ConnectException
                || e is SocketTimeoutException
                || e is UnknownHostException
            ) {
                // Refused connections, timeouts and unresolved hosts all share the network error
                // text.
                apiException.errorMsg = Utils.getTopActivityOrApp()
                    .getString(R.string.vrkanfang_network_error)
            } else {
                apiException.errorMsg = Utils.getTopActivityOrApp()
                    .getString(R.string.vrkanfang_unknow_error)
            }
            activity.uiRun(CheckRepeatErrorAction(this))
        }
    }
}
