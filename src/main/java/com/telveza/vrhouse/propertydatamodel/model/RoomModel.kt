package com.telveza.vrhouse.propertydatamodel.model

/**
 * A captured room; parentRoomId is its own ID unless it was captured as part of another room.
 */
class RoomModel {
    var ID: String = ""
    var name: String = ""
    var roomType: String = ""
    var parentRoomId: String = ""
    var panoramaImages: MutableList<CapturePointModel> = mutableListOf()
}
