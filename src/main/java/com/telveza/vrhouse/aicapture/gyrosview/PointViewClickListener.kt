package com.telveza.vrhouse.aicapture.gyrosview

/** A tap on a captured point of the map. */
interface PointViewClickListener {
    fun onclick(pointName: String, imageFileName: String, floorName: String)
}
