/*
 * Mutable room record holding its placement on a floor, the IDs and element lists it contains, and
 * nested lists of 2D points.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

/**
 * Only ID and Name must be given; each list defaults to its own empty ArrayList, so rooms never
 * share one. Data-class equality compares every field, so two rooms with the same ID differ when
 * any list differs.
 */
data class Room(
    /**
     * 房间唯一ID
     */
    var ID: String,

    /**
     * 房间名称
     */
    var Name: String,

    /**
     * 房间位置
     */
    var Position: Vector2 = Vector2(),

    /**
     * 房间在所属楼层中的旋转角度
     */
    var Rotation: Float = 0f,

    /** 所包含的热点 ID */
    var HotSpotIds: ArrayList<String> = arrayListOf(),

    var Ground: ArrayList<ArrayList<Vector2>> = arrayListOf(),

    /**
     * 房间包含的窗户
     */
    var Windows: ArrayList<Window> = arrayListOf(),

    var Fences:ArrayList<Fence> = arrayListOf(),

    var Doors:ArrayList<Door> = arrayListOf(),

    var Staircases:ArrayList<Staircase> = arrayListOf(),
    var StaircaseHoles:ArrayList<StaircaseHole> = arrayListOf(),
    /**
     * 房间包含的隔断墙
     */
    var Walls: ArrayList<Wall> = arrayListOf(),

    var CorrespondRooms:ArrayList<String> = arrayListOf(),

    var Middle: ArrayList<ArrayList<Vector2>> = arrayListOf()


)
