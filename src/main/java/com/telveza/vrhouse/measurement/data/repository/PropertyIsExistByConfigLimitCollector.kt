/*
 * Turns a property list into one Boolean that tells whether a property in a config-limited task
 * state belongs to another user.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import kotlinx.coroutines.flow.FlowCollector

internal class PropertyIsExistByConfigLimitCollector(
    private val thisFlowInlined: FlowCollector<Boolean>
) : FlowCollector<List<NetPropertyListBean>> {
    override suspend fun emit(value: List<NetPropertyListBean>) {
        val limitPropertyStatus: String = User.currentUser.userConfig.limitPropertyStatus ?: ""
        // 包含任务在td集合
        val tdStatusList = limitPropertyStatus.split(",")
        var existProperty = false
        if (tdStatusList.isNotEmpty()) {
            //userId和当前登录者不相同即已被他人测量，那么就不能拍摄
            val find = value.firstOrNull { tdStatusList.contains(it.taskState.toString()) }
            find?.let {
                // Only the first match counts, and a null userId is compared as "". With no match
                // the result stays false.
                existProperty = (it.userId ?: "") != User.currentUser.userId
            }
        }
        thisFlowInlined.emit(existProperty)
    }
}
