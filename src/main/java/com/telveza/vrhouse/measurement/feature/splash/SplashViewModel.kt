/*
 * Turns an incoming call-up URI into session and capture settings, signs in, and checks the
 * installed and remote app versions for the splash screen. processCallUpParams writes the token
 * and host-specific fields into User.currentUser and ThirdCaptureHelper, then calls toLogin, which
 * runs repository.loginFlow on the IO dispatcher and posts the outcome to
 * processCallUpParamsFinished. checkAppVersion first logs out and deletes a stored file when the
 * saved version is missing or older than the build, then fetches remote version info and posts a
 * result map to processNewVersion. Both network flows map failures to localized messages, and on a
 * dead token they broadcast "event.login" and post nothing.
 */
package com.telveza.vrhouse.measurement.feature.splash

import com.telveza.vrhouse.measurement.BuildConfig
import com.telveza.vrhouse.measurement.data.KFConstants
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.DevEnv
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.PreEnv
import com.telveza.vrhouse.measurement.data.TestEnv
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.VersionBean
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.utils.ThirdCaptureHelper
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.R as StoneR
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.getStringInSp
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.putInSp
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException

class SplashViewModel(val repository: UserRepository, private val propertyRepository: PropertyRepository) : BaseViewModel() {

    /**
     * Posted from a background coroutine with postValue; first is true when loginFlow emitted,
     * second holds the error text and is empty on success.
     */
    var processCallUpParamsFinished = MutableLiveData<Pair<Boolean, String>>()
    var progressText = ObservableField("")
    /**
     * On success first is true and the map carries the keys result, url, msg, versionName and
     * mustUpdate; on any posted failure first is false and the map is empty.
     */
    var processNewVersion = MutableLiveData<Pair<Boolean, Map<String, Any>>>()


    /**
     * Clears the property list for the "wait for upload" label and then reloads it; both calls run
     * in order inside one coroutine, so the reload starts after the clear.
     */
    fun refresh() {
        val waitText = UIUtils.getString(R.string.app_wait_for_upload)
        viewModelScope.launch {
            propertyRepository.clear(waitText)
            propertyRepository.getPropertyList(type = waitText)
        }
    }

    /**
     * Reads the URI's query parameters by host, stores them in shared singletons, and always ends
     * by starting login, whatever the host is.
     */
    fun processCallUpParams(data: Uri) {
        logd("processCallUpParams into")
        // Resets per-call state, so an extraData value left by an earlier precapture or
        // haofangtong call-up does not carry over into a later one.
        ThirdCaptureHelper.hadDeal = false
        ThirdCaptureHelper.extraData = ""
        // Applies to every host, so a capture link that carries a token also replaces the current
        // user token.
        data.getQueryParameter("token")?.let { User.currentUser.userToken = it }
        // With a null host no branch runs, but login still starts below.
        data.host?.run {
            when (this) {
                "login" -> {
                    data.getQueryParameter("refreshtoken")?.let { User.currentUser.userRefreshToken = it }
                }
                "capture" -> {
                    logd("capture into")
                    ThirdCaptureHelper.propertyName = data.getQueryParameter("houseName") ?: ""
                    ThirdCaptureHelper.customPropertyId = data.getQueryParameter("customerHouseId") ?: ""
                    // A missing or non-integer value such as "abc" falls back to 148; orientation
                    // falls back to 0 in the same way.
                    ThirdCaptureHelper.cameraHeight = data.getQueryParameter("cameraHeight")?.toIntOrNull() ?: 148
                    ThirdCaptureHelper.orientation = data.getQueryParameter("orientation")?.toIntOrNull() ?: 0
                    ThirdCaptureHelper.propertyId = data.getQueryParameter("packageId") ?: ""
                }
                "precapture" -> {
                    logd("precapture into")
                    ThirdCaptureHelper.thirdEnum = ThirdCaptureHelper.ThirdEnum.QIAO_FANG

                    ThirdCaptureHelper.customPropertyId = data.getQueryParameter("customerHouseId") ?: ""
                    ThirdCaptureHelper.propertyName = data.getQueryParameter("houseName") ?: ""
                    ThirdCaptureHelper.extraData = data.getQueryParameter("additionalData") ?: ""
                }
                "haofangtong" -> {
                    logd("haofangtong into -> ${data.getQueryParameter("brokerId")}")
                    /**
                     * 没有 refreshToken 时回退使用 token
                     */
                    data.getQueryParameter("refreshToken")?.let { User.currentUser.userRefreshToken = it } ?: data.getQueryParameter("token")?.let { User.currentUser.userRefreshToken = it }

                    ThirdCaptureHelper.thirdEnum = ThirdCaptureHelper.ThirdEnum.HAO_FANG_TONG

                    ThirdCaptureHelper.customPropertyId = data.getQueryParameter("customerHouseId") ?: ""
                    ThirdCaptureHelper.propertyName = data.getQueryParameter("houseName") ?: ""
                    val gson = Gson()
                    val map = HashMap<String, String>()
                    map["brokerId"] = data.getQueryParameter("brokerId") ?: ""
                    // Stores the broker id as a JSON object, e.g. brokerId 42 gives
                    // {"brokerId":"42"}, and a missing id gives {"brokerId":""}.
                    ThirdCaptureHelper.extraData = gson.toJson(map)
                    PropertyDataUtil.recordPropertyStateChange("haofangtong into: brokerId -> ${ThirdCaptureHelper.extraData}")
                }
                else -> Unit
            }
        }
        logd("processCallUpParams success")
        // Runs after every field is written, so the login result is observed only once the capture
        // settings are in place.
        toLogin()
    }

