/*
 * A full-screen dialog that shows one floor on a KFMapView. setFloorData stores the floor's data
 * before the dialog is shown. initViews inflates the layout, hides the wanted-layout box and the
 * heading marker, and then draws. The refresh methods swap in new points and redraw, and draw
 * sends the stored points to the map and the stored way points as its line.
 */
package com.telveza.vrhouse.aicapture.multifloor

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgMultiFloorBinding
import com.telveza.vrhouse.aicapture.datamodel.MapPointBean
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import com.telveza.vrhouse.aicapture.gyrosview.PointViewClickListener
import com.ralmedex.stone.ui.BaseDialog

/** The map of one floor: its path and points; a tapped point goes to the listener. */
class MultiFloorDialog(private val listener: PointViewClickListener) : BaseDialog() {
    private var propertyId = ""
    private var floorName = ""
    private var wayPoints = ArrayList<WayPointInfo>()
    private var mapPointList = ArrayList<MapPointBean>()
    private var shootFrames = ArrayList<WayPointInfo>()
    private var withPath = true

    override fun initBuilder(): DialogBuilder = DialogBuilder.newDialog().setGravity(Gravity.CENTER).setFullScreen(true)

    override fun initViews(inflater: LayoutInflater) {
        val bind: DlgMultiFloorBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_multi_floor, null, false)
        // binding must be set before draw, which reads it back and does nothing if it is not this
        // binding type.
        binding = bind
        bind.tvFloorName.text = floorName
        bind.ivClose.setOnClickListener { dismiss() }
        bind.multiFloorMap.setPointClickListener(listener)
        bind.multiFloorMap.hideLayout()
        bind.multiFloorMap.hideGyroPointer()
        draw()
    }

    private fun draw() {
        // Before initViews there is no binding, so refresh calls only store their data until the
        // dialog is built.
        val map = (binding as? DlgMultiFloorBinding)?.multiFloorMap ?: return
        // Error points are always empty here. In the no-path case the shot frames are dropped, but
        // the points stay.
        if (withPath) map.addPoints(propertyId, mapPointList, shootFrames, ArrayList(), floorName)
        else map.addPointsNoPath(propertyId, mapPointList, floorName)
        // The walked line always comes from wayPoints, even in the no-path case. The camera pose
        // is a default one, which the hidden marker never shows.
        map.updateTrackInfo(TrackerInfo().also { it.points.addAll(wayPoints) })
    }

    fun setFloorData(
        propertyId: String, wayPoints: ArrayList<WayPointInfo>, mapPointList: ArrayList<MapPointBean>,
        shootFrameInfoList: ArrayList<WayPointInfo>, floorName: String
    ): MultiFloorDialog {
        this.propertyId = propertyId
        this.wayPoints = wayPoints
        this.mapPointList = mapPointList
        this.shootFrames = shootFrameInfoList
        this.floorName = floorName
        withPath = true
        return this
    }

    fun toShow(manager: FragmentManager) {
        show(manager, "MultiFloorDialog")
    }

    fun refreshGroupData(mapPointList: ArrayList<MapPointBean>, shootFrameInfoList: ArrayList<WayPointInfo>) {
        this.mapPointList = mapPointList
        this.shootFrames = shootFrameInfoList
        withPath = true
        draw()
    }

    fun refreshGroupDataNoPath(mapPointList: ArrayList<MapPointBean>) {
        this.mapPointList = mapPointList
        withPath = false
        draw()
    }

    /** Only the floor on show follows the tracker. */
    fun updateTrackInfo(info: TrackerInfo) {
        (binding as? DlgMultiFloorBinding)?.multiFloorMap?.updateTrackInfo(info)
    }
}
