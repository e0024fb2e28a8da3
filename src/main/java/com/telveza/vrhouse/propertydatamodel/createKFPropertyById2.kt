/*
 * Builds a PropertyModel carrying the capture details plus deadline, order time, capture state and
 * house layout. It then sets up local storage only when the property's panorama folder is absent,
 * unreadable or empty. When images are already present, the existing saved info is left untouched
 * and only equipment data, if given, is written. The built model is returned either way.
 */
package com.telveza.vrhouse.propertydatamodel

import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.vrhouse.propertydatamodel.param.EquipmentDataBean
import java.io.File

/**
 * 创建一个新的本地property
 */
suspend fun PropertyDataUtil.createKFPropertyWithDetailsOnIo(
    propertyId: String,
    height: Int,
    propertyName: String,
    ori: Int,
    customerPropertyId: String,
    createTime: String,
    equipmentDataBean: EquipmentDataBean?,
    isTask: Boolean,
    additionalData: String,
    deadline: String,
    orderTime: String,
    captureState: String,
    houseType: String,
    houseLayout: String,
    type: Int,
    layout: String,
    area: String
): PropertyModel {
    val propertyModel = PropertyModel()
    propertyModel.id = propertyId
    propertyModel.cameraHeight = height
    propertyModel.name = propertyName
    propertyModel.orientation = ori
    propertyModel.customerHouseId = customerPropertyId
    propertyModel.takePhotoDate = createTime
    propertyModel.equipment = "Android"
    propertyModel.packageVersion = "3.1"
    // A null equipment bean leaves the capture version as an empty string.
    propertyModel.captureVersion = equipmentDataBean?.appVersionName ?: ""

    // New capture tasks start in state 9000, everything else in 10001.
    propertyModel.taskState = if (isTask) { 9000 } else { 10001 }
    propertyModel.isCaptureTask = isTask
    propertyModel.AdditionalData = additionalData
    propertyModel.deadline = deadline
    propertyModel.orderTime = orderTime
    propertyModel.captureState = captureState
    propertyModel.houseType = houseType
    propertyModel.houseLayout = houseLayout
    propertyModel.type = type
    propertyModel.layout = layout
    propertyModel.area = area

    // createPropertyDirs
    val vrPropPath = getPanoramaImagesPath(propertyModel.id)
    val vrPropDir = File(vrPropPath)
    var files: Array<File>? = vrPropDir.listFiles()
    // A null listing from a missing or unreadable folder takes the else branch and gets the same
    // setup as an empty folder.
    if (files != null) {
        val len = files.size
        if (len == 0) { // no panorama images yet, create the property directories and save the info
            createPropertyDirs(propertyId = propertyModel.id)
            savePropertyInfo(propertyId = propertyModel.id, propertyModel = propertyModel)
        }
    } else {
        createPropertyDirs(propertyId = propertyModel.id)
        savePropertyInfo(propertyId = propertyModel.id, propertyModel = propertyModel)
    }
    // This check runs whether or not the folder already held images.
    if (equipmentDataBean != null) {
        saveEquipmentData(propertyId = propertyModel.id, equipmentDataBean = equipmentDataBean)
    }

    return propertyModel
}
