/*
 * Holds one named landmark: its id, a UV position, a 2D orientation and an integer map id.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.measureview.UVModel

data class LandMark(var ID: String, var name: String, var position: UVModel, var orientation: Vector2, var mapId: Int)
