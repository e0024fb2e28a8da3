/*
 * Holds the name of one room type row for RoomTypeListAdapter.
 */
package com.telveza.vrhouse.aicapture.widget

class ItemRoomTypeViewModel(val name: String)
