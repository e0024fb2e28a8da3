/*
 * Brings the current user's locally stored property records in line with task states from the
 * server. It joins the local packageIds into a comma-separated list and requests their states
 * through localPropertyStatesFlow. Each returned task then rewrites the local taskState, updates
 * capture data, or deletes the record. Request and parse failures are mapped to an ApiException
 * with a localized message and only logged, and dead or expired tokens send login or token-refresh
 * broadcasts. Reminders for cancelled or nearly expired tasks are appended to needRemindDataList,
 * which this code adds to but never clears.
 */
package com.telveza.vrhouse.measurement.data.repository

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.BuildConfig
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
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
 * Suspends until the state flow, and any requirement flows started inside it, have finished
 * collecting.
 */
suspend fun PropertyRepository.refreshLocalPropertyFromNet() {
    //拼接当前用户本地记录的 packageId，以逗号分隔
    val sb = StringBuilder()
    // A null list appends nothing, so sb stays empty. Records with packageIds a and b give "a,b,".
    PropertyDataUtil.getPropertyListByName(User.currentUser.userName)?.forEach {
        sb.append(it.packageId).append(",")
    }
    val nIds = if (TextUtils.isEmpty(sb.toString())) {
        ""
    } else {
        // Drops the trailing comma, so "a,b," becomes "a,b". This branch only runs when sb is
        // non-empty, so the index is never negative.
        sb.deleteCharAt(sb.length - 1)
        sb.toString()
    }

    logd("refresh===run refreshLocalPropertyFromNet")
    // With no local records there is no request and no local change.
    if (nIds.isNotBlank()) {

        // catch only handles failures from upstream of it. Exceptions thrown inside the collect
        // block below are not handled here and propagate to the caller.
        localPropertyStatesFlow(nIds).catch {
            loge(it, " netErrorCatch ")
            val exception = if (it is ApiException) {
                // A dead token broadcasts a login event and leaves the lambda early, so the log at
                // the end of this block is skipped.
                if (it.tokenDead) {
                    LocalEventHelp.sendBroadcast("event.login")
                    return@catch
                } else {
                    // An expired token still falls through, and the original exception is logged.
                    if (it.tokenExpired) {
                        LocalEventHelp.sendBroadcast("event.refresh_token")
                    }
                    it
                }
            } else {
                // Errors that are not ApiException are wrapped in a fresh ApiException whose
                // message is chosen by exception type.
                val apiException = ApiException()
                when (it) {
                    is HttpException -> {
                        // Status 500 or above uses the service-error text; for example, 404 gets
                        // the unknown-error text.
                        apiException.errorMsg = if (it.code() >= 500)
                            Utils.getTopActivityOrApp()
                                .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                        else {
                            Utils.getTopActivityOrApp()
                                .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                        }
                    }
                    is JsonParseException, is JSONException, is ParseException -> {
                        //数据解析出错
                        apiException.errorMsg =
                            Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                    }
                    is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                        //网络连接出错
                        apiException.errorMsg =
                            Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                    }
                    else -> {
                        //未知错误
                        apiException.errorMsg = Utils.getTopActivityOrApp()
                            .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                    }
                }
                apiException
            }

            // The mapped message is only logged. Nothing is rethrown, so a failed request ends the
            // sync quietly.
            logd("refreshLocalPropertyFromNet error -> ${exception.errorMsg}")
        }.collect {
            // 按服务器返回的任务状态码同步本地记录
            it.forEach { beanTask ->
                when (beanTask.taskState) {
                    in (52000..100000) -> {
                        // Codes 52000..100000 set local state 10004, but only when FLAVOR_company
                        // differs from FLAVOR. The record is written only if its state actually
                        // changes.
                        if (BuildConfig.FLAVOR_company != BuildConfig.FLAVOR) {
                            PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                                if (localProperty.taskState != 10004) {
                                    localProperty.taskState = 10004
                                    PropertyDataUtil.savePropertyInfo(
                                        beanTask.packageId,
                                        localProperty
                                    )
                                }
                            }
                        }
                    }
                    //已取消
                    51000 -> {
                        // Code 51000 (cancelled) does nothing when no local record exists.
                        PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                            //没有房间的记录直接删除
                            if (localProperty.roomSize == 0) {
                                // A record with no rooms is deleted and the deletion logged.
                                // return@let then skips the state update below.
                                PropertyDataUtil.deleteKFProperty(
                                    beanTask.packageId
                                )
                                PropertyDataUtil.recordPropertyStateChange(
                                    "delete property (from state:${beanTask.taskState}) -> ${beanTask.packageId}"
                                )
                                return@let
                            }
                            // Only local states 10001, 10002 and 10006 move to 10006; any other
                            // local state is left alone.
                            if (localProperty.taskState == 10001
                                || localProperty.taskState == 10002
                                || localProperty.taskState == 10006
                            ) {
                                localProperty.taskState = 10006
                                // The save uses localProperty.id rather than beanTask.packageId. A
                                // record already at 10006 is saved again, and the reminder is
                                // re-added on every sync.
                                localProperty.let { _ ->
                                    PropertyDataUtil.savePropertyInfo(
                                        localProperty.id,
                                        localProperty
                                    )
                                    needRemindDataList.add(
                                        Pair(
                                            UIUtils.getString(R.string.already_cancel),
                                            localProperty.name
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Code 50000 deletes the record without reading it first, so the change is
                    // logged even when nothing was stored locally.
                    50000 -> {
                        PropertyDataUtil.deleteKFProperty(beanTask.packageId)
                        PropertyDataUtil.recordPropertyStateChange(
                            "delete property (from state:${beanTask.taskState}) -> ${beanTask.packageId}"
                        )
                    }
                    in (20000..49999) -> {
                        // Codes 20000..49999 map to local state 10003, written only when it
                        // differs.
                        PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                            if (localProperty.taskState != 10003) {
                                localProperty.taskState = 10003
                                PropertyDataUtil.savePropertyInfo(
                                    beanTask.packageId,
                                    localProperty
                                )
                            }
                        }
                    }
                    in (9000..9000) -> {

                        // Only code 9000 reaches here. A null server captureState becomes "", and
                        // the record is saved on every sync whether or not anything changed.
                        PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                            localProperty.captureState = beanTask.captureState ?: ""
                            PropertyDataUtil.savePropertyInfo(
                                beanTask.packageId,
                                localProperty
                            )

                            //即将超时，加入提醒列表
                            if (beanTask.captureState == "Near") {
                                // A captureState of exactly "Near" adds a nearly-out-of-time
                                // reminder with the record's name.
                                needRemindDataList.add(
                                    Pair(
                                        UIUtils.getString(R.string.almost_out_time),
                                        localProperty.name
                                    )
                                )
                            }
                        }

                        // Requirement fetching depends on the user config. The flow is collected
                        // inline, so it finishes before the next task in the list is handled.
                        if (User.currentUser.userConfig.enableAppRequirements) {
                            beanTask.requirementFlow()
                                .catch(requirementFlowErrorHandler())
                                .collect {
                                    // The pair carries type entries first and requirement entries
                                    // second. Only the first element of each list is applied.
                                    val types = it.first
                                    val requirements = it.second
                                    if (types.isNotEmpty()) {
                                        // The record is looked up by the packageId in the returned
                                        // entry, not by beanTask.packageId.
                                        PropertyDataUtil.readProperty(
                                            types.first().packageId
                                        )?.let { localProperty ->
                                            localProperty.captureRequirementTypes =
                                                types.first().types
                                            PropertyDataUtil.savePropertyInfo(
                                                localProperty.id,
                                                localProperty
                                            )
                                        }
                                    }

                                    if (requirements.isNotEmpty()) {
                                        // Entries matching captureRequirementFilter are removed
                                        // and the server list is appended. Entries that do not
                                        // match are kept, so the result merges the old list with
                                        // the new one.
                                        PropertyDataUtil.readProperty(
                                            requirements.first().packageId
                                        )?.let { localProperty ->

                                            localProperty.captureRequirements.removeIf(
                                                captureRequirementFilter
                                            )
                                            localProperty.captureRequirements.addAll(
                                                requirements.first().requirements
                                            )
                                            PropertyDataUtil.savePropertyInfo(
                                                localProperty.id,
                                                localProperty
                                            )
                                        }
                                    }
                                }
                        }
                    }
                    in (0..8999) -> {
                        // Codes 0..8999 map to local state 10005, written only when it differs.
                        // Code 9000 never gets here because the earlier branch matches first.
                        PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                            if (localProperty.taskState != 10005) {
                                localProperty.taskState = 10005
                                PropertyDataUtil.savePropertyInfo(
                                    beanTask.packageId,
                                    localProperty
                                )
                            }
                        }
                    }
                    -1 -> {
                        // Code -1 deletes the record only when its local state is 9000. Codes no
                        // branch covers, such as 50500 or 100001, leave local records untouched.
                        PropertyDataUtil.readProperty(beanTask.packageId)?.let { localProperty ->
                            //本地状态为 9000 时删除
                            if (localProperty.taskState == 9000) {
                                PropertyDataUtil.deleteKFProperty(beanTask.packageId)
                                PropertyDataUtil.recordPropertyStateChange(
                                    "delete property (from state:${beanTask.taskState}, localState->${localProperty.taskState}) -> ${beanTask.packageId}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
