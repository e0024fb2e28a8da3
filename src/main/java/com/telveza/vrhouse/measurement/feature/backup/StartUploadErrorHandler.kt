/*
 * Applies the same mapping as the other handlers but takes a FlowCollector<Int>. It logs the
 * throwable and returns on a dead token. Other ApiExceptions are rethrown, after a refresh
 * broadcast if the token expired. Any other error throws a fresh ApiException with a message
 * fitting its kind.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.google.gson.JsonParseException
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

class StartUploadErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        loge(e, " netErrorCatch ")
        if (e is ApiException) {
            if (e.tokenDead) {//被其他用户登录
                //重新登录
                LocalEventHelp.sendBroadcast("event.login")
                // Returning instead of throwing makes the dead-token case the only one that ends
                // without an exception; the login broadcast is its only signal.
                return
            } else if (e.tokenExpired) {//失效
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
            throw e
        }
        // The original throwable is not passed to the new ApiException; only the log line above
        // records it.
        var customError = ApiException()
        if (e is HttpException) {
            customError.errorMsg = if (e.code() >= 500) {
                Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)//服务器错误
            } else {
                Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)//未知错误
            }
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            // Gson, org.json and java.text parse failures all share the data-error text.
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
        } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
        } else {
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
        }
        throw customError
    }

}
