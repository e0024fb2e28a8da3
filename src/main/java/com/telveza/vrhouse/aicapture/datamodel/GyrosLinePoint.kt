/*
 * Holds a 2D point with the group id it belongs to; the group defaults to 0.
 */
package com.telveza.vrhouse.aicapture.datamodel

class GyrosLinePoint(var x: Float, var y: Float, var groupId: Int = 0)
