/*
 * Mutable pair of two Vector2 points, compared by value.
 */
package com.telveza.vrhouse.aicapture.datamodel

import com.telveza.vrhouse.aicapture.mathmodel.Vector2

data class Segment (var P1: Vector2,var P2 :Vector2)
