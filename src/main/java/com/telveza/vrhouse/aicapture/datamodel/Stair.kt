/*
 * Holds one stair flight: outline points, entrance and exit segments with their heights, handrail
 * flags and connectors.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

/**
 * Generated copy() is shallow, so copies share both lists.
 */
data class Stair (
var id: String, // 楼梯唯一uuid
var points: ArrayList<Vector2>, // 楼梯的轮廓点
var entranceSegment: Segment,
var exitSegment: Segment,
var haveHandRailOnLeft: Boolean, // 是否有左侧扶手
var haveHandRailOnRight: Boolean, // 是否有右侧扶手
var entranceHeight: Float, // 入口高度
var exitHeight: Float, // 出口高度
var connectors: ArrayList<Connector>
) {
}
