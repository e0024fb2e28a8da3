/*
 * Data class holding a single nullable string field named k.
 */
package com.telveza.vrhouse.measurement.data.entity

data class EmptyObject(
    val k: String?,
)
