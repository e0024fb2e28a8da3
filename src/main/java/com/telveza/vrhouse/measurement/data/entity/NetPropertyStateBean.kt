/*
 * Carries one task's state; packageId and taskState are required, while the three strings may be
 * null.
 */
package com.telveza.vrhouse.measurement.data.entity

data class NetPropertyStateBean(
    val packageId: String,          // 房源Id
    val taskState: Int,             // 房源任务状态
    val orderTime: String?,         // 采集时间
    val deadline: String?,          // 采集超时时间
    val captureState: String?,      // 采集状态描述
)
