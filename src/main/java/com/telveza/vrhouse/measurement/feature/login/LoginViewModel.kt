/*
 * Drives a login screen in which two-way bound fields hold the user name and password, checkUser
 * enables or greys out the login button, and login starts a chain of repository flows on
 * ioDispatcher. The chain runs getAccessToken, then either raises the de-registration reminder or
 * calls afterLogin, whose success runs checkPermission and posts 0, 1 or 2 on loginEvent. Each
 * step posts loading events around its work, and each catch block maps the failure to a token
 * broadcast, a toast or a retry. The serverChanged flag persists across retries, so the
 * ApiException path switches to fallback servers at most once per view model.
 */
package com.telveza.vrhouse.measurement.feature.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.PreEnv
import com.telveza.vrhouse.measurement.data.ProEnv
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.data.repository.refreshPIWhiteList
import com.telveza.vrhouse.measurement.utils.PermissionUtil
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.widget.longToast
import com.telveza.widget.shortToast
import com.ralmedex.stone.R as StoneR
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.putInSp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * userRepository supplies the token, de-registration cancel, post-login and whitelist flows that
 * the methods below chain together.
 */
class LoginViewModel(val userRepository: UserRepository) : BaseViewModel() {
    var userName = ObservableField("")
    var password = ObservableField("")
    /**
     * Reads the versionName of the app's own package once, at construction, and prefixes it with
     * "v ".
     */
    var version = ObservableField(
        "v " + Utils.getApp().packageManager.getPackageInfo(Utils.getApp().packageName, 0).versionName
    )

    /**
     * These four button-state fields are written only by checkUser and init; allowClickLogin stays
     * false until a checkUser call finds valid input.
     */
    val allowClickLogin = ObservableBoolean(false)
    val loginBackgroundColor = ObservableInt()
    val loginElevation = ObservableFloat()
    var changeLoginClickable = ObservableBoolean(true)

    /**
     * Writers run in ioDispatcher coroutines, so every update uses postValue, which is allowed off
     * the main thread where setValue is not.
     */
    val loading = MutableLiveData<Event<Boolean>>(Event(false))
    private val _loginEvent = MutableLiveData<Event<Int>>()
    /**
     * Exposed read-only. checkPermission posts 0 on failure, 1 when the permission check emits
     * false, and 2 when it emits true.
     */
    val loginEvent: LiveData<Event<Int>> = _loginEvent

    /**
     * Posted true only when the token response reports the state "Canceling".
     */
    val showeDeRegisterRemind = MutableLiveData<Event<Boolean>>(Event(false))

    /**
     * Set to true just before the first implicit server switch on the ApiException path and never
     * reset here.
     */
    private var serverChanged = false



    //登录
    val login = Command {
        // With no usable network only a toast is shown. Otherwise toLogin and refreshPIWhiteList
        // each launch their own coroutine, so the whitelist refresh runs alongside login without
        // waiting for it.
        viewModelScope.launch(ioDispatcher) {
            if (!PhoneInfoUtil.checkIsNormalNet()) {
                UIUtils.getString(R.string.app_cannot_connect_internet).shortToast()
            } else {
                toLogin()
                refreshPIWhiteList()
            }
        }
    }

    /**
     * The String parameter is ignored; the button state depends only on the bound fields and the
     * stored agreement flag.
     */
    val checkUser = ParamCommand(Action1<String> {
        val pwdSize = password.get()?.length?:0
        val hasAgree = "UserAgreePrivate".getBooleanInSp()
        val name = userName.get()
        // Parsed as (name?.length ?: 0) <= 0, so a null name counts as empty. Example: name "a"
        // with password "12345" (5 chars) stays disabled, while "123456" enables the button if the
        // agreement flag is true.
        if (name?.length?:0<=0 || pwdSize<=5 || !hasAgree){
            changeLoginClickable.set(false)
            allowClickLogin.set(false)
            loginBackgroundColor.set(UIUtils.getColor(R.color.grayBBBBBB))
            loginElevation.set(0f)
        }else{
            logd("checkUser===")
            // ObservableBoolean notifies only when the value changes, so setting false before true
            // forces a notification even when the field was already true.
            changeLoginClickable.set(false)
            changeLoginClickable.set(true)
            allowClickLogin.set(true)
            loginBackgroundColor.set(UIUtils.getColor(R.color.green28C487))
            // Valid input gets the green colour with elevation 16; invalid input gets grey with
            // elevation 0.
            loginElevation.set(16f)

        }
    })



