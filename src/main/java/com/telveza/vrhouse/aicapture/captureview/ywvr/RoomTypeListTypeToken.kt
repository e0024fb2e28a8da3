/*
 * Gives Gson the generic type of a list of nullable RoomTypesBean entries, which a plain class
 * reference cannot carry.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean

internal class RoomTypeListTypeToken : TypeToken<ArrayList<RoomTypesBean?>?>()
