/*
 * Reacts to each status of the file upload. WAITING, RUNNING and FAILED go straight to the outer
 * collector of the owning PutFileBeanCollector. A SUCCEEDED starts a follow-up flow built from
 * putFileSucceededFlow. Each value that flow emits gives the local property of the scope's package
 * a new task state and then reports SUCCEEDED with the bean's upload path. Errors of the follow-up
 * flow are mapped to FAILED as PutFileErrorHandler maps them, but uploadResult is not stored.
 */
package com.telveza.vrhouse.measurement.feature.backup

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.entity.applyBackupBean
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.json.JSONException

import retrofit2.HttpException

internal class PutFileStatusCollector(
    val bean: applyBackupBean,
    private val beanCollector: PutFileBeanCollector,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for anything that is not a BackupStatus. A status
        // matching none of the branches below is dropped, since the when has no else.
        val status = value as KFBackupManager.BackupStatus
        val collector = beanCollector.collector
        when {
            // The incoming SUCCEEDED is not forwarded itself. The outer collector only sees a
            // SUCCEEDED built from the bean, and only once the follow-up flow emits.
            status is KFBackupManager.BackupStatus.SUCCEEDED -> flow(putFileSucceededFlow(this))
                .catch { e ->
                    loge(e, " netErrorCatch ")
                    // This catch sees only errors of the follow-up flow. An exception thrown while
                    // reading or saving the property, or by the outer collector, passes through
                    // it. Its emits go to the outer collector directly and skip the Unit collector
                    // below.
                    if (e is ApiException) {
                        // A dead token only sends the login broadcast and emits nothing, so the
                        // outer collector gets no final status for this upload.
                        if (e.tokenDead) {
                            LocalEventHelp.sendBroadcast("event.login")
                        } else {
                            if (e.tokenExpired) {
                                LocalEventHelp.sendBroadcast("event.refresh_token")
                                collector.emit(KFBackupManager.BackupStatus.FAILED(e.errorMsg))
                            } else {
                                collector.emit(KFBackupManager.BackupStatus.FAILED(e.errorMsg))
                            }
                        }
                    } else {
                        val api = ApiException()
                        when (e) {
                            is HttpException -> {
                                // A code such as 502 picks homeactivity_service_errror, while a
                                // code such as 403 picks vrkanfang_service_unknow_error.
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
                                val errString = Utils.getTopActivityOrApp()
                                    .getString(R.string.vrkanfang_unknow_error)
                                api.errorMsg = errString
                            }
                        }
                        // The mapped FAILED goes only to the outer collector, and the manager's
                        // uploadResult is left unchanged.
                        collector.emit(KFBackupManager.BackupStatus.FAILED(api.errorMsg))
                    }
                }.collect(object : FlowCollector<Unit> {
                    // Runs once for each Unit the follow-up flow emits. With zero emits no
                    // SUCCEEDED is reported. With two emits the property is updated and SUCCEEDED
                    // is reported twice.
                    override suspend fun emit(value: Unit) {
                        val model =
                            PropertyDataUtil.readProperty(beanCollector.scope.packageId)
                        // A missing property is skipped without error, and SUCCEEDED is still
                        // reported.
                        if (model != null) {
                            // Store the new task state for the local property
                            model.taskState = 10007
                            PropertyDataUtil.savePropertyInfo(model.id, model)
                        }
                        // A null uploadPath is reported as an empty string.
                        collector.emit(
                            KFBackupManager.BackupStatus.SUCCEEDED(
                                bean.uploadPath ?: ""
                            )
                        )
                    }
                })

            // These statuses are forwarded unchanged, including the FAILED that
            // PutFileBeanCollector emits from its own catch.
            status is KFBackupManager.BackupStatus.WAITING -> collector.emit(status)
            status is KFBackupManager.BackupStatus.RUNNING -> collector.emit(status)
            status is KFBackupManager.BackupStatus.FAILED -> collector.emit(status)
        }
    }
}