    init {
        // The starting grey differs from the grayBBBBBB that checkUser sets later for invalid
        // input.
        loginBackgroundColor.set(UIUtils.getColor(R.color.grayDBDBDB))
    }

    internal fun refreshPIWhiteList() {
        // The flow is cold, so collecting it is what runs the refresh; every emitted value is
        // discarded.
        viewModelScope.launch(ioDispatcher) {
            userRepository.refreshPIWhiteList().collect {
            }
        }
    }

    //登录
    internal fun toLogin() {
        viewModelScope.launch(ioDispatcher) {
           // Both fields start as "" and are non-null, but the !! operators throw if either one
           // has been set to null.
           userRepository.getAccessToken(
               userName.get()!!,
               password.get()!!,
               "APP_3.27.2"
           )
               .onStart {
                   // onStart posts loading before the upstream request runs, including on each
                   // retry started by toLogin.
                   loading.postValue(Event(true))
               }
               .catch {
                   // catch handles only upstream failures; once it runs, the flow completes
                   // without emitting, so the collect block below is skipped.
                   loge(it, " netErrorCatch ")
                   if (it is ApiException){
                       // A dead token broadcasts "event.login" and clears loading; no retry and no
                       // toast happen on this path.
                       if (it.tokenDead) {
                           LocalEventHelp.sendBroadcast("event.login")
                           loading.postValue(Event(false))
                       }else{
                           if (it.tokenExpired){
                               // Apart from this broadcast, the expired-token branch applies the
                               // same fallback-or-toast rule as the branch below.
                               LocalEventHelp.sendBroadcast("event.refresh_token")
                               // A failure carrying neither message nor code makes the app switch
                               // to the environment's fallback URLs and run the whole login again,
                               // once per view model. Any other failure instead clears loading and
                               // shows the message.
                               if (it.errorMsg.isBlank() && it.errorCode.isBlank() && !serverChanged) {
                                   //隐士切换服务器
                                   serverChanged = true
                                   // changServer stores the fallback URLs and resets the client
                                   // before toLogin launches a fresh coroutine, so the retry goes
                                   // to the new servers while this catch block simply returns.
                                   changServer()
                                   toLogin()
                               } else {
                                   loading.postValue(Event(false))
                                   it.errorMsg.longToast()
                               }
                           } else {
                               if (it.errorMsg.isBlank() && it.errorCode.isBlank() && !serverChanged) {
                                   //隐士切换服务器
                                   serverChanged = true
                                   changServer()
                                   toLogin()
                               } else {
                                   loading.postValue(Event(false))
                                   it.errorMsg.longToast()
                               }
                           }
                       }



                   } else {
                       // Maps the throwable class to a user message.
                       val apiException = ApiException()
                       // The first matching case wins. An HttpException with code 503 maps to the
                       // service-error string, while 404 maps to the unknown-service-error string.
                       when {
                           it is HttpException -> apiException.errorMsg = run { if (it.code() >= 500) Utils.getTopActivityOrApp()
                               .getString(StoneR.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                               .getString(StoneR.string.vrkanfang_service_unknow_error) }
                           // The three parse exception types share the data-error message.
                           it is JsonParseException || it is JSONException || it is ParseException -> {
                               apiException.errorMsg = Utils.getTopActivityOrApp()
                                   .getString(StoneR.string.vrkanfang_data_error)
                           }
                           // Connection, timeout and unknown-host failures share the network-error
                           // message.
                           it is ConnectException || it is SocketTimeoutException || it is UnknownHostException -> {
                               apiException.errorMsg = Utils.getTopActivityOrApp()
                                   .getString(StoneR.string.vrkanfang_network_error)
                           }
                           else -> {
                               // Any other throwable gets the generic unknown-error message.
                               apiException.errorMsg = Utils.getTopActivityOrApp()
                                   .getString(StoneR.string.vrkanfang_unknow_error)
                           }
                       }

                       // Like the ApiException branch, this shows the error if there is any
                       // message or code, otherwise switches server and retries.
                       if(apiException.errorMsg.isNotBlank() || apiException.errorCode.isNotBlank()){
                           loading.postValue(Event(false))
                           apiException.errorMsg.longToast()
                       } else{
                           //隐士切换服务器
                           changServer()
                           toLogin()
                       }
                   }
               }
               .collect {
                   // "Canceling" stops the login here and raises the reminder. Any other state
                   // keeps loading shown and hands off to afterLogin, whose collect clears it.
                   if(it.state=="Canceling"){
                       loading.postValue(Event(false))
                       showeDeRegisterRemind.postValue(Event(true))
                   }else{
                       loading.postValue(Event(true))
                       afterLogin()
                   }

               }
        }
    }

    /**
     * Has no onStart, so it posts loading itself before starting the request. On success it chains
     * into afterLogin, the same step toLogin takes after a normal token response.
     */
    fun cancelDeRegister() {
        viewModelScope.launch(ioDispatcher) {
            loading.postValue(Event(true))
            // catch and collect here follow the same rules as in toLogin, except that no server
            // switch or retry happens.
            userRepository.cancelDeRegister() .catch {
                loge(it, " netErrorCatch ")
                // Every failure here clears loading; a failure that is no ApiException also shows
                // its message.
                if (it is ApiException){
                    if (it.tokenDead) {
                        LocalEventHelp.sendBroadcast("event.login")
                        loading.postValue(Event(false))
                    }else{
                        if (it.tokenExpired){
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                            loading.postValue(Event(false))
                        } else {
                            loading.postValue(Event(false))
                        }
                        "123KF -> http: it: " + it.errorMsg
                    }



                } else {
                    // The throwable-to-message mapping matches toLogin's, and the message is
                    // always shown as a toast.
                    val apiException = ApiException()
                    when {
                        it is HttpException -> apiException.errorMsg = run { if (it.code() >= 500) Utils.getTopActivityOrApp()
                            .getString(StoneR.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                            .getString(StoneR.string.vrkanfang_service_unknow_error) }
                        it is JsonParseException || it is JSONException || it is ParseException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_data_error)
                        }
                        it is ConnectException || it is SocketTimeoutException || it is UnknownHostException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_network_error)
                        }
                        else -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_unknow_error)
                        }
                    }

