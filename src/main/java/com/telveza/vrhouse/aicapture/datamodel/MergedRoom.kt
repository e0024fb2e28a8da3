/*
 * Groups a room's ID, Name, HotSpotID and Position, all kept as strings.
 */
package com.telveza.vrhouse.aicapture.datamodel

data class MergedRoom(
    var ID:String,
    var Name:String,
    var HotSpotID:String,
    var Position:String
)
