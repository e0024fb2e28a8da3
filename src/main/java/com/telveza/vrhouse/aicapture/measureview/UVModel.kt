/*
 * A mutable 2D (u, v) pair whose arithmetic returns new instances, leaving both operands
 * unchanged.
 */
package com.telveza.vrhouse.aicapture.measureview

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

/**
 * UV coordinate
 */
class UVModel(var u:Float =0f, var v:Float=0f) {
    /**
     * Gives an independent instance, since u and v are mutable.
     */
    fun copy():UVModel { return UVModel(u,v) }
    fun toVector2():Vector2 { return Vector2(u,v) }

    fun add(r: UVModel):UVModel{ return UVModel(this.u + r.u, this.v + r.v) }
    fun substract(r: UVModel):UVModel{ return UVModel(this.u -r.u, this.v -r.v) }
    fun multiply(by: Float):UVModel{ return UVModel(this.u*by, this.v*by) }
}
