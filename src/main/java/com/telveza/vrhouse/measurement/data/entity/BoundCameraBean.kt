/*
 * One bound camera; UserRepository stores null fields as empty strings.
 */
package com.telveza.vrhouse.measurement.data.entity

data class BoundCameraBean(
    val cameraModel: String?,
    val serialNumber: String?,
)
