/*
 * Record of three strings and a position defaulting to Vector2().
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class BuildMapHotSpot(
    var ID: String,
    var Name: String,
    var FileName: String,
    var Position: Vector2 = Vector2()
)
