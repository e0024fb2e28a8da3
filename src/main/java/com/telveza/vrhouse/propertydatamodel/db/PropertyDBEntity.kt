/*
 * Defines the Room row for one property, stored in table propertyList and keyed by packageId;
 * every other column has a default, so a row can be built from the key alone.
 */
package com.telveza.vrhouse.propertydatamodel.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Dates are kept as plain text defaulting to 1970-01-01, so ordering them as text matches date
 * order only while they keep the yyyy-MM-dd form; cameraHeight defaults to 148, and counts, states
 * and flags default to 0 or false.
 */
@Entity(tableName = "propertyList")
data class PropertyDBEntity (
    @ColumnInfo(name = "packageId") @PrimaryKey var packageId: String,   //房源的唯一标记
    @ColumnInfo(name = "customerPropertyId") var customerPropertyId: String = "",   //客户输入的ID
    @ColumnInfo(name = "propertyName") var propertyName: String = "",
    @ColumnInfo(name = "coverImagePath") var coverImagePath: String = "",
    @ColumnInfo(name = "createDate") var createDate: String = "1970-01-01",
    @ColumnInfo(name = "deadline") var deadline: String = "1970-01-01",
    @ColumnInfo(name = "orderTime") var orderTime: String = "1970-01-01",
    @ColumnInfo(name = "captureState") var captureState: String = "",
    @ColumnInfo(name = "houseType") var houseType: String = "",
    @ColumnInfo(name = "propertyState") var propertyState: Int = 0,
    @ColumnInfo(name = "floorNum") var floorNum: Int = 0,
    @ColumnInfo(name = "roomNum") var roomNum: Int = 0,
    @ColumnInfo(name = "pointNum") var pointNum: Int = 0,
    @ColumnInfo(name = "extraNum") var extraNum: Int = 0,
    @ColumnInfo(name = "orientation") var orientation: Int = 0,
    @ColumnInfo(name = "cameraHeight") var cameraHeight: Int = 148,
    @ColumnInfo(name = "isCaptureTask") var isCaptureTask: Boolean = false,   //是否是拍摄任务
    @ColumnInfo(name = "additionalData") var additionalData: String = "",
    @ColumnInfo(name = "userComments") var userComments : String = "",          //个人备注
    @ColumnInfo(name = "houseLayout") var houseLayout: String = "",
    @ColumnInfo(name = "textJson") var textJson: String ="")
