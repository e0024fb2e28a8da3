package com.telveza.vrhouse.aicapture.mathmodel

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class Vector2(var x: Float = 0f, var y: Float = 0f) {
    companion object {
        /** Signed angle from a to b in degrees, in -180..180 (counter-clockwise positive). */
        fun angleBetweenVecAB(a: Vector2, b: Vector2): Float {
            val angle = atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y)
            return Math.toDegrees(angle.toDouble()).toFloat()
        }
    }

    fun add(v: Vector2) = Vector2(x + v.x, y + v.y)

    fun divide(n: Int) = Vector2(x / n, y / n)

    /** Rotated counter-clockwise by rad radians. */
    fun rotate(rad: Float) = Vector2(x * cos(rad) - y * sin(rad), x * sin(rad) + y * cos(rad))

    /** This point transformed by m (row-major 3x3, homogeneous). */
    fun multiply(m: Matrix3F): Vector2 {
        val d = m.data
        return Vector2(d[0] * x + d[1] * y + d[2], d[3] * x + d[4] * y + d[5])
    }

    /** Projection of v onto the line of this vector. */
    fun getProjectionPos(v: Vector2): Vector2 {
        val len2 = x * x + y * y
        if (len2 == 0f) return Vector2()
        val t = (x * v.x + y * v.y) / len2
        return Vector2(x * t, y * t)
    }
}
