/*
 * Acts as an Action1<Boolean> callback that takes the user's mosaic choice and stores it on the
 * entity. It then either calls UploadingActivity.checkData directly or, when the user's
 * limitPropertyStatus is set, first queries whether the customer property id already exists. The
 * entity and activity come from the RepeatOnCloudLetError passed to the constructor. A failed
 * query becomes a localized toast or a token broadcast. An existing id shows a one-button dialog
 * whose action is empty, so checkData is not reached.
 */
package com.telveza.vrhouse.measurement.feature.home

import androidx.fragment.app.FragmentActivity

import com.google.gson.JsonParseException
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1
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

/**
 * 上传前检查云端是否有重复的房源
 */
class RepeatOnCloudLetErrorMosaic(outer: RepeatOnCloudLetError) : Action1<Boolean> {
    /**
     * Both fields are read from outer once, when the object is built, and do not follow later
     * changes to outer.
     */
    private var entity = outer.entity
    private var activity = outer.activity
    /**
     * Receives the mosaic choice and runs the same duplicate check and upload path as
     * RepeatOnCloudDialog.
     */
    override fun call(mosaicOn: Boolean) {
        // Set before ioRun so that the entity carries the choice whichever branch follows.
        entity.needMosaic = mosaicOn
        activity.ioRun {
            // Unlike RepeatOnCloudDialog, checkData is called directly inside the ioRun block
            // here, in both branches, with no uiRun wrapper.
            if (User.currentUser.userConfig.limitPropertyStatus.isNullOrBlank()) {
                UploadingActivity.checkData(activity as FragmentActivity, entity.propertyId)
            } else {
                // Hidden again in whichever of catch or collect the flow reaches.
                activity.showLoading()
                (activity.getViewModel() as? HomeViewModel)?.propertyRepository?.propertyIsExistByConfigLimit(entity.customerPropertyId)
                        ?.catch { e ->
                            e.loge(" netErrorCatch ")
                            // Ends as the server's errorMsg or a localized string picked by
                            // exception type; the server's value may be null or blank.
                            var toastMsg: String? = null
                            if (e is ApiException) {
                                // On a dead token only the login event is sent; the return skips
                                // hideLoading and the toast.
                                if (e.tokenDead) {
                                    LocalEventHelp.sendBroadcast("event.login")
                                    return@catch
                                }
                                // An expired token sends a refresh event and still goes on to show
                                // the message.
                                if (e.tokenExpired) {
                                    LocalEventHelp.sendBroadcast("event.refresh_token")
                                }
                                toastMsg = e.errorMsg
                            } else {
                                // Built only to hold the localized message; it is not thrown.
                                val apiException = ApiException()
                                when (e) {
                                    is HttpException -> {
                                        // For example, status 500 or above gives the service-error
                                        // text, and 404 gives the unknown-service-error text.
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
                                toastMsg = apiException.errorMsg
                            }
                            activity.hideLoading()
                            // The message for the exception is shown, or the service-error text if none is set.
                            (toastMsg?.takeIf { it.isNotBlank() } ?: UIUtils.getString(R.string.homeactivity_service_errror)).longToast()
                        }
                        ?.collect { exist ->
                            activity.hideLoading()
                            // A true result means the id is already taken; the dialog's empty
                            // action means no upload starts from here.
                            if (exist) {
                                DlgManager.openOneButton(activity as FragmentActivity, UIUtils.getString(R.string.homeactivity_exist_house_id), ParamCommand { })
                            } else {
                                UploadingActivity.checkData(activity as FragmentActivity, entity.propertyId)
                            }
                        }
            }
        }
    }
}
