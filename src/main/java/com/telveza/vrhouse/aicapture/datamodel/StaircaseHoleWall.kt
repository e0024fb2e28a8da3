/*
 * Records one staircase-opening edge by endpoints P1 and P2, with its ID, wall type and guard-rail
 * flag.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.measureview.WallType

data class StaircaseHoleWall(
    var P1: Vector2,             // 线段端点1
    var P2: Vector2,             // 线段端点2
    var ID: String,
    var Type: WallType,          //    线段类型
    var HaveGuardRail: Boolean   // 此线段上是否有护栏
)
