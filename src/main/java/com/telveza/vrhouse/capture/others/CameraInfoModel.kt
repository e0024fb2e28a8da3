/*
 * Data holder for one camera's name, ssNum, firmware, battery, storage, colour temperature and
 * stitch state, with defaults until each field is assigned.
 */
package com.telveza.vrhouse.capture.others

data class CameraInfoModel(
    var name: String = "",
    var ssNum: String = "",
    var firmwareVersion: String = "",
    var batteryPercent: Int = -1,
    var freeStoragePercent: Int = -1,
    var totalStorageUnitM: Float = -1f,
    var freeStorageUnitM: Float = -1f,
    var colorTemperature: Int = 0,
    var stitchState: String = "none",
    var supportStitchOnDevice: Boolean = false
)
