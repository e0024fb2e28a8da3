/*
 * Applies the name typed into the floor rename dialog to the floor held in floorPair. It reaches
 * the activity through the select callback that created it, and it acts only when the index is 0.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action1

class EditPropertyInfoFloorNameCallback(
    private val selectCallback: EditPropertyInfoFloorSelectCallback,
    private val floorPair: Pair<Int, FloorModel>
) : Action1<Pair<Int, String>> {
    override fun call(pair: Pair<Int, String>) {
        val index: Int = pair.first
        if (index == 0) {
            val floorName = pair.second
            // Whitespace-only input is rejected, but accepted names are stored untrimmed.
            if (floorName.isNotBlank()) {
                val model =
                    selectCallback.activity.mFloors.firstOrNull { it.name == pair.second }
                // Names are matched exactly against every floor, including the one being renamed,
                // so submitting its current name shows the duplicate message.
                if (model == null) {
                    floorPair.second.name = pair.second
                    selectCallback.activity.binding?.stvCurrentFloor?.text = pair.second
                    selectCallback.activity.floorAdapter.notifyDataSetChanged()
                    // Without a model, the new name is already set on the floor and shown in the
                    // label but is not saved.
                    val propertyModel = selectCallback.activity.mModel ?: return
                    selectCallback.activity.saveProperty(
                        propertyModel.id, propertyModel
                    )
                } else {
                    val msg =
                        selectCallback.activity.getString(R.string.exist_floor_name)
                    shortToast(msg, ColorOfViewUnderToast.BLACK, 0.2)
                }
            } else {
                val msg = selectCallback.activity.getString(
                    R.string.app_floor_name_canot_empty
                )
                shortToast(msg, ColorOfViewUnderToast.BLACK, 0.2)
            }
        }
    }
}
