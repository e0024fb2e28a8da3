/*
 * Rebuilds the signed-in user's app configuration from a server UserConfigBean by replacing
 * User.currentUser.userConfig with a new KFUserConfig copied from bean.appConfig, with defaults
 * for missing values. A few values also go outside the config: two flags are written to shared
 * preferences through putInSp, and the capture SDK's model view is switched on or off. The new
 * config is saved with User.saveKFUserToLocal before the bound-camera list is fetched.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.UserConfigBean
import com.telveza.vrhouse.measurement.data.entity.KFUserConfig
import com.ralmedex.stone.utils.putInSp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun UserRepository.getUserConfigBody(bean: UserConfigBean) {
    // A fresh KFUserConfig is built, so any field skipped here, such as propertyPlayer when the
    // bean has none, keeps the KFUserConfig default rather than its previous value.
    User.currentUser.userConfig = KFUserConfig().apply {
        bean.appConfig?.player?.let { propertyPlayer = it }
        bean.appConfig?.postEditor?.let { propertyPostEditor = it }
        bean.appConfig?.editor?.let { propertyEditor = it }
        bean.appConfig?.docs?.let { userCourse = it }
        mosaicEditor = bean.appConfig?.mosaicEditor
        bean.appConfig?.customerServiceUrl?.let { customerServiceUrl = it }
        bean.appConfig?.saveOriginalImage?.let { putInSp(it, "saveOriginalImage") }
        userMall = bean.appConfig?.mall
        userLimitCameraBrand = bean.appConfig?.limitCameraBrand
        userOnlyUseCameraBrand = bean.appConfig?.onlyUseCameraBrand
        // Missing Boolean flags in this block fall back to false, except showBalance, which falls
        // back to true.
        banModifyPropertyInfo = bean.appConfig?.banModifyPropertyInfo ?: false
        appType = bean.appConfig?.appType ?: "Standard"
        // The "RENT" app type runs the lite capture version without the model view
        AICaptureSDK.changeNeedShowModel(appType != "RENT")
        putInSp(appType == "RENT", "isLiteCaptureVersion")
        newTaskMethod = bean.newTaskMethod ?: 0
        propertyQueryUrl = bean.appConfig?.houseQuery
        showBalance = bean.appConfig?.showBalance ?: true
        allowNativeEditProperties = bean.appConfig?.allowNativeEditProperties ?: false
        checkPhotographer = bean.appConfig?.checkPhotographer ?: false
        freeCaptureMode = bean.appConfig?.freeCaptureMode ?: false
        noRoomName = bean.appConfig?.noRoomName ?: false
        canMultiUpload = bean.appConfig?.canMultiUpload ?: false
        appLogoUrl = bean.appConfig?.logoUrl
        limitPropertyStatus = bean.appConfig?.limitPropertyStatus
        limitQueryByServiceId = bean.appConfig?.limitQueryByServiceId
        configRoomNames = bean.appConfig?.roomTypes
        configExtraNames = bean.appConfig?.extraPhotoTypes
        configHouseTypes = bean.appConfig?.houseTypes
        noShare = bean.appConfig?.noShare ?: false
        enableAppRequirements = bean.appConfig?.enableAppRequirements ?: false
        cameraHeightConfig = bean.appConfig?.cameraHeightConfig
        checkHouseLayout = bean.appConfig?.checkHouseLayout
        hiddenNameInPackageId = bean.appConfig?.hiddenNameInPackageId
        zeroCaptureMode = bean.appConfig?.zeroCaptureMode
        if (hiddenNameInPackageId == true) {
            // The range 0..7 is inclusive, so the name becomes the first eight characters of
            // userId. userId must already hold at least eight characters, as set by
            // getUserInfoBody, or substring throws.
            User.currentUser.userName = User.currentUser.userId.substring(0..7)
        }
        // When cameraBind is present, binding is required and missing limits default to 0. When it
        // is absent, the need, must and ban flags are all cleared.
        if (bean.appConfig?.cameraBind != null) {
            val info = bean.appConfig?.cameraBind!!
            userBindCameraType = info.type
            userBindCameraLimit = info.bindLimit ?: 0
            cameraBindLimit = info.cameraBindLimit ?: 0
            userBanBindCamera = info.banDIYBind ?: false
            userNeedBindCamera = true
        } else {
            userMustBindCamera = false
            userNeedBindCamera = false
            userBanBindCamera = false
        }
    }
    User.saveKFUserToLocal()

    // This reads the config that was just saved. The empty collect only drives the flow, and catch
    // routes upstream errors to netErrorCatch.
    if (User.currentUser.userConfig.userNeedBindCamera)
        getBindCameraList().catch { netErrorCatch(it) }.collect{}
}
