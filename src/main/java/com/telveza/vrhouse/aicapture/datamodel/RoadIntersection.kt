/*
 * Stores an id, an AddPointMode type and two UVModel values, position and originalPosition, all
 * reassignable.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.measureview.UVModel

data class RoadIntersection(
    var ID: String,
    var position: UVModel,
    var originalPosition: UVModel,
    var type: AddPointMode
)
