/*
 * Rebuilds the property table from disk. Every existing row is deleted first. Then each
 * subdirectory of rootPath is read as a property and inserted as a new row. Optional extra fields
 * go into a small JSON string stored in textJson.
 */
package com.telveza.vrhouse.propertydatamodel

import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import java.io.File
import org.json.JSONObject

suspend fun PropertyDataUtil.resetPropertyDataBaseOnIo() {
    propertyDb.propertyDao().getAllProperties()?.forEach {
        propertyDb.propertyDao().delete(it)
    }
    // Directory names are passed as property ids. A null listing, such as a missing or unreadable
    // rootPath, leaves the table empty.
    File(rootPath).listFiles()?.forEach {
        if (it.isDirectory) {
            val propertyInfo = readPropertyOnIo(it.name)
            // Directories that yield no property are skipped.
            propertyInfo?.let {
               val otherInfo = JSONObject()
                if (propertyInfo.needMosaicCount != null) {
                    // needMosaic is true only for a positive count, so 3 gives true and 0 gives
                    // false; a null count leaves the key out.
                    otherInfo.put("needMosaic", propertyInfo.needMosaicCount!! > 0)
                }

                if (!propertyInfo.snapshot.isNullOrBlank()) {
                    otherInfo.put("snapshot", propertyInfo.snapshot!!)
                }

                val spaceId = propertyInfo.spaceId
                // A spaceId of 0 is treated like null and left out.
                if (spaceId != null && spaceId != 0) {
                    otherInfo.put("spaceId", spaceId)
                }

                propertyDb.propertyDao().insert(
                    PropertyDBEntity(
                        propertyInfo.id,
                        propertyInfo.customerHouseId,
                        propertyInfo.name,
                        getCoverImagePath(propertyInfo.id),
                        propertyInfo.takePhotoDate,
                        propertyInfo.deadline,
                        propertyInfo.orderTime,
                        propertyInfo.captureState,
                        propertyInfo.houseType,
                        propertyInfo.taskState,
                        propertyInfo.floors.size,
                        propertyInfo.roomSize,
                        propertyInfo.pointSize,
                        propertyInfo.extraImages.size,
                        propertyInfo.orientation,
                        propertyInfo.cameraHeight,
                        propertyInfo.isCaptureTask,
                        propertyInfo.AdditionalData?: "",
                        userComments = "",
                        houseLayout = propertyInfo.houseLayout,
                        textJson = otherInfo.toString())
                )
            }
        }
    }
}
