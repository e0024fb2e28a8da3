/*
 * Describes a staircase opening by owning staircase, floor flag, polygon point sets and edge
 * records.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

/**
 * Points nests point lists, while edges are kept separately.
 */
data class StaircaseHole(
    var ID: String,           // 楼梯洞口ID
    var StaircaseID: String,           // 楼梯洞口所在楼梯ID
    var IsOnGround: Boolean,           // 本楼梯洞口是否在楼面上
    var Points: ArrayList<ArrayList<Vector2>>,           // 楼梯洞口的多边形点集
    var StaircaseHoleSegments: ArrayList<StaircaseHoleWall>   // 楼梯洞口的边对象
)
