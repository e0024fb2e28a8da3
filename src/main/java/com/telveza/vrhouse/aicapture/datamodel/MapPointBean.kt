package com.telveza.vrhouse.aicapture.datamodel

/** A captured point drawn on the map: index is its 1-based number on the map. */
class MapPointBean(
    var position: XYZPoint,
    var name: String,
    var index: Int,
    var groupId: Int,
    var floorName: String,
    var fileName: String
)
