/*
 * Mutable record linking a start ID and an end ID under a parent ID.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.measureview.UVModel

/**
 * Equality and hashing compare all six fields, including pose and type.
 */
data class RoadSegment (var ID: String, var startId:String, var endId:String,var pose: UVModel,var type: AddPointMode,var parentId:String)
