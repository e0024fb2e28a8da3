/*
 * Handles errors for the config-limit property check. It logs the throwable and turns token
 * problems into local login or token-refresh broadcasts. Otherwise it rethrows, wrapping non-API
 * failures in an ApiException whose errorMsg is a localized string chosen by failure type. The
 * rethrow makes the error reach whoever collects the flow.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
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

internal suspend fun FlowCollector<List<NetPropertyListBean>>.propertyIsExistByConfigLimitNetErrorCatch(
    throwable: Throwable
) {
    loge(throwable, " netErrorCatch ")
    if (throwable is ApiException) {
        // A dead token ends here without rethrowing, so the error is absorbed and the login
        // broadcast is the only signal.
        if (throwable.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
            return
        }
        if (throwable.tokenExpired) {
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
        // An expired token still rethrows the original exception after the refresh broadcast.
        throw throwable
    }
    // Wrap non-API failures with a user-facing message and rethrow
    val apiException = ApiException()
    when (throwable) {
        is HttpException -> {
            // Status 500 and above maps to the server-error string, so 404, for example, gets the
            // unknown-service string.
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
    throw apiException
}
