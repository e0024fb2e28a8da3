/*
 * Enumerates three house types, each built from a string equal to its own name.
 */
package com.telveza.vrhouse.aicapture.measureview

enum class HouseType(value: String) {
    Normal("Normal"), Office("Office"), LiveDeco("LiveDeco")
}
