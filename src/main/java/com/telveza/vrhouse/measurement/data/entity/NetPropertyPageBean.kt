package com.telveza.vrhouse.measurement.data.entity

/**
 * One page of tasks; total counts every task that matches the query.
 */
data class NetPropertyPageBean(
    val rows: List<NetPropertyListBean>,
    val total: Int?,
)
