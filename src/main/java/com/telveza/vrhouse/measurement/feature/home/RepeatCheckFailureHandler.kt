/*
 * Handles errors from the existing-house lookup started through RepeatCheckFailureCatcher and
 * turns each failure into one long toast. An ApiException supplies its own errorMsg, while other
 * throwables are mapped by type to localized text. On both paths, the loading indicator of the
 * activity four parent links up is hidden before the toast is shown. A dead token instead only
 * broadcasts a login event and returns.
 */
package com.telveza.vrhouse.measurement.feature.home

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

class RepeatCheckFailureHandler(private val parent: RepeatCheckFailureCatcher) :
    ErrorCatcher {

    override suspend fun onNetError(e: Throwable, flowCollector: FlowCollector<Boolean>) {
        loge(e, " netErrorCatch ")
        val errorInfo = if (e is ApiException) {
            // Returning here skips both hideLoading and the toast, so a dead token leaves the
            // loading indicator shown.
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
                return
            }
            // An expired token broadcasts a refresh and still falls through, so the user also sees
            // the API's own errorMsg.
            if (e.tokenExpired) {
                //token过期，等自动去刷新token
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
            parent.parent.parent.parent.activity.hideLoading()
            e.errorMsg
        } else {
            val exception = ApiException()
            // Examples: HTTP 502 gives the service error, HTTP 404 the unknown service error, a
            // SocketTimeoutException the network error, and anything unmatched the unknown error.
            if (e is HttpException) {
                exception.errorMsg = if (e.code() >= 500) {
                    Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
                } else {
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)
                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
            } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
            } else {
                exception.errorMsg =
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
            }
            parent.parent.parent.parent.activity.hideLoading()
            exception.errorMsg
        }
        errorInfo.longToast()
    }
}
