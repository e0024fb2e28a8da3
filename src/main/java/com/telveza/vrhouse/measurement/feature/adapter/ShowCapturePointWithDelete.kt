/*
 * Wraps a room with a changeable deleted flag and a floor id.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import com.telveza.vrhouse.propertydatamodel.model.RoomModel

data class ShowCapturePointWithDelete(val room: RoomModel, var hasDeleted: Boolean, var floorId: String)
