/*
 * Turns a failure from the property search into an ApiException rethrown to the caller, after
 * logging it. An ApiException passes through unchanged, with two exceptions. A dead token only
 * broadcasts a login event and returns, so the flow ends without an error. A near-expired token
 * broadcasts a refresh event first and is still rethrown. Any other throwable becomes a new
 * ApiException carrying a localized message picked by its type.
 */
package com.telveza.vrhouse.measurement.data.repository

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

class SearchPropertyListErrorRethrower {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        loge(e, " netErrorCatch ")
        when (e) {
            is ApiException -> {
                if (e.tokenDead) {
                    //token失效
                    LocalEventHelp.sendBroadcast("event.login")
                    // Returning swallows the error, so nothing downstream sees the dead-token case
                    // as a failure.
                    return
                } else if (e.tokenExpired) {
                    //token将要过期
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                }

                throw e
            }
            else -> {
                //捕获除ApiException异常以外的所有异常
                val e1 = ApiException()

                when (e) {
                    is HttpException -> {
                        // For example, 503 maps to the server-error text, while 401 maps to the
                        // unknown-service-error text.
                        e1.errorMsg = if (e.code() >= 500) {
                            Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)
                        } else {
                            Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)
                        }
                    }
                    is JsonParseException, is JSONException, is ParseException -> {
                        e1.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
                    }
                    is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                        e1.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
                    }

                    else -> {
                        e1.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
                    }
                }
                // The new exception is built without the original throwable, so only the chosen
                // message carries over.
                throw e1
            }
        }
    }
}
