package com.telveza.vrhouse.aicapture.datamodel

/** 画平面导航图时每一层的定义 */
data class Floor (var ID: String,
                  var Name: String,
                  var Rooms: ArrayList<Room> = arrayListOf(),
                  var Pillars: ArrayList<Pillar> = arrayListOf())
