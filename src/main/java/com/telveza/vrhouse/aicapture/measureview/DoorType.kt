/*
 * Enumerates door kinds, including office variants and an Unknown fallback value.
 */
package com.telveza.vrhouse.aicapture.measureview

enum class DoorType {
    NormalDoor, OpenSpace, StairsEntrance, SlidingDoor,
    EntranceDoor, SingleDoor, FoldingDoor,
    OfficeEntranceDoor, OfficeSingleDoor, OfficeGlassDoor,
    Unknown
}
