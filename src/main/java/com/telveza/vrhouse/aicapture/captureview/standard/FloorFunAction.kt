/*
 * Carries out a floor-menu choice for one floor row, looked up by id in the current property.
 * Renaming goes through an input dialog and carries the new name to the map points and, for the
 * current floor, to the map manager and title. Deletion goes through a confirm dialog. Both
 * branches save the property and refresh the floor list; viewing points changes nothing.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.ParamCommand

/** Floor menu: 1 rename, 2 view its points, 3 delete (only a floor without rooms that is not the current one). */
class FloorFunAction(private val activity: PropertyCaptureActivity) : com.ralmedex.stone.action.Action1<Pair<Int, ItemFloorViewModel>> {
    override fun call(t: Pair<Int, ItemFloorViewModel>) {
        val property = activity.ownViewModel.currentProperty
        // A row whose floor is no longer in the property does nothing.
        val floor = property.floors.find { it.id == t.second.bean.floorId } ?: return
        // Any other choice does nothing.
        when (t.first) {
            1 -> {
                val dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT)
                dlg.title.set(activity.getString(R.string.app_dlg_rename_floor))
                dlg.activeText.set(activity.getString(R.string.app_active_confirm))
                dlg.inactiveText.set(activity.getString(R.string.app_cancel))
                dlg.toShow(activity.supportFragmentManager, ParamCommand { result ->
                    if (result.first != 0 || result.second.isBlank()) return@ParamCommand
                    // Names stay unique: a name any floor already has, this floor's own included,
                    // is refused with a toast, so renaming "1F" to "1F" fails.
                    if (property.floors.any { it.name == result.second }) {
                        longToast(activity.getString(R.string.app_already_have_floor), ColorOfViewUnderToast.BLACK, 0.15)
                        return@ParamCommand
                    }
                    val old = floor.name
                    floor.name = result.second
                    // Map points store their floor by name, so points under the old name move to
                    // the new one.
                    activity.ownViewModel.mapPointList.filter { it.floorName == old }.forEach { it.floorName = result.second }
                    // Only the current floor's name is held by the map manager and shown as the
                    // title.
                    if (floor.id == activity.ownViewModel.currentFloor.id) {
                        activity.ownViewModel.mapCoreManager?.currentFloorName = floor.name
                        activity.changeFloorName(floor.name)
                    }
                    PropertyDataUtil.savePropertyInfo(property.id, property)
                    activity.updateFloorAdapterData()
                })
            }
            2 -> activity.showMultiFloorDialog(floor.name)
            3 -> DlgManager.openTwoButton(activity, activity.getString(R.string.app_delete) + " " + floor.name, ParamCommand { result ->
                if (result.first != 0) return@ParamCommand
                // Checked when the user confirms, not when the menu opened, so rooms added in
                // between still block deletion.
                if (floor.rooms.isNotEmpty() || floor.id == activity.ownViewModel.currentFloor.id) {
                    longToast(activity.getString(R.string.vrkanfang_del_fail), ColorOfViewUnderToast.BLACK, 0.15)
                    return@ParamCommand
                }
                property.floors.remove(floor)
                PropertyDataUtil.savePropertyInfo(property.id, property)
                activity.updateFloorAdapterData()
            })
        }
    }
}
