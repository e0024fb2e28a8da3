/*
 * Holds a pillar's height, width, 2D outline polygon and 3D position; copy() shares the same
 * polygon list.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.mathmodel.Vector3

data class Pillar(
    var ID: String, var Height: Float, var Width: Float, var Polygon: ArrayList<Vector2>,
    var Position: Vector3
)
