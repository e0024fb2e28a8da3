/*
 * Draws a floor plan from lists that the setters copy in. setPoints keeps the points of the given
 * floor together with the shot frames and error points, setTrack keeps the way points and the
 * camera pose, and both redraw. onDraw paints in fixed layers: the path line, red error dots,
 * yellow frame dots, green numbered circles, and then the cyan heading marker unless
 * hideGyroPointer was called. A tap lifted near a point sends that point's name and file, with the
 * floor name last given to setPoints, to pointClickListener.
 */
package com.telveza.vrhouse.aicapture.gyrosview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo
import com.telveza.vrhouse.aicapture.datamodel.MapPointBean
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Draws one floor of the map around its centre: the walked path, the frames of shots, the points
 * where tracking failed, the numbered capture points and the phone's position and heading.
 * dataScale is pixels per metre.
 */
class GyrosBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var dataScale = 40f
    var pointClickListener: PointViewClickListener? = null
    private var showPointer = true
    private var floorName = ""
    private val path = ArrayList<WayPointInfo>()
    private val frames = ArrayList<WayPointInfo>()
    private val errors = ArrayList<WayPointInfo>()
    private val points = ArrayList<MapPointBean>()
    private var camera = CameraInfo()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 24f }

    fun setPoints(list: List<MapPointBean>, floor: String, shootFrames: List<WayPointInfo>, errorPoints: List<WayPointInfo>) {
        floorName = floor
        points.clear()
        // Because points are filtered here, only points of the shown floor can be drawn or tapped.
        points.addAll(list.filter { it.floorName == floor })
        frames.clear()
        frames.addAll(shootFrames)
        errors.clear()
        errors.addAll(errorPoints)
        invalidate()
    }

    fun setTrack(wayPoints: List<WayPointInfo>, cameraInfo: CameraInfo) {
        path.clear()
        path.addAll(wayPoints)
        camera = cameraInfo
        invalidate()
    }

    fun hideGyroPointer() {
        showPointer = false
        invalidate()
    }

    /**
     * Turns metres into pixels with the origin at the view centre and z growing downward. For
     * example, a 200 px wide view with x = 1.5 and a scale of 40 gives 100 + 60 = 160.
     */
    private fun sx(x: Float) = width / 2f + x * dataScale
    private fun sy(z: Float) = height / 2f + z * dataScale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A line needs at least two points, so a path of zero or one way point draws nothing.
        if (path.size > 1) {
            val line = Path()
            path.forEachIndexed { i, p -> if (i == 0) line.moveTo(sx(p.position.x), sy(p.position.z)) else line.lineTo(sx(p.position.x), sy(p.position.z)) }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 3f
            paint.color = Color.WHITE
            canvas.drawPath(line, paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        errors.forEach { canvas.drawCircle(sx(it.position.x), sy(it.position.z), 4f, paint) }
        paint.color = Color.YELLOW
        frames.forEach { canvas.drawCircle(sx(it.position.x), sy(it.position.z), 5f, paint) }
        points.forEach {
            paint.color = Color.rgb(0x2B, 0xC6, 0x89)
            canvas.drawCircle(sx(it.position.x), sy(it.position.z), 16f, paint)
            paint.color = Color.WHITE
            canvas.drawText(it.index.toString(), sx(it.position.x), sy(it.position.z) + 8f, paint)
        }
        if (showPointer) {
            val x = sx(camera.get_pos_x())
            val y = sy(camera.get_pos_z())
            // rot_y is read in degrees. At 0 the 24 px heading line points straight up (y - 24·cos
            // 0); at 90 it points right.
            val rad = Math.toRadians(camera.get_rot_y().toDouble())
            paint.color = Color.CYAN
            canvas.drawCircle(x, y, 8f, paint)
            // drawLine strokes at this width even though the paint style is still FILL.
            paint.strokeWidth = 4f
            canvas.drawLine(x, y, x + 24f * sin(rad).toFloat(), y - 24f * cos(rad).toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The press is claimed only when there are points to hit. Otherwise the default handling
        // takes the gesture, and the lift may never reach this method.
        if (event.action == MotionEvent.ACTION_DOWN) return points.isNotEmpty()
        if (event.action == MotionEvent.ACTION_UP) {
            val hit = points.minByOrNull { hypot(sx(it.position.x) - event.x, sy(it.position.z) - event.y) }
            // The nearest point by screen distance wins, but only within 40 px of where the finger
            // lifted. A point 30 px away fires; one 45 px away falls through to the default
            // handling.
            if (hit != null && hypot(sx(hit.position.x) - event.x, sy(hit.position.z) - event.y) < 40f) {
                pointClickListener?.onclick(hit.name, hit.fileName, floorName)
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick() = super.performClick()
}
