/*
 * Two-point segment with string identifiers and an integer wall index.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.measureview.DoorType

data class Door(
    var P1:Vector2,
    var P2:Vector2,
    var ID: String,
    var Name: String,
    var ParentId: String,
    var WallIndex:Int,
    var Type:DoorType=DoorType.NormalDoor,
    var IsStartSide: Boolean=false,
    var IsOpened: Boolean=true,
    var IsOpenSide: Boolean=true,
)
