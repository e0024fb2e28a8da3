/*
 * Holds one measured point as x and y, plus its AddPointMode.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.measureview.AddPointMode

data class MeasureLineData(
    val x: Float,
    val y: Float,
    val pointType: AddPointMode
)
