/*
 * A mutable 3D vector whose components all default to zero.
 */
package com.telveza.vrhouse.aicapture.mathmodel

class Vector3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
