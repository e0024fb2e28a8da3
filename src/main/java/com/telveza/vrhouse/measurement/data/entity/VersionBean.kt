package com.telveza.vrhouse.measurement.data.entity

/**
 * must is "1" when the update cannot be skipped.
 */
data class VersionBean(
    val versionCode: String,
    val versionName: String,
    val updateUrl: String,
    val message_zh: String,
    val message_en: String,
    val must: String,
)
