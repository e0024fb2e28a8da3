/*
 * A mutable 3D point whose coordinates all default to zero.
 */
package com.telveza.vrhouse.aicapture.datamodel

class XYZPoint(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
