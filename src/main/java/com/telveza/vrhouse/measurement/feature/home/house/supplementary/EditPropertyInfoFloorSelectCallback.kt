/*
 * Reacts to a choice made on a floor entry. Index 0 switches the editor to that floor, and any
 * other index opens a rename dialog for it. Switching rebuilds the panorama list from the
 * activity's full room list, selects the first panorama on that floor, loads its image and sets
 * the edit buttons from its deleted state. The rename path hands this object and the floor pair to
 * EditPropertyInfoFloorNameCallback, which applies the entered name.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.adapter.ShowCapturePointWithDelete
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.logd

class EditPropertyInfoFloorSelectCallback(
    internal val activity: EditPropertyInfoActivity
) : Action1<Pair<Int, FloorModel>> {
    override fun call(pair: Pair<Int, FloorModel>) {
        if (pair.first == 0) {
            logd("123KF -> run select name")
            val tmpList: MutableList<ShowCapturePointWithDelete> =
                activity.allRoomList.filter { it.floorId == pair.second.id }.toMutableList()
            activity.panoramasAdapter.setNewInstance(tmpList)
            // On a floor with no panoramas, the selection, image and buttons are left untouched,
            // and only the list and the floor label change.
            if (tmpList.isNotEmpty()) {
                activity.panoramasAdapter.select = tmpList.first()
                activity.changeBitmap(
                    PropertyDataUtil.getPanoramaImagesPath(activity.mModel?.id ?: "")
                            + activity.panoramasAdapter.select?.room?.panoramaImages?.first()?.fileName
                )
                // These three flags are true only when a panorama is selected and is not deleted.
                // A deleted panorama shows the restore icon instead of the delete icon.
                activity.showRenameBtn.set(activity.panoramasAdapter.select?.hasDeleted == false)
                activity.showChangeFloorBtn.set(activity.panoramasAdapter.select?.hasDeleted == false)
                activity.deleteOrRestoreBtn.set(activity.panoramasAdapter.select?.hasDeleted == false)
                activity.binding?.deletePanorama?.setDrawable(if (activity.panoramasAdapter.select?.hasDeleted == true) R.mipmap.restore_panorama else R.mipmap.icon_edit_delete_panorama)
            }
            activity.binding?.stvCurrentFloor?.text = pair.second.name
        } else {
            MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT).apply {
                title.set(this@EditPropertyInfoFloorSelectCallback.activity.getString(R.string.app_edit_floor_name))
                middleHint.set(this@EditPropertyInfoFloorSelectCallback.activity.getString(R.string.app_input_floor_name))
                activeText.set(this@EditPropertyInfoFloorSelectCallback.activity.getString(R.string.app_active_confirm))
                inactiveText.set(this@EditPropertyInfoFloorSelectCallback.activity.getString(R.string.app_cancel))
                toShow(
                    this@EditPropertyInfoFloorSelectCallback.activity.supportFragmentManager,
                    ParamCommand(EditPropertyInfoFloorNameCallback(this@EditPropertyInfoFloorSelectCallback, pair))
                )
            }
        }
    }

}
