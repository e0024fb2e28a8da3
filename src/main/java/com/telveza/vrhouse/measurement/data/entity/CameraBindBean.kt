/*
 * Server data on camera binding: type, two limit counts, and a flag.
 */
package com.telveza.vrhouse.measurement.data.entity

data class CameraBindBean(
    val type: String?,
    val bindLimit: Int?,
    val cameraBindLimit: Int?,
    val banDIYBind: Boolean?,
)
