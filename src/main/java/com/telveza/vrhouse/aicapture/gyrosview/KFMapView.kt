/*
 * Inflates layout_gyros and passes map data on to its GyrosBaseView, while writing the room
 * counts, battery level and position into the other views. addPoints also draws the shot frames
 * and error points, and addPointsNoPath draws only the points. updateTrackInfo replaces the drawn
 * line and the camera pose.
 */
package com.telveza.vrhouse.aicapture.gyrosview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.telveza.vrhouse.aicapture.databinding.LayoutGyrosBinding
import com.telveza.vrhouse.aicapture.datamodel.MapPointBean
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo

/** The capture map (layout_gyros): map of the current floor, camera battery, and room counts against the wanted layout. */
class KFMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated and attached to this FrameLayout when the view is built, so every
     * method can use the views straight away.
     */
    private val binding = LayoutGyrosBinding.inflate(LayoutInflater.from(context), this, true)
    val batteryView: ProgressBar get() = binding.pbBattery

    fun setPointClickListener(listener: PointViewClickListener) {
        binding.gyrosBaseView.pointClickListener = listener
    }

    /** layout: the wanted layout text, e.g. "3室2厅1厨2卫". */
    fun initLayout(layout: String) {
        binding.clLayoutInfo.visibility = View.VISIBLE
        binding.tvLayout.text = layout
    }

    fun hideLayout() {
        binding.clLayoutInfo.visibility = View.GONE
    }

    fun refreshLayout(ting: Int, shi: Int, wei: Int, chu: Int) {
        binding.tvTing.text = ting.toString()
        binding.tvShi.text = shi.toString()
        binding.tvWei.text = wei.toString()
        binding.tvChu.text = chu.toString()
    }

    fun addPoints(propertyId: String, points: ArrayList<MapPointBean>, shootFrames: ArrayList<WayPointInfo>, errorPoints: ArrayList<WayPointInfo>, floorName: String) {
        binding.gyrosBaseView.setPoints(points, floorName, shootFrames, errorPoints)
    }

    fun addPointsNoPath(propertyId: String, points: ArrayList<MapPointBean>, floorName: String) {
        binding.gyrosBaseView.setPoints(points, floorName, emptyList(), emptyList())
    }

    fun updateTrackInfo(info: TrackerInfo) {
        // Copying the points means later changes to the caller's list do not reach the drawn path.
        binding.gyrosBaseView.setTrack(ArrayList(info.points), info.cameraInfo)
        // Shows x and z with one decimal in the default locale; for example, 1.234 and 2.0 become
        // "1.2, 2.0".
        binding.tvPos.text = String.format("%.1f, %.1f", info.cameraInfo.get_pos_x(), info.cameraInfo.get_pos_z())
    }

    fun postCameraBattery(battery: Int) {
        binding.pbBattery.progress = battery
        binding.tvBattery.text = "$battery%"
    }

    fun hideGyroPointer() {
        binding.gyrosBaseView.hideGyroPointer()
    }

    /**
     * This multiplies the current scale instead of setting it, so calls compound. Starting from
     * 40, a factor of 2 gives 80, and a second call with 2 gives 160.
     */
    fun setBaseViewDataScale(scale: Float) {
        binding.gyrosBaseView.dataScale = scale * binding.gyrosBaseView.dataScale
    }
}
