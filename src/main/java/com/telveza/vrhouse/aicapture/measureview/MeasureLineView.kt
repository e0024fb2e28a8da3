/*
 * Draws a floor-plan editor overlay: a thin grey trace of the raw path, then the committed
 * floor-plan segments coloured by opening type, then a faint preview segment from the last
 * committed point, and finally an icon centred on every committed point. Callers fill the public
 * lists pathPoints and floorPlanPoints and set zhijiaoPoint, openZhiJiao and
 * floorPlanAlreadyClose; onDraw only reads this state. changePointMode recolours the preview line
 * for the kind of point about to be added. The view never calls invalidate itself, so every change
 * appears only on the next draw.
 */
package com.telveza.vrhouse.aicapture.measureview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.datamodel.GyrosLinePoint
import com.telveza.vrhouse.aicapture.datamodel.MeasureLineData
import com.telveza.vrhouse.aicapture.mathmodel.Vector2

class MeasureLineView : View {

    /**
     * The five icons are decoded once in initView; each may stay null if decoding fails, so every
     * draw checks for null first.
     */
    private var doorBitmap: Bitmap? = null
    private var openBitmap: Bitmap? = null
    private var windowBitmap:Bitmap? = null
    private var wallBitmap:Bitmap? = null
    private var waitAddBitmap:Bitmap? = null