    /**
     * Collects loginFlow on the IO dispatcher and reports through processCallUpParamsFinished;
     * errors thrown by the flow are handled in catch instead of crashing the coroutine.
     */
    private fun toLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.loginFlow()
                .catch { e ->
                    loge(e, " netErrorCatch ")
                    if (e is ApiException) {
                        // A dead token sends the login broadcast and returns without posting, so
                        // observers of processCallUpParamsFinished receive no result for this
                        // attempt.
                        if (e.tokenDead) {
                            LocalEventHelp.sendBroadcast("event.login")
                            return@catch
                        }
                        // An expired token sends the refresh broadcast and still falls through to
                        // post a failure with the server's message.
                        if (e.tokenExpired) {
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                        }
                        processCallUpParamsFinished.postValue(Pair(false, e.errorMsg))
                    } else {
                        var apiException = ApiException()
                        when (e) {
                            is HttpException -> {
                                // Server errors (code 500 and above, e.g. 503) get the
                                // service-error text, while other HTTP codes such as 404 get the
                                // unknown-service-error text.
                                apiException.errorMsg = if (e.code() >= 500) {
                                    Utils.getTopActivityOrApp().getString(StoneR.string.homeactivity_service_errror)
                                } else {
                                    Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_service_unknow_error)
                                }
                            }
                            is JsonParseException, is JSONException, is ParseException -> {
                                apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_data_error)
                            }
                            is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                                apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_network_error)
                            }
                            else -> {
                                apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_unknow_error)
                            }
                        }
                        processCallUpParamsFinished.postValue(Pair(false, apiException.errorMsg))
                    }
                }.collect {
                    processCallUpParamsFinished.postValue(Pair(true, ""))
                }
        }
    }

    /**
     * Returns true when the build's version name is newer than the stored one, compared part by
     * part, e.g. stored 1.2.9 and build 1.3.0 give true at the second part; each part must parse
     * as an integer, or toInt throws.
     */
    private fun compareVersion(): Boolean {
        val localV = KFConstants.CURRENT_LOCAL_VERSION.getStringInSp().split(".").map { it.toInt() }
        val remoteV = BuildConfig.VERSION_NAME.split(".").map { it.toInt() }
        // Only three-part versions are compared; any other shape, such as stored "1.2" against
        // build "1.2.3", skips to the final return true.
        if (localV.size == remoteV.size && localV.size == 3) {
            if (remoteV[0] > localV[0]) {
                return true
            } else if (remoteV[0] == localV[0]) {
                if (remoteV[1] > localV[1]) {
                    return true
                } else if (remoteV[1] == localV[1]) {
                    if (remoteV[2] > localV[2]) {
                        return true
                    }
                }
            }
            // Reached when the versions are equal or the stored one is newer, e.g. 2.0.0 stored
            // against build 1.9.9.
            return false
        }
        return true
    }

    fun checkAppVersion() {
        // The contains check short-circuits, so compareVersion only parses a stored version that
        // exists.
        if (!SPUtil.contains(KFConstants.CURRENT_LOCAL_VERSION) || compareVersion()) {
            User.logout(true)
            val pa2 = File(PropertyDataUtil.PAV2_WhiteListPath)
            if (pa2.exists()) pa2.delete()
            // Saves the build version under the key, so the next start compares equal and skips
            // this reset.
            putInSp(BuildConfig.VERSION_NAME, KFConstants.CURRENT_LOCAL_VERSION)
        }

        // DevEnv is matched by type and TestEnv by equality, and both become "Test"; any other
        // environment sends an empty label.
        val env = when (KFRetrofitClient.env) {
            is DevEnv, TestEnv -> "Test"
            is PreEnv -> "Pre"
            else -> ""
        }

        viewModelScope.launch(Dispatchers.IO) {
            flow<VersionBean> {
                val resp = KFRetrofitClient.getService().getVersionInfo(true, "123kanfang", "Android", env)
                // The response is passed to handleResponse together with this flow collector, and
                // its outcome either reaches collect below or goes to catch.
                handleResponse(this, resp)
            }.catch { e ->
                loge(e, " netErrorCatch ")
                if (e is ApiException) {
                    if (e.tokenDead) {
                        LocalEventHelp.sendBroadcast("event.login")
                        return@catch
                    }
                    if (e.tokenExpired) {
                        LocalEventHelp.sendBroadcast("event.refresh_token")
                    }
                    // Every failure apart from a dead token posts false with an empty map,
                    // whatever the cause.
                    processNewVersion.postValue(Pair(false, hashMapOf()))
                } else {
                    var apiException = ApiException()
                    when (e) {
                        is HttpException -> {
                            apiException.errorMsg = if (e.code() >= 500) {
                                Utils.getTopActivityOrApp().getString(StoneR.string.homeactivity_service_errror)
                            } else {
                                Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_service_unknow_error)
                            }
                        }
                        is JsonParseException, is JSONException, is ParseException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_data_error)
                        }
                        is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_network_error)
                        }
                        else -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp().getString(StoneR.string.vrkanfang_unknow_error)
                        }
                    }
                    processNewVersion.postValue(Pair(false, hashMapOf()))
                }
            }.collect { it ->
                val newVer = it.versionCode.toInt() > BuildConfig.VERSION_CODE
                processNewVersion.postValue(Pair(true, hashMapOf<String, Any>().apply {
                    put("result", newVer)
                    put("url", it.updateUrl)
                    // Picks the Chinese message when the default locale's language contains "zh",
                    // and the English message otherwise.
                    put("msg", if (Locale.getDefault().language.contains("zh")) it.message_zh else it.message_en)
                    put("versionName", it.versionName)
                    put("mustUpdate", it.must)
                }))
            }
        }
    }

}
