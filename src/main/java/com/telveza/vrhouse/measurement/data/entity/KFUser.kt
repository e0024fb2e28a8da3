/*
 * Mutable data class that holds a user's identity, tokens, contact details, group, region,
 * services, configuration and balances.
 */
package com.telveza.vrhouse.measurement.data.entity

/**
 * Every property has a default, so KFUser() yields blank strings, group type 0, false flags and
 * empty lists.
 */
data class KFUser(
    var userId: String = "",
    var userName: String = "",
    var userToken: String = "",
    var userTours3dName: String = "",
    var userRefreshToken: String = "",
    var userPhone: String = "",
    var userEmail: String = "",
    var userGroupType: Int = 0,
    var userGroupName: String = "",
    var userRegion: String = "",
    var userServices: List<KFService> = ArrayList(),
    var userConfig: KFUserConfig = KFUserConfig(),
    var propertyIdRegex: String = "",
    var hadLogin: Boolean = false,
    var userBalance: List<BalanceBean> = ArrayList(),
    var toContinueShoot: Boolean = false
)
