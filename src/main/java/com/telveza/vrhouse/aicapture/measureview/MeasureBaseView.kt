/*
 * Draws a top-down map of a tracked walk. Each tracker update projects waypoint positions (x and
 * z) and the floor-plan points through one shared transform into view pixels. It then shifts them
 * so the newest waypoint sits at the view centre and hands them to the line view. The transform is
 * a Y-flip times a uniform dataScale, which autoScale shrinks until the path's bounding box fits.
 * Pan and pinch callers must call savePreXY or savePreScale before setTransXY or setScale, because
 * those apply deltas to the saved values.
 */
package com.telveza.vrhouse.aicapture.measureview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.datamodel.GyrosLinePoint
import com.telveza.vrhouse.aicapture.datamodel.MeasureLineData
import com.telveza.vrhouse.aicapture.datamodel.SelfRect
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import com.telveza.vrhouse.aicapture.mathmodel.BBox2d
import com.telveza.vrhouse.aicapture.mathmodel.Matrix3F
import com.telveza.vrhouse.aicapture.mathmodel.Vector2

class MeasureBaseView : RelativeLayout {

    private val pointer: ImageView
    private val lineView: MeasureLineView
    /**
     * Created once, on the first non-empty update, from half the measured size; it is only set
     * while null, so the fit target keeps that first size.
     */
    private var borderRect: SelfRect? = null
    /**
     * Diagonal 1, -1, 1 negates the second coordinate; it is kept so transform can be rebuilt
     * whenever dataScale changes.
     */
    private val leftMatrix: Matrix3F

    /**
     * Scratch vectors for the perpendicular guide: the base vector is the last floor-plan segment,
     * and the pre vector runs from the last floor-plan point to the newest waypoint.
     */
    private val zhijiaoBaseVec = Vector2()
    private val zhijiaoPreVec = Vector2()

    private var transform: Matrix3F

    /**
     * Pixel offset added to every projected point. It is recomputed only when points arrive,
     * otherwise the previous value is passed to setDxDy again.
     */
    private var lineDx = 0f
    private var lineDy = 0f

    private var heading = 0f

    private var preX = 0f
    private var preY = 0f
    /**
     * Baselines for setScale; the pointer's baseline is kept apart because the pointer is
     * counter-scaled.
     */
    private var preScale = 1.0f
    private var pointerPreScale = 1.0f

    /**
     * Starts at 2000 and is only ever lowered, by autoScale.
     */
    private var dataScale = 2000f //数据坐标到视图坐标的缩放系数
    val floorPlanPoints = arrayListOf<MeasureLineData>()
    /**
     * True while the red marker is shown and pulsing; startRemind checks it so repeated calls
     * neither restart nor re-hide it.
     */
    var alreadyRemindClose = false
    private val fillAlphaAnimation: ScaleAnimation
    private val redRemindView: ImageView

