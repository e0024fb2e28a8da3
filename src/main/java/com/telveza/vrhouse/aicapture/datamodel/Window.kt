/*
 * Stores a window as a mutable 2D segment with a parent ID and wall index; the inner-window flag,
 * depth and heights default to false and zero.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class Window(var P1: Vector2,
                  var P2: Vector2,
                  var ID: String,
                  var ParentId: String,
                  var WallIndex: Int,
                  var IsInnerWindow: Boolean = false,
                  var Depth: Float = 0f,
                  var BottomHeight: Float = 0f,
                  var TopHeight: Float = 0f)