                    // Loading is cleared before the toast, so the spinner does not outlive the
                    // error.
                    loading.postValue(Event(false))
                    apiException.errorMsg.longToast()
                }
            }.collect {
                loading.postValue(Event(true))
                afterLogin()
            }
        }
    }

    /**
     * Can be reached from toLogin or cancelDeRegister. On success it clears loading and starts
     * checkPermission. On failure it always clears loading, but only failures that are no
     * ApiException show a toast.
     */
    fun afterLogin() {
        viewModelScope.launch(ioDispatcher) {
            userRepository.afterLogin().catch {
                loge(it, " netErrorCatch ")
                // The dead-token case broadcasts "event.login", the expired-token case broadcasts
                // "event.refresh_token", and the remaining ApiException case only clears loading.
                if (it is ApiException){
                    if (it.tokenDead) {
                        LocalEventHelp.sendBroadcast("event.login")
                        loading.postValue(Event(false))
                    }else{
                        if (it.tokenExpired){
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                            loading.postValue(Event(false))
                        } else {
                            loading.postValue(Event(false))
                        }
                    }



                } else {
                    val apiException = ApiException()
                    when {
                        it is HttpException -> apiException.errorMsg = run { if (it.code() >= 500) Utils.getTopActivityOrApp()
                            .getString(StoneR.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                            .getString(StoneR.string.vrkanfang_service_unknow_error) }
                        it is JsonParseException || it is JSONException || it is ParseException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_data_error)
                        }
                        it is ConnectException || it is SocketTimeoutException || it is UnknownHostException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_network_error)
                        }
                        else -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_unknow_error)
                        }
                    }

                    loading.postValue(Event(false))
                    apiException.errorMsg.longToast()

                }
            }
                .collect{
                    // Loading is cleared here, not in checkPermission, which never touches
                    // loading.
                    loading.postValue(Event(false))
                    checkPermission()
                }
        }
    }

    /**
     * Selects fallback URLs by the runtime type of KFRetrofitClient.env: ProEnv, PreEnv, or any
     * other value. Each branch stores the same four preference keys.
     */
    internal fun changServer() {
        when(KFRetrofitClient.env){
            //正式
            is ProEnv -> {
                // The URL is passed first and the KFConstants key second.
                putInSp("https://userapi-master.company.example", KFConstants.WEB_API)
                putInSp(
                    "http://webresource.company.example/commonLib/captureAIPackage/android_map_new.json",
                    KFConstants.AI_PACKAGE
                )
                putInSp("http://graphprocess.company.example:5010", KFConstants.FLOOR_API)
                putInSp("https://ai.company.example", KFConstants.AI_API)

            }
            is PreEnv -> {
                putInSp("https://userapi-master-ppe.company.example", KFConstants.WEB_API)
                putInSp(
                    "http://webresource.company.example/commonLib/captureAIPackage/android_map_new.json",
                    KFConstants.AI_PACKAGE
                )
                // PreEnv and the default branch differ only in the WEB_API value.
                putInSp("http://203.0.113.10:5010", KFConstants.FLOOR_API)
                putInSp("https://ai.company.example", KFConstants.AI_API)
            }
            else -> {
                putInSp("https://userapi-master-test.company.example", KFConstants.WEB_API)
                putInSp(
                    "http://webresource.company.example/commonLib/captureAIPackage/android_map_new.json",
                    KFConstants.AI_PACKAGE
                )
                putInSp("http://203.0.113.10:5010", KFConstants.FLOOR_API)
                putInSp("https://ai.company.example", KFConstants.AI_API)
            }
        }

        //重置服务器
        KFRetrofitClient.resetServerUrl()
    }

    //检查权限
    fun checkPermission() {
        // Failures from the permission flow post 0, except a dead-token ApiException, which only
        // broadcasts and posts nothing.
        viewModelScope.launch(ioDispatcher) {
            PermissionUtil.checkAllPermission().catch {
                loge(it, " netErrorCatch ")

                // An expired token and any other ApiException both post 0 without a toast; only
                // the expired case also broadcasts.
                if (it is ApiException){
                    if (it.tokenDead) {
                        LocalEventHelp.sendBroadcast("event.login")
                    }else{
                        if (it.tokenExpired){
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                            _loginEvent.postValue(Event(0))
                        } else {
                            _loginEvent.postValue(Event(0))
                        }
                    }


                } else {
                    // Uses the same throwable-to-message mapping as the other methods, followed by
                    // a 0 event and a toast.
                    val apiException = ApiException()
                    when {
                        it is HttpException -> apiException.errorMsg = run { if (it.code() >= 500) Utils.getTopActivityOrApp()
                            .getString(StoneR.string.homeactivity_service_errror) else Utils.getTopActivityOrApp()
                            .getString(StoneR.string.vrkanfang_service_unknow_error) }
                        it is JsonParseException || it is JSONException || it is ParseException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_data_error)
                        }
                        it is ConnectException || it is SocketTimeoutException || it is UnknownHostException -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_network_error)
                        }
                        else -> {
                            apiException.errorMsg = Utils.getTopActivityOrApp()
                                .getString(StoneR.string.vrkanfang_unknow_error)
                        }
                    }

                    _loginEvent.postValue(Event(0))
                    apiException.errorMsg.longToast()

                }

            }
                .collect {
                // Maps the emitted Boolean to the event code, with true giving 2 and false giving
                // 1.
                _loginEvent.postValue(Event(if (it) 2 else 1))
            }
        }
    }

}
