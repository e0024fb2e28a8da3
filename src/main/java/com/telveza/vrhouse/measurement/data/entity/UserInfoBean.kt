/*
 * Account data from the server's user info call, with the group and the list of services; every
 * field may be null.
 */
package com.telveza.vrhouse.measurement.data.entity

data class UserInfoBean(
    val id: String?,
    val userName: String?,
    val email: String?,
    val phone: String?,
    val region: String?,
    val group: GroupBean?,
    val services: List<ServiceBean>?,
) {
    data class GroupBean(val groupName: String?, val groupType: Int?)

    data class ServiceBean(val id: String?, val name: String?, val bucket: String?, val regex: String?)
}
