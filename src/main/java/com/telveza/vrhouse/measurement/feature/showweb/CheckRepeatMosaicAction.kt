/*
 * Takes a Boolean choice and stores it on the property entity as needMosaic. Then, inside the
 * activity's ioRun block, it asks the repository whether the customer property already exists, but
 * only when the current user's config has a limitPropertyStatus. A property that is found opens a
 * one-button dialog wired to CheckRepeatOnCloudPairAction3. If none is found, or no limit is
 * configured, UploadingActivity.checkData runs through uiRun. Flow errors turn into login or
 * token-refresh broadcasts and long toasts.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.google.gson.JsonParseException
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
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

internal class CheckRepeatMosaicAction(
    private val entity: KFPropertyListEntity,
    private val activity: Show123WebActivity
) : Action1<Boolean> {
    override fun call(t: Boolean) {
        // The flag is written before any check, so it stays set even when the existence query
        // fails or the dialog is shown instead of checkData.
        entity.needMosaic = t

        activity.ioRun {
            // Only a non-blank limitPropertyStatus turns on the existence check; null, empty or
            // whitespace-only values go straight to checkData.
            if (!User.currentUser.userConfig.limitPropertyStatus.isNullOrBlank()){
                // If viewModel or propertyRepository is null, the chain yields null, so neither
                // catch nor collect runs and nothing further happens for this call.
                activity.viewModel?.propertyRepository?.propertyIsExistByConfigLimit(entity.customerPropertyId)
                    ?.catch { e ->
                        loge(e, " netErrorCatch ")
                        if (e is ApiException) {
                            // A dead token only triggers a new login, without the error toast
                            if (e.tokenDead) {
                                LocalEventHelp.sendBroadcast("event.login")
                                return@catch
                            }
                            if (e.tokenExpired) {
                                LocalEventHelp.sendBroadcast("event.refresh_token")
                            }
                        } else {
                            // A throwable that is not an ApiException gets a fresh ApiException
                            // only to carry a localized message, picked by the throwable's type.
                            val apiEx = ApiException()
                            when (e) {
                                is HttpException -> {
                                    // HTTP codes of 500 and above give the service-error text; any
                                    // lower code, for example 404, gives the unknown-service-error
                                    // text.
                                    apiEx.errorMsg = if (e.code() >= 500) Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                }

                                is JsonParseException, is JSONException, is ParseException -> apiEx.errorMsg =
                                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)

                                is ConnectException, is SocketTimeoutException, is UnknownHostException -> apiEx.errorMsg =
                                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)

                                else -> apiEx.errorMsg = Utils.getTopActivityOrApp()
                                    .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                            }
                            apiEx.errorMsg?.longToast()
                            // Returning here also lets the line below read errorMsg, because past
                            // this point e is smart-cast to ApiException.
                            return@catch
                        }
                        // Every ApiException except a dead token ends here, with its message, or
                        // the service-error toast when that is blank.
                        (e.errorMsg.takeIf { it.isNotBlank() } ?: UIUtils.getString(R.string.homeactivity_service_errror)).longToast()
                    }
                    ?.collect { exists -> activity.uiRun {
                        // A true result means the property is already on record; the dialog's
                        // button hands a Pair<Int,String> to CheckRepeatOnCloudPairAction3.
                        if (exists){
                            DlgManager.openOneButton(
                                activity,
                                UIUtils.getString(R.string.homeactivity_exist_house_id),
                                ParamCommand<Pair<Int,String>>(CheckRepeatOnCloudPairAction3)
                            )
                        }else{
                            UploadingActivity.checkData(activity,entity.propertyId)
                        }
                    } }
            }else{
                // Same checkData call as the not-found branch, still routed through uiRun.
                activity.uiRun { UploadingActivity.checkData(activity,entity.propertyId) }
            }

        }
    }

}
