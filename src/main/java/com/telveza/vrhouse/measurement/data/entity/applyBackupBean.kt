/*
 * Holds an upload destination and its access credentials, every field a nullable string.
 */
package com.telveza.vrhouse.measurement.data.entity

data class applyBackupBean(
    val uploadPath: String?,
    val bucket: String?,
    val endPoint: String?,
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val expiration: String?

)
