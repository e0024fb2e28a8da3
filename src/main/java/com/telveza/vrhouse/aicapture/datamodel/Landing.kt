package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

/** 画楼梯导航图时平台的定义 */
data class Landing (var ID: String,
                    var Points: ArrayList<Vector2>,
                    var Height: Float,
                    var Walls: ArrayList<LandingWall>,
                    var WallsForHandRail: ArrayList<LandingWall>)
