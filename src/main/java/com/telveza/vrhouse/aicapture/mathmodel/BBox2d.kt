package com.telveza.vrhouse.aicapture.mathmodel

import com.telveza.vrhouse.aicapture.datamodel.SelfRect
import kotlin.math.max
import kotlin.math.min

/** Axis-aligned box from min to max. */
class BBox2d(val min: Vector2, val max: Vector2) {
    fun add(v: Vector2) = BBox2d(Vector2(min(min.x, v.x), min(min.y, v.y)), Vector2(max(max.x, v.x), max(max.y, v.y)))

    fun mirrorByY(): BBox2d? = BBox2d(Vector2(min.x, -max.y), Vector2(max.x, -min.y))

    /** The box as a rect, grown around its centre to at least minWidth x minHeight. */
    fun rectWithMin(minWidth: Float, minHeight: Float): SelfRect? {
        val w = max(max.x - min.x, minWidth)
        val h = max(max.y - min.y, minHeight)
        val cx = (min.x + max.x) / 2
        val cy = (min.y + max.y) / 2
        return SelfRect(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
    }
}
