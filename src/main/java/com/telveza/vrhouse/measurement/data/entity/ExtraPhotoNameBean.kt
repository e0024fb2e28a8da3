package com.telveza.vrhouse.measurement.data.entity

/**
 * 额外拍摄的名称接口数据
 */
data class ExtraPhotoNameBean(
    val name: String
)
