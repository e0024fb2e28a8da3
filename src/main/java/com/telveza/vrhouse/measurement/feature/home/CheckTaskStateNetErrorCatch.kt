/*
 * Handles a failed task-state check. It logs the error. An ApiException is checked for token state
 * and may trigger login or refresh-token broadcasts. Any other throwable is wrapped in a new
 * ApiException with a localized message chosen by exception type. Unless the token is dead, it
 * then hides loading and reports a task-state error for the property.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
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

fun checkTaskStateNetErrorCatch(activity: HomeActivity, propertyId: String, it: Throwable) {
    it.loge(" netErrorCatch ")
    val apiException = when (it) {
        is ApiException -> {
            it.apply {
                if (tokenDead) {
                    LocalEventHelp.sendBroadcast("event.login")
                    // A dead token leaves at this point, so the loading indicator is not hidden
                    // here and no task-state error is reported.
                    return
                }
                // An expired token only triggers a refresh broadcast and then falls through to the
                // error report.
                if (tokenExpired) {
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                }
            }
        }
        else -> {
            val e = ApiException()
            when (it) {
                is HttpException -> {
                    // A status of 500 or above (for example 503) gets the service-error text;
                    // lower codes such as 404 get the unknown-service-error text.
                    val errorMsg = if (it.code() >= 500) {
                        Utils.getTopActivityOrApp()
                                .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                    } else {
                        Utils.getTopActivityOrApp()
                                .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                    }
                    e.errorMsg = errorMsg
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    e.errorMsg = Utils.getTopActivityOrApp()
                            .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                }
                is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                    e.errorMsg = Utils.getTopActivityOrApp()
                            .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                }
                else -> {
                    e.errorMsg = Utils.getTopActivityOrApp()
                            .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                }
            }
            e
        }
    }
    activity.hideLoading()
    // The reported message is this fixed string whatever the error type was.
    val msg = activity.getString(R.string.app_check_taskId_go_on)
    activity.checkTaskStateError(propertyId, msg)
}
