/*
 * Holds one row of the floor picker: the floor's name, room count and id, plus whether it is
 * selected.
 */
package com.telveza.vrhouse.aicapture.datamodel

class ChangeFloorBean(var floorName: String, var roomCount: String, var floorId: String, var selected: Boolean)
