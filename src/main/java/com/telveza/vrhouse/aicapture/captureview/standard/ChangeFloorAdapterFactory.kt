package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.FloorListAdapter
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.ParamCommand

/** The capture screen's floor list: a row switches to its floor, its menu icon opens the floor menu. */
class ChangeFloorAdapterFactory(private val activity: PropertyCaptureActivity) : () -> FloorListAdapter {
    override fun invoke(): FloorListAdapter {
        val adapter = FloorListAdapter(mutableListOf(), ParamCommand<ItemFloorViewModel> {
            DlgManager.openFloorFun(activity, true, it, activity.floorFunCommand)
        })
        adapter.setOnItemClickListener { a, _, position ->
            activity.switchFloor((a.getItem(position) as ItemFloorViewModel).bean.floorId)
            activity.supportFragmentManager.findFragmentByTag(DlgManager.FLOOR_LIST)?.let {
                (it as androidx.fragment.app.DialogFragment).dismiss()
            }
        }
        return adapter
    }
}

/** Captures on another floor of the property from now on: a new way-point group on it. */
internal fun PropertyCaptureActivity.switchFloor(floorId: String) {
    val floor = ownViewModel.currentProperty.floors.find { it.id == floorId } ?: return
    currentFloorId = floorId
    ownViewModel.currentFloor = floor
    ownViewModel.mapCoreManager?.currentFloorName = floor.name
    ownViewModel.mapCoreManager?.createWayPointGroup()
    floor.groupIds.add(ownViewModel.mapCoreManager?.currentGroupId ?: 0)
    PropertyDataUtil.savePropertyInfo(ownViewModel.currentProperty.id, ownViewModel.currentProperty)
    changeFloorName(floor.name)
    ownViewModel.captureMode.refreshMapView()
}
