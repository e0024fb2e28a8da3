package com.telveza.vrhouse.aicapture.datamodel

/**
 * copy() is shallow, so a copied staircase shares the same Landings, Stairs and Doors lists.
 */
data class Staircase(
    var ID: String,              //    楼梯标识
    var RoomID: String,          //    楼梯所在房间标识 关联到Room
    var Landings: ArrayList<Landing>,           //    楼梯中的平台
    var Stairs: ArrayList<Stair>,               //    楼梯对象
    var Doors: ArrayList<Door>,                 //    楼梯中的门
    var Entrance: Segment,       //     入口线段
    var Exit: Segment            //     出口线段
)
