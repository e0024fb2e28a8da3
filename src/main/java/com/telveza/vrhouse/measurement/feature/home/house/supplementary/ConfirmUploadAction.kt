/*
 * Asks the user to confirm an upload and then routes it. The dialog's callback stores the mosaic
 * choice on the shared entity. It then sends the property straight to UploadingActivity.checkData,
 * unless the user's config sets a property-status limit. In that case it first queries whether the
 * customer property ID already exists and hands the result to CheckRepeatFlowCollector. Query
 * failures end in a login broadcast, a token-refresh broadcast or a toast.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.google.gson.JsonParseException
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.widget.longToast
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.catch
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * outer supplies the activity used for dialogs, background work and view-model lookup, and the
 * entity that fills the dialog and receives the user's choice.
 */
class ConfirmUploadAction(private val outer: UploadDialogContext) {
    /**
     * Only shows the dialog; nothing runs until the user confirms. Empty comments are passed as
     * null, and the last argument is an empty string, where LayoutCheckResultDialog passes the
     * layout element.
     */
    fun run() {
        (UploadConfirmDialog(
            outer.entity.propertyName,
            outer.entity.customerPropertyId,
            outer.entity.orientation,
            null,
            if (outer.entity.userComments.isEmpty()) null else outer.entity.userComments,
            resultCommand = ParamCommand { mosaic ->
                outer.entity.needMosaic = mosaic
                // needMosaic is set before the background work, so both branches and the collector
                // see the user's choice.
                outer.activity.ioRun {
                    // A null or blank limitPropertyStatus skips the duplicate check entirely.
                    if (User.currentUser.userConfig.limitPropertyStatus.isNullOrBlank()) {
                        // Keyed by propertyId, while the duplicate query uses customerPropertyId.
                        outer.activity.uiRun { UploadingActivity.checkData(outer.activity, outer.entity.propertyId) }
                    } else {
                        // 按配置限制校验房源编号是否已存在
                        outer.activity.getViewModel<EditPropertyInfoViewModel>()
                            ?.propertyRepository?.propertyIsExistByConfigLimit(outer.entity.customerPropertyId)
                            ?.catch { e ->
                                e.loge(" netErrorCatch ")
                                // No branch of this catch emits, so the collector gets nothing
                                // after a failure. If the view model or repository is missing, the
                                // ?. chain skips everything and confirming shows nothing.
                                if (e is ApiException) {
                                    // A dead token returns before the final toast, so only the
                                    // login broadcast happens.
                                    if (e.tokenDead) {
                                        LocalEventHelp.sendBroadcast("event.login")
                                        return@catch
                                    }
                                    // No return here, so an expired token still reaches the toast
                                    // below after the refresh broadcast.
                                    if (e.tokenExpired) {
                                        LocalEventHelp.sendBroadcast("event.refresh_token")
                                    }
                                } else {
                                    val apiException = ApiException()
                                    // The message is chosen by error type. An HTTP 503 gives the
                                    // service-error string, a 404 the unknown service error, parse
                                    // failures the data error, and connect, timeout or
                                    // unknown-host failures the network error.
                                    when (e) {
                                        is HttpException -> apiException.errorMsg = if (e.code() >= 500) {
                                            Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                        } else {
                                            Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                        }
                                        is JsonParseException, is JSONException, is ParseException ->
                                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                                        is ConnectException, is SocketTimeoutException, is UnknownHostException ->
                                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                                        else -> apiException.errorMsg = Utils.getTopActivityOrApp()
                                            .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                                    }
                                    // return@catch is needed because the toast below reads
                                    // errorMsg from an ApiException.
                                    apiException.errorMsg.toString().longToast()
                                    return@catch
                                }
                                // This runs for an ApiException that is not a dead token, and the
                                // toast shows its message, or the service-error string when blank.
                                (e.errorMsg.takeIf { it.isNotBlank() } ?: UIUtils.getString(R.string.homeactivity_service_errror)).longToast()
                            }
                            ?.collect(CheckRepeatFlowCollector(outer.activity, outer.entity))
                    }
                }
            },
            ""
        )
                ).show(outer.activity.supportFragmentManager, null)
    }
}
