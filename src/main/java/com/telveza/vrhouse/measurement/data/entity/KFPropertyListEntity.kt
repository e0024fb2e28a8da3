/*
 * Normalises one property list item from either a network bean or a local database row into a
 * shared set of mutable fields. The network constructor derives the panorama and cover URLs from
 * domain and packageId, and substitutes defaults for nulls. The database constructor marks the
 * item local, leaves the panorama URL empty, and reads the mosaic flag from the stored JSON text.
 */
package com.telveza.vrhouse.measurement.data.entity

import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import org.json.JSONObject

class KFPropertyListEntity {

    var propertyId: String = ""

    var propertyName: String = ""

    var customerPropertyId: String = ""

    var coverImagePath: String = ""

    var createPropertyDate: String = ""

    var deadline: String = "1970-01-01"

    var orderTime: String = "1970-01-01"

    var captureState: String = ""

    var houseType: String = ""

    var houseLayout: String = ""

    var failReason: String = ""

    var domain: String = ""

    var taskId: String = ""

    var panoramaDataUrl: String = ""

    var userComments: String = ""

    var bucket: String = "vrhouse"

    var additionalData: String = ""

    /**
     * Both constructors assign this; the network path falls back to 148 when the bean gives null.
     */
    var cameraHeight: Int = 148

    constructor(bean: NetPropertyListBean) {
        panoramaDataUrl = "https://" + bean.domain + "/" + bean.packageId + "/PanoramaData.txt"
        propertyId = bean.packageId
        propertyName = bean.houseName ?: ""
        customerPropertyId = bean.customerHouseId ?: ""
        coverImagePath = "https://" + bean.domain + "/" + bean.packageId + "/CoverImage/Landscape.jpg"

        propertyState = bean.taskState

        failReason = bean.comments ?: ""

        floorNum = bean.floors ?: 0
        roomNum = bean.rooms ?: 0
        pointNum = bean.points ?: 0

        domain = bean.domain ?: ""
        taskId = bean.id ?: ""
        userComments = bean.userComments ?: ""
        bucket = bean.bucket ?: "vrhouse"
        additionalData = bean.additionalData ?: ""

        // Every "T" becomes a space, so an ISO date-time reads with a space separator; null yields
        // "", not the field default.
        createPropertyDate = bean.captureTime?.replace("T", " ") ?: ""
        deadline = bean.deadline?.replace("T", " ") ?: ""
        orderTime = bean.orderTime?.replace("T", " ") ?: ""
        captureState = bean.captureState ?: ""
        houseType = bean.houseType ?: ""

        cameraHeight = bean.cameraHeight ?: 148
        houseLayout = bean.houseLayout ?: ""
    }

    /**
     * Property initializers run before either constructor body, so these defaults only survive
     * where a constructor does not assign them.
     */
    var propertyState: Int = 0

    var floorNum: Int = 0
    var roomNum: Int = 0
    var pointNum: Int = 0

    /**
     * Only the database constructor can set this to true; network items keep false.
     */
    var needMosaic: Boolean = false

    var orientation: Int = 0

    // 标记是否是本地数据
    var isLocal: Boolean = false

    constructor(entity: PropertyDBEntity) {
        propertyId = entity.packageId
        propertyName = entity.propertyName
        customerPropertyId = entity.customerPropertyId
        coverImagePath = entity.coverImagePath
        propertyState = entity.propertyState
        createPropertyDate = entity.createDate
        deadline = entity.deadline
        orderTime = entity.orderTime
        captureState = entity.captureState
        houseType = entity.houseType
        // Local rows carry no failure reason.
        failReason = ""

        floorNum = entity.floorNum
        roomNum = entity.roomNum
        pointNum = entity.pointNum
        orientation = entity.orientation

        additionalData = entity.additionalData

        userComments = entity.userComments

        // An empty URL plus isLocal true distinguishes local rows from network ones.
        panoramaDataUrl = ""
        isLocal = true

        cameraHeight = entity.cameraHeight
        houseLayout = entity.houseLayout
        // Blank text skips parsing and leaves needMosaic false.
        if (entity.textJson.isNotBlank()) {
            try {
                val obj = JSONObject(entity.textJson)
                // A missing key or a JSON null gives false instead of throwing.
                needMosaic = if (obj.has("needMosaic") && !obj.isNull("needMosaic")) {
                    obj.getBoolean("needMosaic")
                } else {
                    false
                }
            } catch (e: Exception) {
                needMosaic = false
            }
        }
    }
}
