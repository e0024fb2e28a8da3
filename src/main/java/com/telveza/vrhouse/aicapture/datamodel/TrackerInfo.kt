/*
 * Pairs a camera pose with a list of way points that callers fill.
 */
package com.telveza.vrhouse.aicapture.datamodel

class TrackerInfo {
    var cameraInfo = CameraInfo()
    val points = ArrayList<WayPointInfo>()
}
