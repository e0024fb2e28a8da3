/*
 * A rectangle stored as its four edges; width and height are recomputed from the edges on every
 * read.
 */
package com.telveza.vrhouse.aicapture.datamodel

class SelfRect(var left: Float, var top: Float, var right: Float, var bottom: Float) {
    val width get() = right - left
    val height get() = bottom - top
}
