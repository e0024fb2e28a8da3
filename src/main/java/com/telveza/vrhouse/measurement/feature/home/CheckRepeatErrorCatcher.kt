/*
 * Handles a failed cloud repeat-check for CheckRepeatOnCloudLambda by logging the error and
 * turning token problems into login or token-refresh broadcasts. Except when the token is dead, it
 * ends on the parent activity's uiRun block: it hides the loading indicator, shows a fixed
 * layout-check toast and sets the parent's repeatFlag to true.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.widget.longToast
import com.ralmedex.stone.R as StoneR
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import retrofit2.HttpException

class CheckRepeatErrorCatcher(private val parent: CheckRepeatOnCloudLambda) :
    ErrorCatcher {

    /**
     * A dead token is the only early return; that path broadcasts a login event and leaves the
     * loading indicator and repeatFlag untouched.
     */
    override suspend fun onNetError(e: Throwable, flowCollector: FlowCollector<String>) {
        loge(e, " netErrorCatch ")
        if (e is ApiException) {
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
                return
            }
            // An expired token only adds the refresh broadcast, then falls through to the same UI
            // steps as every other error.
            if (e.tokenExpired) {
                //token过期，等自动去刷新token
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
        } else {
            val exception = ApiException()
            // A status of 500 or more, such as 503, picks the service-error text, while lower
            // codes such as 404 pick the unknown service error.
            if (e is HttpException) {
                exception.errorMsg = if (e.code() >= 500) {
                    Utils.getTopActivityOrApp().getString(StoneR.string.homeactivity_service_errror)
                } else {
                    Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_service_unknow_error)
                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_data_error)
            } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_network_error)
            } else {
                exception.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_unknow_error)
            }
        }
        // The toast text here is fixed and does not depend on which branch ran above.
        parent.activity.uiRun {
            parent.activity.hideLoading()
            UIUtils.getString(R.string.homeactivity_check_house_layout).longToast()
            parent.repeatFlag = true
        }
    }
}
