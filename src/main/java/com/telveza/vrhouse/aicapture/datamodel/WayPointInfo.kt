/*
 * Holds one way point: its position, rotation, id, spin, speed and group. Every field has a
 * default, so an empty one can be built.
 */
package com.telveza.vrhouse.aicapture.datamodel

data class WayPointInfo(
    var position: XYZPoint = XYZPoint(),
    var rotation: XYZPoint = XYZPoint(),
    var waypoint_id: Int = 0,
    var spin: Int = 0,
    var speed: String = "",
    var groupId: Int = 0
)
