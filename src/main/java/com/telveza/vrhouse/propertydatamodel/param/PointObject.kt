/*
 * A 3D point whose coordinates each default to zero.
 */
package com.telveza.vrhouse.propertydatamodel.param

data class PointObject(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
