package com.telveza.vrhouse.measurement.data.entity

/**
 * The remaining count of one of the user's services.
 */
data class BalanceBean(
    val serviceId: String?,
    val serviceName: String?,
    val balance: Int?,
)
