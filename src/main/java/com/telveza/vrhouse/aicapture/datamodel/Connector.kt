/*
 * Record of a two-point segment with three string identifiers; no field has a default.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class Connector(
    var P1:Vector2, // 针对点0的坐标
    var P2:Vector2, // 针对点1的坐标
    var ID: String,
    var ConnectedLandingID:String,
    var ConnectedStairID: String,
)
