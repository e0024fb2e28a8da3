/*
 * Turns each page of capture tasks from a flow into saved properties and the waiting-for-capture
 * list shown to the user. For every row that passes the state and ownership filters, emit updates
 * or creates the matching property through PropertyDataUtil and adds it to source.resultList. It
 * also queues a reminder for rows whose capture state is "Near" and, when enabled, merges the
 * row's capture requirements into the saved property. After the last row, the repository's
 * waitCapturedDataList is replaced from source.resultList and a sorted copy is posted to its
 * event. The scope object holds the shared state: the skip set, the result list, the repository
 * and the requirements flow.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.local2Utc
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.json.JSONException
import retrofit2.HttpException

/**
 * Holds no state of its own: every list it fills lives on source or source.repository, and this
 * class never clears source.resultList.
 */
class WaitCaptureCollector(private val source: WaitCapturePropertyListScope) :
    FlowCollector<NetPropertyPageBean> {

    /**
     * Called once per page. Rows are handled in order, and the shared lists are published only
     * after the last row, so a page's rows appear together.
     */
    override suspend fun emit(value: NetPropertyPageBean) {
        // The fetch time is stored as month/day and a 12-hour clock with an AM/PM marker before
        // any row is checked, so it is written even when no row is usable.
        val date = SimpleDateFormat("MM/dd hh:mma", Locale.getDefault(Locale.Category.FORMAT))
        val time = date.format(Date())
        SPUtil.putString("lastGetCaptureTaskList", time)
        for (bean in value.rows) {
            // Rows whose taskState is anything other than 9000 are only logged and skipped.
            if (bean.taskState != 9000) {
                logd("123KF -> " + bean.packageId)
                continue
            }
            // skip requested ids and tasks that don't belong to the current user
            if ((source.propertyIds?.contains(bean.packageId) == true) ||
                !bean.packageId.startsWith(User.currentUser.userName)
            ) {
                continue
            }

            // A property found in the database gets the task's capture state and layout, and null
            // values are stored as empty strings.
            val propertyModel = PropertyDataUtil.getDBPropertyById(bean.packageId)
            var isLocalUpdated = false
            if (propertyModel != null) {
                propertyModel.captureState = bean.captureState ?: ""
                propertyModel.houseLayout = bean.houseLayout ?: ""
                // Only a database property already at propertyState 9000 is listed here; the
                // creation branch below handles the other cases.
                if (propertyModel.propertyState == 9000) {
                    source.resultList.add(KFPropertyListEntity(propertyModel))
                }
                //可能属性在中途被删除了 所以实际上不存在这个属性了
                val localPropertyModel = PropertyDataUtil.readProperty(bean.packageId)
                // The stored copy from readProperty is updated apart from the database object and
                // saved under its own id. isLocalUpdated becomes true only when that read returns
                // a property.
                localPropertyModel?.captureState = bean.captureState ?: ""
                localPropertyModel?.houseLayout = bean.houseLayout ?: ""
                localPropertyModel?.let {
                    PropertyDataUtil.savePropertyInfo(it.id, localPropertyModel)
                    isLocalUpdated = true
                }
            }
            // without a readable local property the task's property is created
            if (!isLocalUpdated) {
                //新的任务需要生成对应属性
                val deadLine =
                    if (bean.createTime !== null) bean.createTime!!.replace("T", " ") else local2Utc(
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT)
                        ).format(
                            Date()
                        )
                    )
                // Server times have their T separator replaced with a space, so
                // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss. deadLine takes createTime, or
                // the current local time passed through local2Utc when createTime is missing. A
                // missing deadline or orderTime falls back to a fixed default string.
                val expire_time =
                    if (bean.deadline != null) bean.deadline!!.replace("T", " ") else "1970-01-01"
                val orderTime =
                    if (bean.orderTime != null) bean.orderTime!!.replace("T", " ") else "1970-01-01"
                // The new property is built from the row's ids, names, times, capture state, house
                // type and layout, plus the repository's equipmentBean, and null fields become
                // empty strings.
                val needCapturedPropertyModel = PropertyDataUtil.createKFPropertyById(
                    bean.packageId,
                    bean.houseName ?: "",
                    bean.customerHouseId ?: "",
                    0,
                    deadLine,
                    true,
                    bean.additionalData?.toByteArray()?.let { String(it) } ?: "",
                    source.repository.equipmentBean,
                    0, "",
                    "", 0,
                    expire_time, orderTime, bean.captureState ?: "", bean.houseType ?: "", bean.houseLayout ?: ""
                )

                PropertyDataUtil.recordPropertyStateChange("create property (from task) -> " + needCapturedPropertyModel.id)

                // The created property is read back from the database so that the listed entry
                // matches what was stored.
                val dbPropertyModel = PropertyDataUtil.getDBPropertyById(needCapturedPropertyModel.id)
                // This check keeps a row from being listed twice. A database property already at
                // 9000 was added above, so it is skipped here. When no database property existed,
                // propertyModel is null, null differs from 9000, and the new property is listed.
                if (dbPropertyModel != null && propertyModel?.propertyState != 9000) {
                    source.resultList.add(KFPropertyListEntity(dbPropertyModel))
                }
            }
            // A "Near" row adds a pair to the repository's reminder list: the localized
            // almost-out-of-time text and the house name.
            if (bean.captureState == "Near") {
                source.repository.needRemindDataList.add(
                    Pair(
                        UIUtils.getString(com.telveza.vrhouse.measurement.R.string.almost_out_time),
                        bean.houseName ?: ""
                    )
                )
            }
            // The requirements flow is collected inside the loop, so each row waits for its
            // requirements before the next row is handled.
            if (User.currentUser.userConfig.enableAppRequirements) {
                // Errors from the requirements flow are logged and not rethrown. A failed request
                // leaves this row's property unchanged, and the loop continues.
                source.requirementsFlow(bean).catch { e ->
                    loge(e, " netErrorCatch ")
                    if (e is ApiException) {
                        // A dead token broadcasts the login event and returns before the final
                        // log. An expired token broadcasts the refresh event and still reaches
                        // that log.
                        if (e.tokenDead) {
                            LocalEventHelp.sendBroadcast("event.login")
                            return@catch
                        } else if (e.tokenExpired) {
                            LocalEventHelp.sendBroadcast("event.refresh_token")
                        }
                    } else {
                        // Other failures get a message chosen by type. HTTP codes of 500 or more
                        // get the service error text, and lower codes get the unknown service
                        // error text. Parse failures get the data error text, connection failures
                        // get the network error text, and anything else gets the unknown error
                        // text.
                        val ex = ApiException()
                        when (e) {
                            is HttpException -> {
                                //可能是服务器错误
                                ex.errorMsg = if (e.code() >= 500)
                                    Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                else {
                                    Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                }
                            }
                            is JsonParseException, is JSONException, is ParseException -> {
                                //服务器错误 Json解析异常
                                ex.errorMsg =
                                    Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                            }
                            is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                                //没有网络错误 连接异常
                                ex.errorMsg =
                                    Utils.getTopActivityOrApp()
                                        .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                            }
                            else -> {
                                //未知的错误
                                ex.errorMsg = Utils.getTopActivityOrApp()
                                    .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                            }
                        }
                    }
                    logd("123KF -> failed to request capture requires")
                }.collect {

                    // Each collected pair holds requirement types first and requirements second.
                    // Only the first entry of each list is used, and its packageId selects the
                    // saved property to change.
                    val requirementsTypesList = it.first
                    val requirementsList = it.second
                    if (requirementsTypesList.isNotEmpty()) {
                        val localPropertyModel =
                            PropertyDataUtil.readProperty(requirementsTypesList.first().packageId)
                        localPropertyModel?.captureRequirementTypes = requirementsTypesList.first().types
                        localPropertyModel?.let { PropertyDataUtil.savePropertyInfo(it.id, localPropertyModel) }
                    }
                    if (requirementsList.isNotEmpty()) {
                        val localPropertyModel =
                            PropertyDataUtil.readProperty(requirementsList.first().packageId)
                        // Entries matching captureRequirementFilter are removed before the new
                        // requirements are appended, so those entries are replaced instead of kept
                        // beside the new ones.
                        localPropertyModel?.captureRequirements?.removeIf(captureRequirementFilter)
                        localPropertyModel?.captureRequirements?.addAll(requirementsList.first().requirements)
                        localPropertyModel?.let { PropertyDataUtil.savePropertyInfo(it.id, localPropertyModel) }
                    }
                }

            }
        }
        // The repository list is rebuilt from everything source.resultList holds at this point.
        source.repository.waitCapturedDataList.clear()
        source.repository.waitCapturedDataList.addAll(source.resultList.map { ItemPropertyViewModel(it) })
        // Only a copy sorted newest createPropertyDate first is posted, while waitCapturedDataList
        // keeps resultList order. Nothing is posted when waitCapturedListEvent is null.
        source.repository.waitCapturedListEvent?.postValue(
            source.repository.waitCapturedDataList.sortedWith(
                compareByDescending { i -> i.property.createPropertyDate }
            )
        )
    }
}
