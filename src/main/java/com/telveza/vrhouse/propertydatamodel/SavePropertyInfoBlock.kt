package com.telveza.vrhouse.propertydatamodel

import com.google.gson.Gson
import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import org.json.JSONObject

/**
 * Writes the model as JSON to the panorama data file, then inserts its summary row.
 */
internal suspend fun PropertyDataUtil.savePropertyInfoBlock(houseModel: PropertyModel, propertyId: String) {
    val houseString = Gson().toJson(houseModel)
    // Blank JSON is not written, but the database row is still inserted.
    if (houseString.isNotBlank()) {
        // One extra write follows if the first fails or the read-back differs.
        if (!write(getPanoramaDataPath(propertyId), houseString) ||
            houseString != read(getPanoramaDataPath(propertyId))) {
            write(getPanoramaDataPath(propertyId), houseString)

        }
    }

    // For example, needMosaicCount 2, a blank snapshot and spaceId 0 give {"needMosaic":true}.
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

    // Here comments come from userComments, while the reset path stores an empty string.
    propertyDb.propertyDao()
        .insert(PropertyDBEntity(
            ID = houseModel.ID,
            customerHouseId = houseModel.customerHouseId,
            name = houseModel.name,
            coverImagePath = getCoverImagePath(houseModel.ID),
            uploadDate = houseModel.takePhotoDate,
            deadline = houseModel.deadline,
            orderTime = houseModel.orderTime,
            captureStatus = houseModel.captureState,
            houseType = houseModel.houseType,
            taskState = houseModel.taskState,
            floorSize = houseModel.floors.size,
            roomSize = houseModel.roomSize,
            extraImagesSize = houseModel.roomSize,
            mosaicSize = houseModel.extraImages.size,
            orientation = houseModel.orientation,
            cameraHeight = houseModel.cameraHeight,
            isCaptureTask = houseModel.isCaptureTask,
            addintionalData = houseModel.additionalData?: "",
            comments = houseModel.userComments,
            houseLayout= houseModel.houseLayout,
            otherInfo = otherInfo.toString()))
}
