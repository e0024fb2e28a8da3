/*
 * Starts a backup upload. It marks the manager WAITING and asks the manager to apply for a backup
 * of packageId. Failures of that request become an ApiException with a user-facing message. Then
 * every status from manager.realPutFile for the returned bean is forwarded to the caller's
 * collector. The catch sits between the request and collect, so it only sees errors from
 * applyBackup; errors raised while realPutFile runs reach the caller unchanged.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.applyBackupBean
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

class PutFileFlowBody(private val manager: KFBackupManager, private val packageId: String, private val filePath: String) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val params = HashMap<String, Any?>()
        params["packageId"] = packageId
        params["userName"] = User.currentUser.userName
        // Set before the request, so a reader of uploadResult sees WAITING while applyBackup is
        // still pending.
        manager.uploadResult = KFBackupManager.BackupStatus.WAITING

        flow<applyBackupBean> {
            emit(manager.applyBackup(packageId))
        }.catch { e ->
            loge(e, " netErrorCatch ")
            if (e is ApiException) {
                if (e.tokenDead) {//被其他用户登录
                    //重新登录
                    LocalEventHelp.sendBroadcast("event.login")
                    // Leaves catch without throwing or emitting, so the flow completes empty: no
                    // status reaches the collector and invoke returns normally.
                    return@catch
                } else if (e.tokenExpired) {//失效
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                }
                // After the broadcast, a token-expired error is rethrown as is; any other
                // ApiException is also rethrown untouched.
                throw e
            }
            var customError = ApiException()
            if (e is HttpException) {
                // For example, a 503 gives the server-error text and a 404 gives the other one.
                customError.errorMsg = if (e.code() >= 500) {
                    Utils.getTopActivityOrApp().getString(R.string.homeactivity_service_errror)//服务器错误
                } else {
                    Utils.getTopActivityOrApp().getString(R.string.vrkanfang_service_unknow_error)//未知错误
                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_data_error)
            } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
                customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_network_error)
            } else {
                customError.errorMsg = Utils.getTopActivityOrApp().getString(R.string.vrkanfang_unknow_error)
            }
            throw customError
        }.collect { bean ->
            manager.realPutFile(bean, filePath).collect { status ->
                collector.emit(status)
            }
        }
    }
}
