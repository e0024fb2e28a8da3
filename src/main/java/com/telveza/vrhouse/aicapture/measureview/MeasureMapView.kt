/*
 * Turns the latest tracker position into floor-plan points on a measuring map. The view also hosts
 * the controls for point type, undo, the openZhiJiao toggle and closing the outline.
 * `updateTrackInfo` must run before `addPoint` can place anything but the origin. `addPoint`
 * validates the request, and `realAddPoint` maps tracker x/z to map x/y, optionally snaps the
 * point, and appends it to `measureBaseView.floorPlanPoints`. That list is shared state: adding,
 * undoing and closing all change it, and after every change the line mode, pointer view and close
 * button are resynced. One finger pans the map and two fingers scale it.
 */
package com.telveza.vrhouse.aicapture.measureview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData

import com.google.android.material.math.MathUtils
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.datamodel.MeasureLineData
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.widget.rotary.RotaryView
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.ParamCommand

import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.pow

class MeasureMapView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Replaced wholesale by `updateTrackInfo`; only its last waypoint is read when placing a
     * point.
     */
    private var trackerInfo = TrackerInfo()
    /**
     * Finger spacing captured at `ACTION_POINTER_DOWN`, used as the denominator of the pinch
     * scale.
     */
    private var distance = 0f
    private var oneX = 0f
    private var oneY = 0f
    private var twoX = 0f
    private var twoY = 0f
    /**
     * True only between a second finger going down and one lifting; it picks scale or pan in
     * `ACTION_MOVE`.
     */
    private var isTwoPoint = false
    /**
     * Posts true when a new point is added within 1 unit of the first point once three or more
     * points exist.
     */
    var remindCloseListener = MutableLiveData<Event<Boolean>>()
    var alreadyCloseListener = MutableLiveData<Event<Boolean>>()
    var openZhiJiao = true
    /**
     * Timestamp of the last accepted add, used to drop taps that come less than 500 ms apart.
     */
    var pointAddTime = 0L
    /**
     * The tracker waypoint used for the last placed point; `addPoint` rejects a request while the
     * tracker still reports this same waypoint.
     */
    var pointAddPosition = WayPointInfo()
    var canRevoke = false
    var alreadyClose = false
    /**
     * Set from outside; while false, every `addPoint` call fails with a toast.
     */
    var canAddPoint = false

    lateinit var measureBaseView: MeasureBaseView
    internal lateinit var rotaryView: RotaryView
    private lateinit var revokeImageView: ImageView
    internal lateinit var zhijiaoImageView: ImageView
    internal lateinit var closeView: LinearLayout

    //切换点位类型
    private val statusCommand = ParamCommand<AddPointMode>({ selectMode ->
        measureBaseView.updatePointerView(selectMode)
        if (measureBaseView.floorPlanPoints.isNotEmpty()) {
            val currentPoint = measureBaseView.floorPlanPoints.last()

            if (currentPoint.pointType == AddPointMode.Wall) {
                changeMode(AddPointMode.Wall, true)
            } else {
                if (measureBaseView.floorPlanPoints.size > 1) {
                    val lastSecondPoint = measureBaseView.floorPlanPoints
                        .get(measureBaseView.floorPlanPoints.size - 2)
                    if (lastSecondPoint.pointType == currentPoint.pointType) {
                        changeMode(AddPointMode.Wall, true)
                        return@ParamCommand
                    }
                }
                changeMode(selectMode, true)
            }
        }
    })

    /**
     * With `onlyChangeLine` false it also writes the mode back into the rotary selector; the line
     * view is updated in both cases.
     */
    private fun changeMode(mode: AddPointMode,
                           onlyChangeLine: Boolean = false) {
        if (!onlyChangeLine) {
            rotaryView.selected = mode
        }
        measureBaseView.getLineView().changePointMode(mode)
    }


    private val clickCommand = ParamCommand<AddPointMode>({
        addPoint()
    })

    //撤销
    private val clickRevokeCommand = Command {
        // Undo removes the newest point and re-derives modes from what remains. With two or more
        // left, the outline is reopened. A trailing unpaired non-wall point restores its own type,
        // and otherwise Wall is used. With one point left its type is used; with none, undo is
        // disabled and the rotary selection wins.
        if (measureBaseView.floorPlanPoints.isNotEmpty()) {
            measureBaseView.floorPlanPoints.removeLast()
            if (measureBaseView.floorPlanPoints.size >= 2) {
                changeCloseState(false)
                val lastPoint = measureBaseView.floorPlanPoints.last()
                val lastSecondPoint = measureBaseView.floorPlanPoints
                    .get(measureBaseView.floorPlanPoints.size - 2)
                if (lastPoint.pointType != lastSecondPoint.pointType
                    && lastPoint.pointType != AddPointMode.Wall
                ) {
                    changeMode(lastPoint.pointType)
                    measureBaseView.updatePointerView(lastPoint.pointType)
                } else {
                    changeMode(AddPointMode.Wall)
                    measureBaseView.updatePointerView(AddPointMode.Wall)
                }
            } else {
                if (measureBaseView.floorPlanPoints.isEmpty()) {
                    changeRevokeEnable(false)
                    changeMode(rotaryView.selected)
                    measureBaseView.updatePointerView(rotaryView.selected)
                } else {
                    changeMode(measureBaseView.floorPlanPoints.last().pointType)
                    measureBaseView.updatePointerView(
                        measureBaseView.floorPlanPoints.last()
                            .pointType
                    )
                }
            }
        }
        // The close button is shown only when a closable polygon (three or more points) exists.
        closeView.visibility =
            if (measureBaseView.floorPlanPoints.size >= 3) View.VISIBLE else View.GONE
    }


    //直角
    private val clickZhiJiaoCommand = Command {
        openZhiJiao = !openZhiJiao
        zhijiaoImageView.setImageResource(
            if (openZhiJiao) R.mipmap.zhijiao
            else R.mipmap.zhijiao_un
        )
        measureBaseView.getLineView().openZhiJiao = openZhiJiao
    }

    /**
     * The layout must be inflated before `initView`, because the lateinit views are bound from it.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_measure_map, this)
        measureBaseView = view.findViewById(R.id.measure_base_view)
        rotaryView = view.findViewById(R.id.measure_rotary_view)
        revokeImageView = view.findViewById(R.id.measure_revoke)
        zhijiaoImageView = view.findViewById(R.id.measure_zhijiao)
        closeView = view.findViewById(R.id.measure_close)
        initView()
    }

    private fun initView() {
        rotaryView.statusChangeParamCommand = statusCommand
        rotaryView.clickCommand = clickCommand
        revokeImageView.setOnClickListener {
            clickRevokeCommand.execute()
        }
        zhijiaoImageView.setOnClickListener {
            clickZhiJiaoCommand.execute()
        }
        closeView.setOnClickListener {
            closeFloorPlanData()
        }
    }

    /**
     * Returns false on any rejection, showing a toast except when the rejection comes from the 500
     * ms debounce. Checks run in order: stability, closed, duplicate waypoint, debounce, pairing,
     * then the proximity reminder.
     */
    fun addPoint(): Boolean {
        if (!canAddPoint) {
            showAddErrorDialog("请等待手机稳定后再添加点")
            return false
        }
        if (alreadyClose) {
            showAddErrorDialog("已闭合，不能添加点位")
            return false
        }
        if (trackerInfo.points.isNotEmpty()
            && trackerInfo.points.last() == pointAddPosition
        ) {
            showAddErrorDialog("不可以重复添加点")
            return false
        }

        // Debounce example: an add at t=1000 followed by a tap at t=1300 gives a difference of
        // 300, so it is dropped without a toast; a tap at t=1600 passes.
        val time = System.currentTimeMillis()
        if (time - pointAddTime > 500) {
            pointAddTime = time
        } else return false

        //不是墙，添加相同的点
        if (measureBaseView.floorPlanPoints.isNotEmpty() &&
            measureBaseView.floorPlanPoints.last().pointType != AddPointMode.Wall
        ) {
            val addPoint = measureBaseView.floorPlanPoints.last()
            if (measureBaseView.floorPlanPoints.size == 1) {
                if (rotaryView.selected != addPoint.pointType) {
                    showAddErrorDialog("请成对添加非墙的点")
                    return false
                }
            } else {
                val preLine = measureBaseView.floorPlanPoints.get(
                    measureBaseView.floorPlanPoints.size - 2
                )
                if (addPoint.pointType != preLine.pointType &&
                    rotaryView.selected != addPoint.pointType
                ) {
                    showAddErrorDialog("请成对添加非墙的点")
                    return false
                }
            }
        }

        if (measureBaseView.floorPlanPoints.size >= 3) {
            if (trackerInfo.points.isNotEmpty()) {
                val wayPointInfo = measureBaseView.floorPlanPoints.first()
                val lastTrackerInfo = trackerInfo.points.last().position
                // Map y holds tracker z, so z is compared here. With the first point at (0,0) and
                // the tracker at x=0.6, z=0.8, the distance is 1.0, so the reminder fires. The
                // point is still added afterwards.
                val distance = MathUtils.dist(
                    wayPointInfo.x, wayPointInfo.y,
                    lastTrackerInfo.x, lastTrackerInfo.z
                )
                if (distance <= 1) {
                    remindCloseListener.postValue(Event(true))
                }
            }
        }

        realAddPoint()
        return true
    }

    private fun realAddPoint() {

        var newPointMapPosition: Vector2
        // With no tracker data yet, the point lands at the map origin and `pointAddPosition` stays
        // unchanged.
        if (trackerInfo.points.isNotEmpty()) {
            pointAddPosition = trackerInfo.points.last()
            newPointMapPosition = Vector2(
                trackerInfo.points.last().position.x,
                trackerInfo.points.last().position.z
            )
        } else {
            newPointMapPosition = Vector2(0f, 0f)
        }

        //直角模式下，新点投影到上一段墙的垂直方向上
        if (openZhiJiao && measureBaseView.floorPlanPoints.size > 1) {
            val startPoint = measureBaseView.floorPlanPoints.last()
            val prePoint = measureBaseView.floorPlanPoints
                .get(measureBaseView.floorPlanPoints.size - 2)
            val preWallVector = Vector2(
                startPoint.x - prePoint.x,
                startPoint.y - prePoint.y
            )
            val currentWallVector = Vector2(
                newPointMapPosition.x - startPoint.x,
                newPointMapPosition.y - startPoint.y
            )
            val projectionPosition = preWallVector.rotate(Math.PI.toFloat() / 2).getProjectionPos(currentWallVector)
            newPointMapPosition = Vector2(startPoint.x, startPoint.y).add(projectionPosition)
        }

        // The point takes the current rotary selection as its type, before the mode corrections
        // below.
        measureBaseView.floorPlanPoints.add(
            MeasureLineData(
                newPointMapPosition.x,
                newPointMapPosition.y, rotaryView.selected
            )
        )

        if (!canRevoke) {
            changeRevokeEnable(true)
        }

        //点位状态改变
        if (measureBaseView.floorPlanPoints.size > 1) {
            val lastPoint = measureBaseView.floorPlanPoints.last()
            val lastSecondPoint = measureBaseView.floorPlanPoints
                .get(measureBaseView.floorPlanPoints.size - 2)
            if (lastPoint.pointType == lastSecondPoint.pointType &&
                lastPoint.pointType != AddPointMode.Wall
            ) {
                measureBaseView.updatePointerView(AddPointMode.Wall)
                changeMode(AddPointMode.Wall)
            }
        }

        //rotaryView改变
        if (measureBaseView.floorPlanPoints.isNotEmpty()) {
            val currentPoint = measureBaseView.floorPlanPoints.last()
            if (measureBaseView.floorPlanPoints.size == 1) {
                changeMode(currentPoint.pointType, true)
            } else {
                val lastSecondPoint = measureBaseView.floorPlanPoints
                    .get(measureBaseView.floorPlanPoints.size - 2)
                if (lastSecondPoint.pointType != currentPoint.pointType) {
                    changeMode(currentPoint.pointType, true)
                }
            }
        }

        closeView.visibility =
            if (measureBaseView.floorPlanPoints.size >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the `canRevoke` flag and the undo icon in step; `realAddPoint` only calls it when undo
     * is currently off.
     */
    internal fun changeRevokeEnable(enableCan: Boolean) {
        canRevoke = enableCan
        revokeImageView.setImageResource(
            if (canRevoke) R.mipmap.revoke
            else R.mipmap.revoke_gray
        )
    }

    private fun showAddErrorDialog(msg: String? = null) {
        (msg ?: "错误的添加点").longToast()
    }

    /**
     * Returning true on `ACTION_DOWN` claims the gesture so that later events for it reach this
     * view; the false returned by other branches does not release it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        performClick()
        val action = event.action
        when {
            action == MotionEvent.ACTION_DOWN -> {
                isTwoPoint = false
                oneX = event.x
                oneY = event.y
                // Pan offsets in `ACTION_MOVE` are measured from the down point, so the base view
                // records its current translation here as their reference.
                measureBaseView.savePreXY()
                return true
            }
            (action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN -> {
                isTwoPoint = true
                oneX = event.getX(0)
                oneY = event.getY(0)
                twoX = event.getX(1)
                twoY = event.getY(1)
                // Fixes the starting spacing and the base scale together, so that later moves
                // scale relative to this moment.
                distance = getDistance(oneX, oneY, twoX, twoY)
                measureBaseView.savePreScale()
            }
            // The finger that stays pans on from where it is now.
            (action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP -> {
                isTwoPoint = false
                // If the finger at index 0 lifts, index 1 becomes the pan anchor, and vice versa.
                val rest = if (event.actionIndex == 0) 1 else 0
                oneX = event.getX(rest)
                oneY = event.getY(rest)
            }
            action == MotionEvent.ACTION_MOVE -> {
                if (isTwoPoint) {//两个手指
                    try {
                        // Coordinates update only while pointer ids 0 and 1 sit at indexes 0 and
                        // 1; otherwise the previous values are reused for that finger.
                        if (event.getPointerId(0) == 0) { //获取id 为0 的point
                            oneX = event.getX(0)
                            oneY = event.getY(0)
                        }
                        if (event.getPointerId(1) == 1) { //获取id 为1 的point
                            twoX = event.getX(1)
                            twoY = event.getY(1)
                        }
                        val distance: Float = getDistance(oneX, oneY, twoX, twoY)
                        // For example, fingers 200 px apart at pointer-down and 300 px apart now
                        // give a scale of 1.5, rounded to 8 decimals.
                        val scale = BigDecimal((distance / this.distance).toDouble())
                            .setScale(8, BigDecimal.ROUND_HALF_UP).toFloat()
                        measureBaseView.setScale(scale)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(
                            "libvrhouse",
                            "error:MotionEvent.ACTION_MOVE"
                        )
                    }
                } else { //一个手指
                    // Offset from the down point (or from the remaining finger's position after a
                    // pointer-up), not from the previous move event.
                    val disX = event.x - oneX
                    val disY = event.y - oneY
                    measureBaseView.setTransXY(disX, disY)
                }
            }
        }
        return false
    }

    /**
     * Stores the tracker data for point placement and forwards it so that the base view can draw
     * it.
     */
    fun updateTrackInfo(info: TrackerInfo) {
        this.trackerInfo = info
        measureBaseView.updateTrackInfo(info)
    }

    /**
     * Appends a copy of the first point to close the outline. The closing segment keeps the type
     * of a trailing unpaired non-wall point, and is Wall otherwise. It then marks the plan closed,
     * which blocks further adds until an undo reopens it.
     */
    fun closeFloorPlanData() {
        if (measureBaseView.floorPlanPoints.isNotEmpty()) {
            val firstPoint = measureBaseView.floorPlanPoints.first()
            val secondPoint = measureBaseView.floorPlanPoints.get(1)

            val lastPoint = measureBaseView.floorPlanPoints.last()
            val lastTwoPoint = measureBaseView.floorPlanPoints
                .get(measureBaseView.floorPlanPoints.size - 2)
            var closePointType = AddPointMode.Wall
            if (lastPoint.pointType != AddPointMode.Wall
                && lastPoint.pointType != lastTwoPoint.pointType
            ) {
                closePointType = lastPoint.pointType
            }

            if (openZhiJiao) {
                val preBaseVector = Vector2(
                    secondPoint.x - firstPoint.x,
                    secondPoint.y - firstPoint.y
                ).rotate(Math.PI.toFloat() / 2)

                val currentVector = Vector2(
                    lastPoint.x - firstPoint.x,
                    lastPoint.y - firstPoint.y
                )
                // The first wall is rotated by a quarter turn and compared with the first-to-last
                // vector. Within 30 of 0 or 180 counts as near-aligned; for example, 170 qualifies
                // and 100 does not.
                val angle = Vector2.angleBetweenVecAB(preBaseVector, currentVector)
                //常见角度 -90 0 90 180
                if (angle in -30f..30f
                    || angle in -180f..-150f
                    || angle in 150f..180f
                ) {
                    val projectionPosition =
                        preBaseVector.getProjectionPos(currentVector)
                    val newPoint = Vector2(firstPoint.x, firstPoint.y).add(projectionPosition)
                    // The replaced last point keeps its type; only its position is moved to the
                    // projection, before the closing point is appended.
                    val lastPoint = measureBaseView.floorPlanPoints.removeLast()
                    measureBaseView.floorPlanPoints.add(
                        MeasureLineData(
                            newPoint.x,
                            newPoint.y, lastPoint.pointType
                        )
                    )
                    measureBaseView.floorPlanPoints.add(
                        MeasureLineData(
                            firstPoint.x,
                            firstPoint.y, closePointType
                        )
                    )
                } else {
                    measureBaseView.floorPlanPoints.add(
                        MeasureLineData(
                            firstPoint.x,
                            firstPoint.y, closePointType
                        )
                    )
                }
            } else {
                measureBaseView.floorPlanPoints.add(
                    MeasureLineData(
                        firstPoint.x,
                        firstPoint.y, closePointType
                    )
                )
            }
            changeCloseState(true)
        }
    }

    /**
     * Euclidean distance rounded half-up to 8 decimals. For example, (0,0) to (3,4) gives 5.0.
     */
    private fun getDistance(p1x: Float, p1y: Float, p2x: Float, p2y: Float): Float {
        val distance = Math.sqrt(
            (abs(p1x - p2x).toDouble()).pow(2.0)
                    + (abs(p1y - p2y).toDouble()).pow(2.0)
        )
        return BigDecimal(distance)
            .setScale(8, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Every close-state change goes through here, so the flag, the line view, the close button and
     * listeners stay consistent; the event is posted, not set.
     */
    internal fun changeCloseState(isClose: Boolean) {
        alreadyClose = isClose
        measureBaseView.getLineView().floorPlanAlreadyClose = isClose
        closeView.visibility = if (isClose) View.GONE else View.VISIBLE
        alreadyCloseListener.postValue(Event(isClose))
    }
}