    private val imagePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Draws the raw path trace, thinner at 4 than the 20-wide plan strokes.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = 4f
        this.color = Color.parseColor("#BBBBBB")
    }

    private val doorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 20f
        this.color = LineColorType.Color_Door.colorValue
    }
    private val wallPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 20f
        this.color = LineColorType.Color_Wall.colorValue
    }
    private val openLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 20f
        this.color = LineColorType.Color_Open.colorValue
    }
    private val windowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 20f
        this.color = LineColorType.Color_Window.colorValue
    }
    /**
     * The preview-segment paint; its colour starts as the weak wall colour and is swapped by
     * changePointMode.
     */
    val preLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 20f
        this.color = LineColorType.Weak_Color_Wall.colorValue
    }
    /**
     * While true, onDraw skips the preview segment.
     */
    var floorPlanAlreadyClose = false
    /**
     * Committed plan vertices in order; segment k joins entries k-1 and k.
     */
    val floorPlanPoints = mutableListOf<MeasureLineData>()
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Raw path samples; the preview may end at the last one, and nothing is previewed while this
     * list is empty.
     */
    val pathPoints = mutableListOf<GyrosLinePoint>()
    var openZhiJiao = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Where the preview segment ends when openZhiJiao is true and at least two plan points exist;
     * the waiting-add icon is centred here.
     */
    var zhijiaoPoint = Vector2()//正交点

    private fun initView() {

        doorBitmap = BitmapFactory.decodeResource(resources, R.mipmap.p_door);
        openBitmap = BitmapFactory.decodeResource(resources, R.mipmap.p_open)
        windowBitmap = BitmapFactory.decodeResource(resources, R.mipmap.p_window)
        wallBitmap = BitmapFactory.decodeResource(resources, R.mipmap.p_wall)
        waitAddBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wait_add)
    }

    /**
     * Shared by both icon-drawing paths and reset before each use, so no translation carries over
     * from one icon to the next.
     */
    private val bitmapMatrix = Matrix()

    /**
     * Drawing order sets the layering: path trace, plan segments, preview, then icons on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pathPoints.size > 1) {
            // Draws size-1 segments; three samples give two lines.
            for (i in 0..pathPoints.size - 2) {

                var x = pathPoints[i].x
                var y = pathPoints[i].y
                canvas.drawLine(
                    x, y,
                    pathPoints[i + 1].x, pathPoints[i + 1].y, linePaint
                )
            }
        }

        var p1: MeasureLineData
        var p2: MeasureLineData

        //画线
        if (floorPlanPoints.size > 1) {

            // Starts at 1, so a single plan point draws no segment.
            for (i in 1..floorPlanPoints.size - 1) {

                //判断线是线还是孔洞  保持与上一段线一致.
                var currenLinePaint = wallPaint
                // A segment takes a door, open or window paint only when both of its endpoints
                // share that type; otherwise it is a wall. For types Wall, Door, Door, Wall the
                // segments come out wall, door, wall.
                when (floorPlanPoints[i].pointType) {
                    AddPointMode.Door ->
                        if (floorPlanPoints[i - 1].pointType == floorPlanPoints[i].pointType)
                            currenLinePaint = doorPaint
                    AddPointMode.Open ->
                        if (floorPlanPoints[i - 1].pointType == floorPlanPoints[i].pointType)
                            currenLinePaint = openLinePaint
                    AddPointMode.Window ->
                        if (floorPlanPoints[i - 1].pointType == floorPlanPoints[i].pointType)
                            currenLinePaint = windowPaint

                    else -> currenLinePaint = wallPaint
                }

                p1 = floorPlanPoints[i - 1]
                p2 = floorPlanPoints[i]
                canvas.drawLine(p1.x , p1.y , p2.x , p2.y , currenLinePaint
                )

            }
        }

        //连接线
        if (!floorPlanAlreadyClose && pathPoints.isNotEmpty()) {
            if (floorPlanPoints.isNotEmpty()) {
                var point = floorPlanPoints.last()
                // With one plan point this falls through to the raw-path branch even when
                // openZhiJiao is set.
                if (floorPlanPoints.size > 1 && openZhiJiao) {//最后两个点正交
                    //直角
                    canvas.drawLine(
                        point.x , point.y ,
                        zhijiaoPoint.x ,
                        zhijiaoPoint.y , preLinePaint
                    )

                    if (null != waitAddBitmap) {
                        bitmapMatrix.reset()
                        // Offsets by half the bitmap size to centre it; a 48×48 icon at (100, 200)
                        // gets its top-left at (76, 176).
                        bitmapMatrix.postTranslate(zhijiaoPoint.x - waitAddBitmap!!.width / 2f,
                            zhijiaoPoint.y - waitAddBitmap!!.height / 2f
                        )
                        canvas.drawBitmap(waitAddBitmap!!, bitmapMatrix, imagePaint)
                    }

                } else {
                    // 原来的形状
                    canvas.drawLine(
                        point.x , point.y ,
                        pathPoints.last().x,
                        pathPoints.last().y , preLinePaint
                    )
                }


            }
        }

        //点位图
        for (i in floorPlanPoints) {
            drawPointBitmap(i.pointType, i.x, i.y, canvas)
        }
        // Draws a non-wall first point again after all the others, so its icon sits above any icon
        // that overlaps it.
        if (floorPlanPoints.isNotEmpty()) {
            val firstPoint = floorPlanPoints.first()
            if (firstPoint.pointType != AddPointMode.Wall)
                drawPointBitmap(firstPoint.pointType,
                    firstPoint.x,
                    firstPoint.y, canvas)
        }


    }

    /**
     * Only the preview colour changes; segments already committed keep the colours chosen in
     * onDraw.
     */
    fun changePointMode(mode: AddPointMode) {
        when (mode) {
            AddPointMode.Door -> preLinePaint.color = LineColorType.Weak_Color_Door.colorValue
            AddPointMode.Open
            -> preLinePaint.color = LineColorType.Weak_Color_Open.colorValue
            AddPointMode.Window
            -> preLinePaint.color = LineColorType.Weak_Color_Window.colorValue

            else -> {
                preLinePaint.color = LineColorType.Weak_Color_Wall.colorValue
            }
        }
    }

    fun setDxDy(dx: Float, dy: Float) {
        offsetX = (dx)

        offsetY = (dy)
    }

    /**
     * Door, open and window points get their own icons, and every other type gets the wall icon.
     */
    private fun drawPointBitmap(
        pointType: AddPointMode,
        pointX: Float,
        pointY: Float,
        canvas: Canvas
    ) {
        val bitmap = when (pointType) {
            AddPointMode.Door
            -> {
                doorBitmap;
            }
            AddPointMode.Open
            -> openBitmap
            AddPointMode.Window
            -> windowBitmap;
            else -> wallBitmap
        }
        if (null != bitmap) {
            bitmapMatrix.reset()
            bitmapMatrix.postTranslate(pointX - bitmap!!.width / 2f,
                pointY - bitmap!!.height / 2f
            )
            canvas.drawBitmap(bitmap!!, bitmapMatrix, imagePaint)
        }
    }
}
