package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.gyrosview.PointViewClickListener
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.ralmedex.stone.action.ParamCommand

/** A tapped map point opens its menu: rename, view panorama, delete (PointClickAction). */
class PointClickListener(private val activity: PropertyCaptureActivity) : PointViewClickListener {
    override fun onclick(pointName: String, imageFileName: String, floorName: String) {
        DlgManager.openPointFun(activity, true, ParamCommand(PointClickAction(activity, floorName, imageFileName, pointName)))
    }
}
