/*
 * Saves a property model as JSON in its panorama data file, then inserts a matching database row
 * built from the model's fields. The file write is checked by reading it back and is retried once.
 * Only a failed retry stops before the database insert.
 */
package com.telveza.vrhouse.propertydatamodel

import com.google.gson.Gson
import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import org.json.JSONObject

internal suspend fun PropertyDataUtil.savePropertyInfoOnIo(houseModel: PropertyModel, propertyId: String) {
    val houseString = Gson().toJson(houseModel)
    // A blank JSON string skips the file step entirely, but the row is still inserted.
    if (houseString.isNotBlank()) {
        if (!write(getPanoramaDataPath(propertyId), houseString) ||
            houseString != read(getPanoramaDataPath(propertyId))) {
            if (!write(getPanoramaDataPath(propertyId), houseString)) {
                return
            }

        }
    }

    // textJson holds optional extras: needMosaic when a count exists, snapshot when non-blank, and
    // spaceId when non-null and non-zero.
    val otherInfo = JSONObject()
    if (houseModel.needMosaicCount != null) {
        otherInfo.put("needMosaic", houseModel.needMosaicCount!! > 0)
    }

    if (!houseModel.snapshot.isNullOrBlank()) {
        otherInfo.put("snapshot", houseModel.snapshot!!)
    }

    val spaceId = houseModel.spaceId
    if (spaceId != null && spaceId != 0) {
        otherInfo.put("spaceId", spaceId)
    }

    // Unlike the reset path, userComments is copied from the model here instead of being left
    // empty.
    propertyDb.propertyDao()
        .insert(PropertyDBEntity(
            packageId = houseModel.id,
            customerPropertyId = houseModel.customerHouseId,
            propertyName = houseModel.name,
            coverImagePath = getCoverImagePath(houseModel.id),
            createDate = houseModel.takePhotoDate,
            deadline = houseModel.deadline,
            orderTime = houseModel.orderTime,
            captureState = houseModel.captureState,
            houseType = houseModel.houseType,
            propertyState = houseModel.taskState,
            floorNum = houseModel.floors.size,
            roomNum = houseModel.roomSize,
            pointNum = houseModel.pointSize,
            extraNum = houseModel.extraImages.size,
            orientation = houseModel.orientation,
            cameraHeight = houseModel.cameraHeight,
            isCaptureTask = houseModel.isCaptureTask,
            additionalData = houseModel.AdditionalData?: "",
            userComments = houseModel.userComments,
            houseLayout= houseModel.houseLayout,
            textJson = otherInfo.toString()))
}
