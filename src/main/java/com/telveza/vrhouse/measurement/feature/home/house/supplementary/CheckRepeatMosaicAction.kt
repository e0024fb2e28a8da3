/*
 * Runs once the mosaic choice is made: it stores the Boolean on the entity and then works inside
 * activity.ioRun. When a limit status is configured, it asks the repository whether the customer
 * property id already exists and collects the answer with CheckRepeatFlowCollector, which shows a
 * dialog or starts the upload check. Failures are caught inline, logged, turned into local login
 * or token events, or toasted. Without a limit, the upload check starts directly through uiRun.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.flow.catch
import org.json.JSONException
import retrofit2.HttpException

class CheckRepeatMosaicAction(
    private val activity: EditPropertyInfoActivity,
    private val entity: KFPropertyListEntity
) : Action1<Boolean> {
    override fun call(t: Boolean) {
        // Set before either branch, so the choice is on the entity whichever way the check goes.
        entity.needMosaic = t
        activity.ioRun {
            val limitStatus = User.currentUser.userConfig.limitPropertyStatus
            // A null, empty or whitespace-only limitPropertyStatus skips the existence query. If
            // viewModel or propertyRepository is null, the safe-call chain stops and neither the
            // query nor the upload check runs.
            if (!limitStatus.isNullOrBlank()) {
                activity.viewModel
                    ?.propertyRepository?.propertyIsExistByConfigLimit(
                        entity.customerPropertyId
                    )
                    ?.catch { e ->
                        e.loge(" netErrorCatch ")
                        // Because this catch emits nothing, any failure ends the flow without a
                        // value, so CheckRepeatFlowCollector is never called and neither the
                        // dialog nor the upload check follows.
                        if (e is ApiException) {
                            if (e.tokenDead) {
                                LocalEventHelp.sendBroadcast("event.login")
                                // A dead token only broadcasts the login event and returns, so no
                                // toast is shown.
                                return@catch
                            }
                            // An expired token broadcasts the refresh event but does not return,
                            // so it falls through to the toast below like every other
                            // ApiException.
                            if (e.tokenExpired) {
                                LocalEventHelp.sendBroadcast("event.refresh_token")
                            }
                        } else {
                            // A fresh ApiException only carries the mapped message here. The
                            // status and type rules match CheckRepeatCatchHandler; for example, a
                            // 502 response picks the service error text.
                            val apiException = ApiException()
                            if (e is HttpException) {
                                if (e.code() >= 500) {
                                    apiException.errorMsg = Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                } else {
                                    apiException.errorMsg = Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                }
                            } else if (e is JsonParseException
                                || e is JSONException
                                || e is ParseException
                            ) {
                                apiException.errorMsg = Utils.getTopActivityOrApp()
                                    .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                            } else if (e is ConnectException
                                || e is SocketTimeoutException
                                || e is UnknownHostException
                            ) {
                                apiException.errorMsg = Utils.getTopActivityOrApp()
                                    .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                            } else {
                                apiException.errorMsg = Utils.getTopActivityOrApp()
                                    .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                            }
                            apiException.errorMsg?.longToast()
                            // This return means that past the if/else, e can only be an
                            // ApiException, which lets e.errorMsg be read below.
                            return@catch
                        }
                        // An ApiException other than a dead token shows its own message, or the
                        // service error text when that is blank
                        (e.errorMsg.takeIf { it.isNotBlank() } ?: UIUtils.getString(R.string.homeactivity_service_errror)).longToast()
                    }
                    ?.collect(CheckRepeatFlowCollector(activity, entity))
            } else {
                // With no limit configured, the existence check is skipped and checkData is
                // reached through uiRun, the same call the collector makes for a false result.
                activity.uiRun { UploadingActivity.checkData(activity, entity.propertyId) }
            }
        }
    }
}
