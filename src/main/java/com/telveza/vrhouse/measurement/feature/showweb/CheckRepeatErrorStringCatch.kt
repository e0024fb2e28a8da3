/*
 * Turns a failure from a network or data call into one long toast. An ApiException supplies its
 * own message and token flags. Any other throwable is matched by type to a localized text, which
 * is stored in a new ApiException. A blank message falls back to the failToastRes text.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.widget.longToast
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Logs any failure, handles token states, then shows the error's message, or the failToastRes
 * toast when that is blank. The default text is app_search_fail.
 */
class CheckRepeatErrorStringCatch(private val failToastRes: Int = R.string.app_search_fail) {

    /**
     * Used as the body of a flow catch block, as in CheckRepeatLayoutCollector, so the error ends
     * here and is not rethrown.
     */
    suspend fun handle(e: Throwable) {
        loge(e, " netErrorCatch ")
        var toastMsg: String? = null
        if (e is ApiException) {
            if (e.tokenDead) {
                // A dead token sends the user back to login without a toast
                LocalEventHelp.sendBroadcast("event.login")
                return
            } else if (e.tokenExpired) {
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
            // errorMsg may be null or blank, and the final toast then uses failToastRes.
            toastMsg = e.errorMsg
        } else {
            // This instance only holds the text chosen below; none of its other fields are read.
            val exception = ApiException()
            when (e) {
                is HttpException -> {
                    // HTTP 500 and above counts as a server error, so 503 gives
                    // homeactivity_service_errror while 404 gives the unknown-error text.
                    exception.errorMsg = if (e.code() >= 500)
                        Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                    else
                        Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                }
                is JsonParseException,
                is JSONException,
                is ParseException -> {
                    // Gson, org.json and java.text parse failures all share one data-error text.
                    exception.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                }
                is ConnectException,
                is SocketTimeoutException,
                is UnknownHostException -> {
                    // A refused connection, a timeout or an unresolved host all show the same
                    // network-error text.
                    exception.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                }
                else -> {
                    // Any other throwable, including an unlisted IOException, falls back to the
                    // generic unknown-error text.
                    exception.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                }
            }
            toastMsg = exception.errorMsg
        }

        // Reached on every path except a dead token.
        longToast(toastMsg?.takeIf { it.isNotBlank() } ?: UIUtils.getString(failToastRes))
    }

}
