/*
 * Holds one wall segment from P1 to P2, with its ids, index, handrail flag and connectors.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class LandingWall(
    var P1: Vector2, var P2: Vector2, var ID: String, var LandingID: String,
    var WallIndex: Int, var HaveHandRail: Boolean, var Connectors: ArrayList<Connector>
)
