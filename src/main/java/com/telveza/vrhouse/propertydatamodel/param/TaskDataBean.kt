/*
 * Mutable data class pairing an image name with floor, room, group and waypoint ids, camera
 * height, rotation, pitch, roll, lat/lon, filter and position, plus a deleted flag that starts
 * false.
 */
package com.telveza.vrhouse.propertydatamodel.param

data class TaskDataBean(
    var cameraHeight: Int,
    var floorName: String,
    var groupId: Int,
    var imageName: String,
    var lastWayPointId: Int,
    var rotation: PointObject,
    var pitch: Float,
    var roll: Float,
    var roomName: String,
    var lat: Double,
    var lon: Double,
    var filter: Int,
    var position: PointObject,
    var hasBeenDeleted: Boolean = false
)
