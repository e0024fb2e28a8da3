/*
 * Moves the selected room onto a newly created floor. call ignores its pair and opens the
 * floor-add dialog with the current floor names, and the dialog callback acts only when the first
 * value is 0 and the name is not blank. It then creates the floor, moves the room, refreshes both
 * adapters, updates task data, buttons and labels, saves through cleanEmptyFloorAndSave and
 * dismisses the floor-list dialog.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.widget.bottom.BottomDialog
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

class MoveRoomToNewFloorAction (private val m: PropertyModel, private val act: EditPropertyInfoActivity, private val outer: EditPropertyInfoActivity): Action1<Pair<Int, String>> {
    override fun call(param: Pair<Int, String>) {
        DlgManager.openFloorAdd(act, m.floors.map { it.name }, ParamCommand {
            if (it.first == 0 && it.second.isNotBlank()) {
                val newFloor = m.createKFFloor(it.second)
                // The new floor gets group id 0 before the floor adapter list is rebuilt from it.
                newFloor.groupIds.add(0)
                outer.changeFloorAdapter.setNewInstance(outer.getFloorDataList(newFloor.id))
                // Move the selected room from its current floor to the new one
                val oldFloor = m.floors.find { floor ->
                    floor.id == outer.panoramasAdapter.select?.floorId
                }
                // If no floor or room matches the selection, room is null and nothing moves, yet
                // floorId is still reassigned below.
                val room = oldFloor?.rooms?.find { room ->
                    room.ID == outer.panoramasAdapter.select?.room?.ID
                }
                if (room != null) {
                    newFloor.rooms?.add(room)
                    oldFloor?.rooms?.remove(room)
                }

                outer.panoramasAdapter.select?.floorId = newFloor.id
                outer.panoramasAdapter.setNewInstance(outer.allRoomList.filter { showCapturePointWithDelete ->
                    showCapturePointWithDelete.floorId == newFloor.id
                }.toMutableList())
                // An empty file name is passed when the selected room has no panorama images.
                PropertyDataUtil.changeTaskFloorId(m.id, outer.panoramasAdapter.select?.room?.panoramaImages?.firstOrNull()?.fileName ?: "", newFloor.name)
                // All three buttons show only when a selection exists and is not deleted; a null
                // select gives false.
                outer.showRenameBtn.set(outer.panoramasAdapter.select?.hasDeleted == false)
                outer.showChangeFloorBtn.set(outer.panoramasAdapter.select?.hasDeleted == false)
                outer.deleteOrRestoreBtn.set(outer.panoramasAdapter.select?.hasDeleted == false)
                outer.binding?.stvEdit?.setDrawable(R.mipmap.icon_edit_edit_name)
                outer.binding?.stvCurrentFloor?.text = newFloor.name
                outer.cleanEmptyFloorAndSave(m)
                val dlg = outer.supportFragmentManager.findFragmentByTag(DlgManager.FLOOR_LIST)
                if (dlg is BottomDialog) dlg.dismissWithAnim()
            }
        })
    }
}
