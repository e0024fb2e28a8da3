package com.telveza.vrhouse.aicapture.widget

/** A room name with the number of rooms of that name already captured. */
class ItemRoomViewModel(val name: String, val count: Int)
