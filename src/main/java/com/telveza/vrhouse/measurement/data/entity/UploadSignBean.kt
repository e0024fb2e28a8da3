package com.telveza.vrhouse.measurement.data.entity

/**
 * 上传签名Bean
 */
data class UploadSignBean(
    val preSignedUrl: String?
)
