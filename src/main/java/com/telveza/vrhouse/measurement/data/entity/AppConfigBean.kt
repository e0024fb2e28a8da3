/*
 * Holds one set of application configuration values as a single record: feature switches as
 * nullable booleans, string settings, and lists of room and house types. Every property except
 * extraPhotoTypes is nullable, so a missing value stays distinct from false or empty.
 */
package com.telveza.vrhouse.measurement.data.entity

import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean

/**
 * As a data class, its equality, hashing, copy and toString cover every constructor property.
 * saveOriginalImage is the only var, so it alone can change after construction. extraPhotoTypes
 * must always be supplied, mapping string keys to lists of ExtraPhotoNameBean.
 */
data class AppConfigBean(
    val showBalance: Boolean?,
    val checkPhotographer: Boolean?,
    val freeCaptureMode: Boolean?,
    val noRoomName: Boolean?,
    val canMultiUpload: Boolean?,
    val player: String?,
    val postEditor: String?,
    val banModifyPropertyInfo: Boolean?,
    var saveOriginalImage: Boolean?,
    val editor: String?,
    val limitCameraBrand: String?,
    val onlyUseCameraBrand: String?,
    val cameraBind: CameraBindBean?,
    val docs: String?,
    val allowNativeEditProperties: Boolean?,
    val customerServiceUrl: String?,
    val mall: String?,
    val houseQuery: String?,
    val roomTypes: List<RoomTypesBean>?,
    val appType: String?,
    val logoUrl: String?,
    val limitPropertyStatus: String?,
    val limitQueryByServiceId: String?,
    val mosaicEditor: String?,
    val noShare: Boolean?,
    val enableAppRequirements: Boolean?,
    val zeroCaptureMode: Boolean?,
    val houseTypes: List<HouseTypeBean>?,
    val cameraHeightConfig: String?,
    val checkHouseLayout: Boolean?,
    val hiddenNameInPackageId: Boolean?,
    val extraPhotoTypes: Map<String, List<ExtraPhotoNameBean>>
)
