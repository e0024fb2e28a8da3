/*
 * Sends the account deregistration request and reports the outcome to observers as an
 * Event<Boolean> through deleteResult. delete() collects the repository flow on ioDispatcher.
 * Errors become either an auth broadcast or a localized toast, and most of them then post false. A
 * true value is posted only when the response map's "state" equals "Canceling". The LiveData
 * starts out holding Event(false), so an observer attached before delete() runs receives a false
 * event.
 */
package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

class DeleteAccountViewModel(val repository: UserRepository) : BaseViewModel() {

    //注销的返回值
    val deleteResult: MutableLiveData<Event<Boolean>> = MutableLiveData(Event<Boolean>(false))

    /**
     * Each call starts a new request. Nothing prevents two calls from running at once, and each
     * one posts its own result.
     */
    fun delete() {
        // The coroutine is tied to viewModelScope, so clearing the ViewModel cancels a request
        // that is still in flight.
        viewModelScope.launch(ioDispatcher) {
            repository.deRegister()
                .catch { e ->
                    loge(e, " netErrorCatch ")
                    // ApiException carries the token flags from the data layer. No toast is shown
                    // for this branch.
                    if (e is ApiException) {
                        if (e.tokenDead) {
                            // When the token is dead, a login event is broadcast and the catch
                            // block returns early, so deleteResult is not updated.
                            LocalEventHelp.sendBroadcast("event.login")
                            // Login is required again, so no result is posted
                            return@catch
                        } else if (e.tokenExpired) {
                            // After the refresh broadcast, control falls through and false is
                            // still posted below.
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                        }
                    } else {
                        // Any other exception is wrapped in a new ApiException only to hold the
                        // message that is toasted.
                        val error = ApiException()
                        when (e) {
                            is HttpException -> {
                                // Status 500 and above maps to the service error text. For
                                // example, 503 gives the service error and 404 gives the
                                // unknown-error text.
                                val msg = if (e.code() >= 500) {
                                    Utils.getTopActivityOrApp()
                                        .getString(R.string.homeactivity_service_errror)
                                } else {
                                    Utils.getTopActivityOrApp()
                                        .getString(R.string.vrkanfang_service_unknow_error)
                                }
                                error.errorMsg = msg
                            }
                            is JsonParseException, is JSONException, is ParseException -> {
                                error.errorMsg =
                                    Utils.getTopActivityOrApp()
                                        .getString(R.string.vrkanfang_data_error)
                            }
                            is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                                error.errorMsg =
                                    Utils.getTopActivityOrApp()
                                        .getString(R.string.vrkanfang_network_error)
                            }
                            else -> {
                                error.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
                            }
                        }
                        // The toast is shown only for non-ApiException errors, since error exists
                        // only in this branch.
                        error.errorMsg.longToast()
                    }
                    // This line is reached for every error except a dead token.
                    deleteResult.postValue(Event(false))
                }.collect { map ->
                    //主线程操作数据
                    withContext(Dispatchers.Main) {
                        // Any other state, including a missing "state" key, counts as failure and
                        // also shows a fixed toast.
                        if (map["state"] == "Canceling") {
                            // postValue is used even though this runs on Main, so delivery to
                            // observers happens on a later main-thread pass.
                            deleteResult.postValue(Event(true))
                        } else {
                            deleteResult.postValue(Event(false))
                            "deRegister error".longToast()
                        }
                    }
                }
        }
    }
}
