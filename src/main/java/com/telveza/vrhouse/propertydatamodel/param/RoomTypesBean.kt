/*
 * A room type paired with its name.
 */
package com.telveza.vrhouse.propertydatamodel.param

data class RoomTypesBean(var type: String, var name: String)
