/*
 * Turns a failed search flow's throwable into a message on the SearchViewModel. An ApiException
 * with a dead token only broadcasts a login event and changes nothing else. An expired token
 * broadcasts a refresh event and still falls through. Any other throwable is sorted by type into a
 * server, data, network or unknown message.
 */
package com.telveza.vrhouse.measurement.feature.home.house.search

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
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

class SearchNetErrorCatch(private val viewModel: SearchViewModel) {
    /**
     * The collector is not used, so nothing is emitted; the result reaches the UI only through
     * showList and remind.
     */
    operator fun invoke(collector: FlowCollector<ArrayList<KFPropertyListEntity>>, e: Throwable) {
        loge(e, " netErrorCatch ")
        var remindText: String? = UIUtils.getString(R.string.cannot_find_input)
        if (e is ApiException) {
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
                return
            } else if (e.tokenExpired)  {
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
        } else {
            // Built only to carry the chosen message into remindText.
            val apiException =
                ApiException()
            if (e is HttpException) {
                // A status of 500 or above, such as 503, gives the server-error string; any lower
                // status, such as 404, gives the unknown-service-error string.
                apiException.errorMsg =
                    if (e.code() >= 500)Utils.getTopActivityOrApp()
                        .getString(com.ralmedex.stone.R.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                        .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException
            ) {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp()
                        .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
            } else if (e is ConnectException
                || e is SocketTimeoutException
                || e is UnknownHostException
            ) {
                apiException.errorMsg =
                    Utils.getTopActivityOrApp()
                        .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
            } else {
                apiException.errorMsg = Utils.getTopActivityOrApp()
                    .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
            }
            remindText = apiException.errorMsg
        }
        // Every path except a dead token ends here: the list is hidden and the built error message,
        // or for an ApiException the not-found prompt, is shown.
        viewModel.showList.set(false)
        viewModel.remind.set(remindText)
    }
}
