/*
 * Two wall kinds; the enum carries no data or behavior.
 */
package com.telveza.vrhouse.aicapture.measureview

enum class WallType {
    NormalWall, OpenSpace
}