    fun getLineView(): MeasureLineView {
        return this.lineView
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    init {
        // Pivot type 1 is relative to self at 0.5, so the marker pulses about its own centre
        // between full and half size, back and forth forever.
        fillAlphaAnimation = ScaleAnimation(1f, 0.5f, 1f, 0.5f, 1, 0.5f, 1, 0.5f).apply {
            duration = 1000 //动画持续时间(ms)
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_measure_base, this)
        pointer = view.findViewById(R.id.measure_pointer)
        lineView = view.findViewById(R.id.measure_line_view)
        redRemindView = view.findViewById(R.id.measure_red_remind)

        leftMatrix = Matrix3F(floatArrayOf(1f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 1f))
        transform = leftMatrix.multiply(Matrix3F.scale(dataScale, dataScale))
    }

    fun updateTrackInfo(trackerInfo: TrackerInfo) {
        try {
            if (trackerInfo.points.isNotEmpty()) {
                if (borderRect == null) {
                    borderRect = SelfRect(
                        0f,
                        0f,
                        (measuredWidth / 2).toFloat(),
                        (measuredHeight / 2).toFloat()
                    )
                }
                // The bounding box goes through mirrorByY and rectWithMin (0.01, and 0.01 times
                // the border's height/width). If autoScale lowered dataScale, transform is rebuilt
                // before any point is projected.
                borderRect?.let {
                    getBBox(trackerInfo.points)?.mirrorByY()?.rectWithMin(
                        0.01f,
                        it.height / it.width * 0.01f
                    )?.let { rect ->
                        if (autoScale(rect)) {
                            transform = leftMatrix.multiply(Matrix3F.scale(dataScale, dataScale))
                        }
                    }
                }
                // Example: with dataScale 2000, the newest waypoint at x 0.1 and a 1000-pixel-wide
                // view, projected x is 200, so lineDx is 500 - 200 = 300.
                val lineEndVector2 = toVector2(trackerInfo.points.last()).multiply(transform)
                lineDx = (measuredWidth / 2 - lineEndVector2.x)
                lineDy = (measuredHeight / 2 - lineEndVector2.y)

                lineView.pathPoints.clear()
                trackerInfo.points.forEach {
                    val v = toVector2(it).multiply(transform)
                    lineView.pathPoints.add(
                        GyrosLinePoint(
                            v.x + lineDx,
                            v.y + lineDy, it.groupId
                        )
                    )
                }

                lineView.floorPlanPoints.clear()
                floorPlanPoints.forEach {
                    val v = Vector2(it.x, it.y).multiply(transform)
                    lineView.floorPlanPoints.add(
                        MeasureLineData(
                            v.x + lineDx,
                            v.y + lineDy, it.pointType
                        )
                    )
                }

                // From three floor-plan points on, the red marker is laid out centred on the first
                // projected point, using the marker's own measured size inside with().
                if (floorPlanPoints.size >= 3) {
                    val point = lineView.floorPlanPoints.first()
                    val x = point.x.toInt()
                    val y = point.y.toInt()
                    with(redRemindView) {
                        val halfW = measuredWidth / 2
                        val halfH = measuredHeight / 2
                        layout(x - halfW, y - halfH, x + halfW, y + halfH)
                    }
                    startRemind(true)
                } else {
                    startRemind(false)
                }

                // 更新直交线
                if (floorPlanPoints.size > 1 && lineView.openZhiJiao) {
                    // floorPlanPoints hold data coordinates, so they are compared with the
                    // waypoint's x and z. Projecting pre onto base rotated 90° puts the guide
                    // point on the perpendicular through the last point. For example, base (1,0)
                    // and pre (0.3,0.4) give (0,0.4).
                    floorPlanPoints.last().let { lastPoint ->
                        zhijiaoPreVec.x = trackerInfo.points.last().position.x - lastPoint.x
                        zhijiaoPreVec.y = trackerInfo.points.last().position.z - lastPoint.y

                        zhijiaoBaseVec.x = (lastPoint.x - floorPlanPoints[floorPlanPoints.size - 2].x)
                        zhijiaoBaseVec.y = (lastPoint.y - floorPlanPoints[floorPlanPoints.size - 2].y)

                        val projection = zhijiaoBaseVec.rotate(Math.PI.toFloat() / 2).getProjectionPos(zhijiaoPreVec)

                        val v =
                            Vector2(lastPoint.x, lastPoint.y).add(projection).multiply(transform)
                        lineView.zhijiaoPoint.x = v.x + lineDx
                        lineView.zhijiaoPoint.y = v.y + lineDy
                    }

                }

                lineView.invalidate()
            }

            // The layout turns by -heading and the pointer by +heading, so the map turns while the
            // pointer's net on-screen angle stays zero.
            heading = trackerInfo.cameraInfo.get_rot_y().toFloat() % 360
            rotation = -heading

            pointer.rotation = heading

            lineView.setDxDy(lineDx, lineDy)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("libvrhouse", "error: receiveOri")
        }
    }

    private fun startRemind(start: Boolean) {
        if (start) {
            if (alreadyRemindClose) {
                return
            } else {
                alreadyRemindClose = true
                redRemindView.visibility = View.VISIBLE
                redRemindView.startAnimation(fillAlphaAnimation)
            }
        } else {
            if (!alreadyRemindClose) {
                return
            } else {
                alreadyRemindClose = false
                redRemindView.visibility = View.GONE
                redRemindView.clearAnimation()
            }
        }
    }

    /**
     * Returns true if dataScale was lowered. Each step multiplies it by 0.9 and recurses until
     * both ratios reach 1; the vertical margin uses the border width. Example: border 500 wide
     * gives 400 usable pixels. A path 0.5 wide needs dataScale ≤ 800, which takes nine steps, to
     * about 775.
     */
    private fun autoScale(r: SelfRect): Boolean {

        try {
            borderRect?.let { b ->
                val scaleX = (b.width - (b.width / 10) * 2) / r.width / dataScale
                val scaleY = (b.height - (b.width / 10) * 2) / r.height / dataScale

                // 轨迹超出边框时缩小比例，直到完全容纳
                if (scaleX < 1 || scaleY < 1) {
                    dataScale *= 0.9f
                    savePreScale()
                    autoScale(r)
                    return true
                }
            }
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Door, Window and Open get their own icons; every other mode shows the wall icon.
     */
    fun updatePointerView(mode: AddPointMode) {
        when (mode) {
            AddPointMode.Door -> pointer.setImageResource(R.mipmap.pointer_door)
            AddPointMode.Window -> pointer.setImageResource(R.mipmap.pointer_window)
            AddPointMode.Open -> pointer.setImageResource(R.mipmap.pointer_open)
            else -> pointer.setImageResource(R.mipmap.pointer_wall)
        }

        invalidate()
    }

    fun savePreScale() {
        preScale = this.scaleX
        pointerPreScale = pointer.scaleX
    }

    fun savePreXY() {
        preX = translationX
        preY = translationY
    }

    /**
     * Offsets are relative to the position saved by savePreXY, so a drag can report its total
     * delta on every move.
     */
    fun setTransXY(dx: Float, dy: Float) {
        translationX = preX + dx
        translationY = preY + dy
    }

    /**
     * The factor applies to the scale saved by savePreScale. The pointer is divided by it, so its
     * on-screen size stays the same while the map zooms.
     */
    fun setScale(scale: Float) {
        scaleX = preScale * scale
        scaleY = preScale * scale

        pointer.scaleX = pointerPreScale / scale
        pointer.scaleY = pointerPreScale / scale
    }

    /**
     * Drops the height (y), mapping the floor plane x,z to a 2D point.
     */
    private fun toVector2(frame: WayPointInfo): Vector2 {
        return Vector2(frame.position.x, frame.position.z)
    }

    /**
     * Starts as a zero-size box at the first point and grows with every point; returns null for an
     * empty list.
     */
    private fun getBBox(frames: List<WayPointInfo>): BBox2d? {
        if (frames.isEmpty()) {
            return null
        }

        var b = BBox2d(toVector2(frames[0]), toVector2(frames[0]))
        frames.forEach {
            b = b.add(toVector2(it))
        }
        return b
    }
}
