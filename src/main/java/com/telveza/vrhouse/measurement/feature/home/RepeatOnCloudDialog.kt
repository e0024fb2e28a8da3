/*
 * Shows one of two dialogs for a property entity, chosen by a check result carried in `triple`.
 * When `triple.third` is true, an UploadConfirmDialog is shown. Its callback records the mosaic
 * choice and then either calls UploadingActivity.checkData at once or, when the user's
 * limitPropertyStatus config is set, first asks the property repository whether the customer
 * property id already exists. When it is false, an UploadCheckFailedDialog with a formatted
 * mismatch message is shown. A failed existence query becomes a toast, except on a dead token,
 * where a login broadcast is sent instead.
 */
package com.telveza.vrhouse.measurement.feature.home

import androidx.fragment.app.FragmentActivity

import com.google.gson.JsonParseException
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.widget.longToast
import com.ralmedex.stone.action.ParamCommand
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
import kotlinx.coroutines.flow.collect

import org.json.JSONException

import retrofit2.HttpException

class RepeatOnCloudDialog(outer: RepeatOnCloudResult) {
    /**
     * These four fields are read from outer once, at construction. A property of outer that is
     * reassigned later is not seen by show().
     */
    private var activity = outer.activity
    private var entity = outer.entity
    private var layout = outer.layout
    private var triple = outer.triple
    fun show() {
        // True leads to the confirm-and-upload path. False only shows the failure dialog.
        if (triple.third) {
            UploadConfirmDialog(entity.propertyName, entity.customerPropertyId,
                    entity.orientation, null,
                    entity.userComments.ifEmpty { null },
                    ParamCommand { mosaic ->
                        entity.needMosaic = mosaic
                        // The mosaic choice is stored on the entity before either branch below
                        // runs, so it is set whether or not the duplicate query happens.
                        activity.ioRun {
                            // A null or blank limitPropertyStatus skips the duplicate query
                            // entirely and goes straight to checkData, with no loading indicator
                            // shown.
                            if (User.currentUser.userConfig.limitPropertyStatus.isNullOrBlank()) {
                                activity.uiRun { UploadingActivity.checkData(activity as FragmentActivity, entity.propertyId) }
                            } else {
                                // The indicator shown here is hidden again in the catch block or
                                // the collect block, whichever the flow reaches.
                                activity.showLoading()
                                (activity.getViewModel() as? HomeViewModel)?.propertyRepository?.propertyIsExistByConfigLimit(entity.customerPropertyId)
                                        ?.catch { e ->
                                            e.loge(" netErrorCatch ")
                                            // After the branches below it, this holds either the
                                            // server's errorMsg or a localized string chosen by
                                            // exception type; the server's value may be null or
                                            // blank.
                                            var toastMsg: String? = null
                                            if (e is ApiException) {
                                                // A dead token sends the login event and returns
                                                // from the catch block, so neither hideLoading nor
                                                // the toast below runs.
                                                if (e.tokenDead) {
                                                    LocalEventHelp.sendBroadcast("event.login")
                                                    return@catch
                                                }
                                                // An expired token sends a refresh event but still
                                                // falls through, so the error message is shown as
                                                // well.
                                                if (e.tokenExpired) {
                                                    LocalEventHelp.sendBroadcast("event.refresh_token")
                                                }
                                                toastMsg = e.errorMsg
                                            } else {
                                                // This ApiException is built only to carry a
                                                // localized message and is never thrown.
                                                val apiException = ApiException()
                                                when (e) {
                                                    is HttpException -> {
                                                        // For example, an HTTP 503 gives the
                                                        // homeactivity_service_errror text, while a 404
                                                        // gives the vrkanfang_service_unknow_error text.
                                                        apiException.errorMsg = if (e.code() >= 500) {
                                                            Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                                        } else {
                                                            Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                                        }
                                                    }
                                                    is JsonParseException, is JSONException, is ParseException ->
                                                        apiException.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                                                    is ConnectException, is SocketTimeoutException, is UnknownHostException ->
                                                        apiException.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                                                    else -> apiException.errorMsg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                                                }
                                                // Every non-API case sets a message, so toastMsg is
                                                // non-null on this path.
                                                toastMsg = apiException.errorMsg
                                            }
                                            activity.hideLoading()
                                            // The toast text is the error message, or the
                                            // service-error string when that message is blank.
                                            (toastMsg?.takeIf { it.isNotBlank() } ?: UIUtils.getString(R.string.homeactivity_service_errror)).longToast()
                                        }
                                        ?.collect { exist ->
                                            activity.hideLoading()
                                            // An existing property id ends the flow. The
                                            // one-button dialog's action does nothing, so no
                                            // upload starts. Dialogs open on the main thread.
                                            activity.uiRun {
                                                if (exist) {
                                                    DlgManager.openOneButton(activity as FragmentActivity, UIUtils.getString(R.string.homeactivity_exist_house_id), ParamCommand { })
                                                } else {
                                                    UploadingActivity.checkData(activity as FragmentActivity, entity.propertyId)
                                                }
                                            }
                                        }
                            }
                        }
                    },
                    layout.element)
                    .show(activity.supportFragmentManager, null)
        } else {
            // The not-match string is formatted with triple.second and then layout.element as its
            // arguments, in that order.
            val failedMsg = UIUtils.getString(
                    R.string.homeactivity_houselayout_notmatch,
                    triple.second,
                    layout.element)

            // Unlike the confirm dialog, no callback is passed to this one.
            UploadCheckFailedDialog(entity.propertyName, entity.customerPropertyId,
                    entity.orientation, layout.element, failedMsg)
                    .show(activity.supportFragmentManager, null)
        }
    }
}
