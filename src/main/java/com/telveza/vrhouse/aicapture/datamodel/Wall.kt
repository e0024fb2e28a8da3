/*
 * Models a wall as a mutable 2D segment from P1 to P2, with an ID and a wall type.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.measureview.WallType

data class Wall(var P1: Vector2, var P2: Vector2, var ID: String, var Type : WallType = WallType.NormalWall)
