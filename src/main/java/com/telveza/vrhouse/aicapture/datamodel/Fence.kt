/*
 * Two-point segment with identifiers, a wall index and three float heights; nothing has defaults.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class Fence(
    var P1:Vector2,
    var P2:Vector2,
    var ID: String,
    var ParentId: String,
    var BottomHeight:Float,
    var TopHeight:Float,
    var MiddleHeight:Float,
    var WallIndex:Int
)
