/*
 * Handles a failed capture-requirements refresh by logging it and, for token errors, broadcasting
 * a login or token-refresh event. Unlike the upload-check handler it never rethrows, so the flow
 * completes without emitting a pair and the caller carries on.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.propertydatamodel.model.BatchCaptureRequestTypeBean
import com.telveza.vrhouse.propertydatamodel.model.BatchRequirementBean
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

// Failures are only logged here; the refresh goes on without the capture requirements.
internal suspend fun FlowCollector<Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>>.refreshCaptureRequiresNetErrorCatch(e: Throwable) {
    loge(e, " netErrorCatch ")
    // An ApiException that is neither dead nor expired sends no event and falls straight through
    // to the debug log.
    if (e is ApiException) {
        val exception = e
        if (exception.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
            // A dead token returns early, so the final debug log is skipped only in this case.
            return
        } else if (exception.tokenExpired) {
            // An expired token is not rethrown here, so the refresh event is the only reaction
            // besides logging.
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
    } else {
        val exception = ApiException()
        if (e is HttpException) {
            // Example: a 500 response picks the service error text, while a 401 picks the unknown
            // service error text.
            if (e.code() >= 500) {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
            } else {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)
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
    }
    // Written for expired tokens, other ApiExceptions and all non-ApiException failures alike.
    logd("AppTag -> while refreshing failed to request capture requires")
}
