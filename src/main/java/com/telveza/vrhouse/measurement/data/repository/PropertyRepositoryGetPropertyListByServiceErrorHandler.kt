/*
 * Handles a failure while loading the property list. It logs the throwable; a dead token then only
 * broadcasts a login event. Any other ApiException shows its message as a toast and resets the
 * repository's lists, and a near-expired token also broadcasts a refresh event before doing the
 * same. Other throwables get a localized message chosen by type, then the same toast and reset.
 * Nothing is emitted to the collector; every effect goes through the repository or the broadcasts.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import com.telveza.widget.longToast
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException

class PropertyRepositoryGetPropertyListByServiceErrorHandler(
    private val repository: PropertyRepository,
    private val statusEnd: Int
) {
    suspend operator fun invoke(collector: FlowCollector<NetPropertyPageBean>, e: Throwable) {
        loge(e, " netErrorCatch ")
        when (e) {
            is ApiException -> {
                // A dead token stops here: no toast is shown and the repository lists are left as
                // they are.
                if (e.tokenDead) {
                    //token失效
                    LocalEventHelp.sendBroadcast("event.login")
                } else if (e.tokenExpired) {
                    //token将要过期
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                    logd("getPropertyListByService -> ${e.errorMsg}")
                    longToast(e.errorMsg)
                    // statusEnd 52000 selects the clearing path, which empties uploadDataList and
                    // posts an empty list to uploadListEvent if one is set. Any other value calls
                    // getLocalMakeFailList instead.
                    if(statusEnd != 52000) repository.getLocalMakeFailList() else {
                        repository.uploadDataList.clear()
                        repository.uploadListEvent?.postValue(emptyList())
                    }
                } else {
                    logd("getPropertyListByService -> ${e.errorMsg}")
                    longToast(e.errorMsg)
                    if(statusEnd != 52000) repository.getLocalMakeFailList() else {
                        repository.uploadDataList.clear()
                        repository.uploadListEvent?.postValue(emptyList())
                    }
                }
            }
            else -> {
                //捕获除ApiException异常以外的所有异常
                val e1 = ApiException()

                // The first matching type wins. Parse errors and connection errors each get their
                // own text, and anything unmatched gets the generic unknown-error text.
                when (e) {
                    is HttpException -> {
                        // For example, 503 gets the server-error text, and 404 gets the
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

                logd("getPropertyListByService -> ${e1.errorMsg}")
                longToast(e1.errorMsg)
                // This is the same statusEnd branch the ApiException cases use, so every
                // non-dead-token failure ends by resetting the lists.
                if(statusEnd != 52000) repository.getLocalMakeFailList() else {
                    repository.uploadDataList.clear()
                    repository.uploadListEvent?.postValue(emptyList())
                }
            }
        }
    }
}
