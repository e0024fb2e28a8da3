package com.telveza.vrhouse.measurement.data.entity

/**
 * Only packageId and taskState are non-null; every other field may be absent, so readers must
 * handle null. orderTime and captureTime are separate fields despite the same label. Generated
 * equals and hashCode compare every field.
 */
data class NetPropertyListBean(
    val bucket: String?,          // 原始数据
    val createTime: String?,      // 创建时间
    val customerHouseId: String?,
    val houseName: String?,       // 房源名称
    val id: String?,
    val packageId: String,        // 任务Id
    val rooms: Int?,              // 卧室
    val floors: Int?,             // 层数
    val points: Int?,             // 点位
    val taskState: Int,           // 任务状态
    val captureTime: String?,     // 采集时间
    val uploadTime: String?,      // 上传时间
    val userComments: String?,    // 用户评论
    val userId: String?,          // 设备用户
    val comments: String?,        // 备注
    val domain: String?,          // 房源域名
    val additionalData: String?,  // 额外信息
    val deadline: String?,        // 超时任务
    val orderTime: String?,       // 采集时间
    val captureState: String?,    // 采集状态
    val houseType: String?,       // 房型
    val captureable: Boolean?,     // 是否能采集
    val captureableMsg: String?,   // captureable == false 提示信息
    val cameraHeight: Int?,        // 相机的高度
    val houseLayout: String?,      // 是否采集过户型数据

)
