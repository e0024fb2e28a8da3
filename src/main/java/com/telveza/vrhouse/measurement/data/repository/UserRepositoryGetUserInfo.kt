/*
 * Copies a server UserInfoBean onto User.currentUser, turning null fields into empty strings or 0.
 * It then marks the user as logged in and saves the result with User.saveKFUserToLocal.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFService
import com.telveza.vrhouse.measurement.data.entity.UserInfoBean

internal fun UserRepository.getUserInfoBody(bean: UserInfoBean) {
    User.currentUser.apply {
        userName = bean.userName ?: ""
        userTours3dName = bean.userName ?: ""
        userEmail = bean.email ?: ""
        userId = bean.id ?: ""
        userGroupName = bean.group?.groupName ?: ""
        userGroupType = bean.group?.groupType ?: 0
        userRegion = bean.region ?: ""
        userPhone = bean.phone ?: ""

        // The service list is rebuilt on each call, so services missing from the bean disappear.
        // The property-ID regex comes only from the first service, and is empty when there is
        // none.
        val kfList = mutableListOf<KFService>()
        bean.services?.forEach {
            val kfService = KFService().apply {
                serviceId = it.id ?: ""
                serviceName = it.name ?: ""
                serviceBucket = it.bucket
            }
            kfList.add(kfService)
        }
        userServices = kfList
        propertyIdRegex = bean.services?.getOrNull(0)?.regex ?: ""
        hadLogin = true
    }

    User.saveKFUserToLocal()
}
