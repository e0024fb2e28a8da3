/*
 * Handles a tap in the floor list by moving the selected panorama's room onto the tapped floor. It
 * updates the activity's floor selection and label, shifts the room between the floors' room lists
 * in propertyModel, saves, and then points the panorama entry, its task record and the panorama
 * list at the new floor. Tapping the panorama's own floor skips all of this, and the floor-list
 * bottom dialog is dismissed in either case.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.widget.bottom.BottomDialog

class EditPropertyInfoFloorItemClickListener(
    private val propertyModel: PropertyModel,
    private val activity: EditPropertyInfoActivity
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemData = (adapter.data[position] as ItemFloorViewModel).bean
        // The tapped floor is compared with the selected panorama's floor, not with the floor
        // adapter's selection, so tapping the floor the panorama already belongs to changes
        // nothing.
        if (itemData.floorId != activity.panoramasAdapter.select?.floorId) {
            activity.floorAdapter.select =
                propertyModel.floors.firstOrNull { it.id == itemData.floorId }
            activity.binding?.stvCurrentFloor?.text = activity.floorAdapter.select?.name
            // Move the selected room from its current floor to the chosen one
            val oldFloor = propertyModel.floors.firstOrNull {
                it.id == activity.panoramasAdapter.select?.floorId
            }
            oldFloor?.run {
                // With no selected room the move is skipped, but the save and floor-id updates
                // below still run.
                val room = activity.panoramasAdapter.select?.room ?: return@run
                rooms.remove(room)
                // A floor left with no rooms is dropped from both the model and the activity's
                // floor list, so the two lists stay in step.
                if (rooms.isEmpty()) {
                    propertyModel.floors.remove(this)
                    activity.mFloors.remove(this)
                }
                activity.floorAdapter.select?.rooms?.add(room)
            }
            activity.saveProperty(propertyModel.id, propertyModel)
            activity.panoramasAdapter.select?.floorId = itemData.floorId
            // The panorama list is rebuilt to show only the entries whose floorId matches the new
            // floor.
            activity.panoramasAdapter.setNewInstance(activity.allRoomList.filter {
                it.floorId == itemData.floorId
            }.toMutableList())
            PropertyDataUtil.changeTaskFloorId(
                propertyModel.id,
                activity.panoramasAdapter.select?.room?.panoramaImages?.firstOrNull()?.fileName ?: "",
                itemData.floorId
            )
            activity.floorAdapter.notifyDataSetChanged()
        }
        val floorDlg = activity.supportFragmentManager.findFragmentByTag(DlgManager.FLOOR_LIST)
        if (floorDlg is BottomDialog) {
            floorDlg.dismissWithAnim()
        }
    }
}
