package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector3
import com.telveza.vrhouse.aicapture.measureview.HouseType

/** 平面导航图 */
data class FloorPlanData (var ID: String,
                          var Name: String,
                          var HouseType: HouseType = com.telveza.vrhouse.aicapture.measureview.HouseType.LiveDeco,
                          /** 索引3d obb包围盒的绕y轴逆时针的旋转角度 */
                          var Rotation: Float = 0f,
                          var WallWidth: Float = 12f,
                          var CameraHeight: Float = 148f,
                          var CenterPosition: Vector3 = Vector3(),
                          var Floors: ArrayList<Floor> = arrayListOf(),
                          var HotSpots: ArrayList<BuildMapHotSpot> = arrayListOf(),
                          /** 单层户型默认进入的HotSpotID */
                          var DefaultHotSpotId: String = "",
                          var Orientation: Float = 0f,
                          var EntranceDirection: Float = 0f)
