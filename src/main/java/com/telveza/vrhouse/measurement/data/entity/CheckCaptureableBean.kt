/*
 * Nullable flag and message saying whether capture is allowed.
 */
package com.telveza.vrhouse.measurement.data.entity

data class CheckCaptureableBean(
    val captureable: Boolean?,
    val captureableMsg: String?,
)
