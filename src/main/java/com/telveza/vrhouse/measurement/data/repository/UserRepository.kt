/*
 * Wraps the account calls of KFRetrofitClient.service in cold flows that run only when collected,
 * each emitting through handleResponse. Token answers are saved to User.currentUser and persisted
 * in onEach, before any downstream step sees them. Login chains run strictly in order with
 * flatMapConcat: token, then user info, then config. getUserConfig reads
 * User.currentUser.userServices, so it runs only after getUserInfoBody has handled the user info.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.AccessBean
import com.telveza.vrhouse.measurement.data.entity.BoundCameraBean
import com.telveza.vrhouse.measurement.data.entity.EmptyObject
import com.telveza.vrhouse.measurement.data.entity.UserConfigBean
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The account on the server: login, token refresh, user info and config, cameras, deregistration.
 */
@Singleton
class UserRepository @Inject constructor() {

    /**
     * The full URL is built when the flow is collected, so it follows the current env or web_api.
     */
    fun getAccessToken(name: String, pwd: String, clientEdition: String): Flow<AccessBean> = flow {
        handleResponse(
            KFRetrofitClient.service.getAccessToken(
                "${KFRetrofitClient.baseUrl}v2/user/GetAccessToken", true, name, pwd, clientEdition
            )
        )
    }.onEach { saveAccess(it) }

    /** Logs in again with the stored refresh token, then loads the user as after a login. */
    fun loginFlow(): Flow<Boolean> = refreshToken().flatMapConcat { afterLogin() }

    /** A new token for the stored refresh token. */
    fun refreshToken(): Flow<AccessBean> = flow {
        // The client edition here is a fixed string, while getAccessToken takes it as an argument.
        handleResponse(KFRetrofitClient.service.getRefreshToken(true, User.currentUser.userRefreshToken, "APP_3.27.2"))
    }.onEach { saveAccess(it) }

    /**
     * Token and refresh token are always overwritten. userId and userName keep their old values
     * when the answer leaves them null.
     */
    private fun saveAccess(bean: AccessBean) {
        User.currentUser.apply {
            userToken = bean.token
            userRefreshToken = bean.refreshToken
            bean.userId?.let { userId = it }
            bean.userName?.let { userName = it }
        }
        User.saveKFUserToLocal()
    }

    /** User info, then the config of the user's first service, both stored on User.currentUser. */
    fun afterLogin(): Flow<Boolean> = flow {
        // map turns each config answer into true, so loginFlow and afterLogin emit true once after
        // both requests succeed.
        handleResponse(KFRetrofitClient.service.userInfo())
    }.onEach { getUserInfoBody(it) }.flatMapConcat { getUserConfig() }.map { true }

    fun getUserConfig(): Flow<UserConfigBean> = flow {
        // With no service, an empty id is sent.
        handleResponse(KFRetrofitClient.service.getUserConfig(User.currentUser.userServices.firstOrNull()?.serviceId ?: ""))
    }.onEach { getUserConfigBody(it) }

    fun getBindCameraList(): Flow<List<BoundCameraBean>> = flow {
        handleResponse(KFRetrofitClient.service.getBoundCameras())
    }.onEach { list ->
        User.currentUser.userConfig.cameraBoundList = ArrayList(list.map { Pair(it.cameraModel ?: "", it.serialNumber ?: "") })
        // The stored list is replaced, with null model or serial stored as "", and saved at once.
        User.saveKFUserToLocal()
    }

    fun bindCamera(cameraModel: String, serialNumber: String): Flow<List<BoundCameraBean>> = flow {
        // Unlike getBindCameraList, the returned list is not stored; call that function afterwards
        // to refresh User.currentUser.
        handleResponse(KFRetrofitClient.service.requestBindCamera(mapOf("cameraModel" to cameraModel, "serialNumber" to serialNumber)))
    }

    fun checkPhotographer(account: String): Flow<EmptyObject> = flow {
        handleResponse(KFRetrofitClient.service.checkPhotographer(account))
    }

    fun cancelDeRegister(): Flow<EmptyObject> = flow {
        handleResponse(KFRetrofitClient.service.cancelDeRegister())
    }

    /**
     * Only the server call is made; nothing on User.currentUser is changed here.
     */
    fun deRegister(): Flow<Map<String, Any>> = flow {
        handleResponse(KFRetrofitClient.service.deRegister())
    }
}
