/*
 * Logs a failure from the capture-upload check and maps it to an ApiException that carries a
 * localized message picked by the failure's type. Token problems also broadcast a local event,
 * either to log in again or to refresh the token.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.CheckCaptureableBean
import com.ralmedex.stone.R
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

// A dead token ends the flow quietly; every other failure is rethrown as an ApiException.
internal suspend fun FlowCollector<CheckCaptureableBean>.propertyIsExistNetErrorCatch(e: Throwable) {
    loge(e, " netErrorCatch ")
    if (e is ApiException) {
        val exception = e
        // tokenDead is checked first, so an exception marked both dead and expired only sends the
        // login event and is not rethrown.
        if (exception.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
        } else if (exception.tokenExpired) {
            LocalEventHelp.sendBroadcast("event.refresh_token")
            // An expired token is still rethrown after the refresh broadcast, so the caller sees
            // the failure.
            throw exception
        } else {
            throw exception
        }
        // Reached only for a dead token: the flow ends without emitting anything.
        return
    }
    // A new exception is built, so the caller gets only the chosen message and not the original
    // cause.
    val exception = ApiException()
    if (e is HttpException) {
        // Example: a 503 response gets the service error text, while a 404 gets the unknown
        // service error text.
        if (e.code() >= 500) {
            exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
        } else {
            exception.errorMsg = Utils.getTopActivityOrApp()
                    .getString(R.string.vrkanfang_service_unknow_error)
        }
    } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException) {
        exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
    } else if (e is ConnectException
            || e is SocketTimeoutException
            || e is UnknownHostException) {
        exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
    } else {
        exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
    }
    throw exception
}
