/*
 * Pair of non-null strings: a house type code and its name.
 */
package com.telveza.vrhouse.measurement.data.entity

data class HouseTypeBean(
    val type: String,
    val name: String,
)
