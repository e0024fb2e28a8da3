/*
 * Point helpers for the rotary view: straight-line distance between two points, and direction
 * toward another point in degrees.
 */
package com.telveza.vrhouse.aicapture.widget.rotary

import android.graphics.PointF

import com.google.android.material.math.MathUtils
import kotlin.math.PI
import kotlin.math.atan2


 fun PointF.calDistance(otherPointF: PointF): Float = MathUtils.dist(x, y, otherPointF.x, otherPointF.y)

 /**
  * The result lies in -180..180, and it is positive when this point lies above the other.
  */
 fun PointF.calAngle(otherPointF: PointF): Double {
    // 与x轴正半轴之间的夹角，有正有负值
    return atan2(otherPointF.y - y, otherPointF.x - x) * (180 / PI)
}
