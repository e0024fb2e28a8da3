/*
 * Logs a failure and turns it into one of three outcomes. A dead login token gives a normal
 * return, and any other ApiException is rethrown. Everything else becomes a new ApiException whose
 * errorMsg is a localized string picked by the exception's type. A caller that lets the normal
 * return stand ends its flow without an error.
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

class StartUploadCollectorErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<KFBackupManager.BackupStatus>, e: Throwable) {
        loge(e, " netErrorCatch ")
        // ApiException is tested first, so it is never wrapped and keeps its own message and
        // flags.
        if (e is ApiException) {
            if (e.tokenDead) {//被其他用户登录
                //重新登录
                LocalEventHelp.sendBroadcast("event.login")
                return
            } else if (e.tokenExpired) {//失效
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
            throw e
        }
        var customError = ApiException()
        if (e is HttpException) {
            // A status of 500 and above, such as 502, picks the server-error text; anything below,
            // such as 401, picks the other text.
            customError.errorMsg = if (e.code() >= 500) {
                Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)//服务器错误
            } else {
                Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)//未知错误
            }
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
        } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
        } else {
            // Anything not matched above, including other IOExceptions, falls to the unknown-error
            // text.
            customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
        }
        throw customError
    }

}
