/*
 * Turns a failure of the backup work into a FAILED status for the outer collector. An ApiException
 * keeps its own errorMsg, while any other error gets a localized message chosen by its type from
 * string resources. Token errors also send a local broadcast. Every FAILED is stored in the
 * manager's uploadResult before it is emitted.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.google.gson.JsonParseException
import com.ralmedex.stone.R
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

import retrofit2.HttpException

// Maps an error of the backup request to a FAILED status, stores it as the upload result and emits it
internal class PutFileErrorHandler(
    private val scope: PutFileScope,
    private val collector: FlowCollector<Any?>,
) {

    suspend fun handle(e: Throwable) {
        loge(e, " netErrorCatch ")
        if (e is ApiException) {
            // A dead token only triggers the login broadcast: nothing is emitted and uploadResult
            // keeps its previous value, so the collector gets no final status in this case.
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
            } else {
                // Expired tokens and all other ApiExceptions both store and emit FAILED with the
                // exception's errorMsg. The expired case only adds the refresh broadcast first.
                if (e.tokenExpired) {
                    LocalEventHelp.sendBroadcast("event.refresh_token")
                    scope.manager.uploadResult = KFBackupManager.BackupStatus.FAILED(e.errorMsg)
                    collector.emit(scope.manager.uploadResult)
                } else {
                    scope.manager.uploadResult = KFBackupManager.BackupStatus.FAILED(e.errorMsg)
                    collector.emit(scope.manager.uploadResult)
                }
            }
        } else {
            // A fresh ApiException is used only to carry the chosen errorMsg. The original
            // exception appears only in the log line above.
            val api = ApiException()
            when (e) {
                is HttpException -> {
                    // Codes of 500 and up, such as 503, pick homeactivity_service_errror. Lower
                    // codes, such as 404, pick vrkanfang_service_unknow_error.
                    val errString = if (e.code() >= 500) {
                        Utils.getTopActivityOrApp()
                            .getString(R.string.homeactivity_service_errror)
                    } else {
                        Utils.getTopActivityOrApp()
                            .getString(R.string.vrkanfang_service_unknow_error)
                    }
                    api.errorMsg = errString
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    val errString = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_data_error)
                    api.errorMsg = errString
                }

                is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                    val errString = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_network_error)
                    api.errorMsg = errString
                }

                else -> {
                    // Any error type not matched above falls back to vrkanfang_unknow_error.
                    val errString = Utils.getTopActivityOrApp()
                        .getString(R.string.vrkanfang_unknow_error)
                    api.errorMsg = errString
                }
            }
            // uploadResult is set before the emit, so it already holds this FAILED when the
            // collector runs.
            scope.manager.uploadResult = KFBackupManager.BackupStatus.FAILED(api.errorMsg)
            collector.emit(scope.manager.uploadResult)
        }
    }
}
