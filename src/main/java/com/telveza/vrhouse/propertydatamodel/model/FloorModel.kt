package com.telveza.vrhouse.propertydatamodel.model

/**
 * One floor of a property: its rooms, the map group ids captured on it and the time of its last
 * change in the editor.
 */
class FloorModel {
    var id: String = ""
    var name: String = ""
    var rooms: MutableList<RoomModel> = mutableListOf()
    var groupIds: MutableList<Int> = mutableListOf()
    var updateTime: String = ""
}
