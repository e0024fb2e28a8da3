/*
 * Draws a half-ring selector split into four 45-degree sectors for wall, door, opening and window,
 * with a filled circle and plus icon at its hub, and turns touches into a mode choice. onMeasure
 * derives the outer radius, inner radius and center from the width. onDraw then draws the outline,
 * the selected sector's fill, the hub, and an icon and label for each sector. The index
 * currentSelected is the shared state: colorList, modeList, the sector start angle and the label
 * highlight all read it. Touches in the ring change it and report a new mode once, while a press
 * near the hub reports the current mode as a click.
 */
package com.telveza.vrhouse.aicapture.widget.rotary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.measureview.LineColorType
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.logd
import kotlin.math.cos
import kotlin.math.sin

class RotaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : View(context, attrs, defStyleAttr) {
    /**
     * 外观显示размеры
     */
    private var widthSize = 0
    private var heightSize = 0

    /**
     * 半径等计算量
     */
    private var wf = 0f
    private var hf = 0f
    /**
     * Outer ring radius: half the width less the stroke width, so the outline stays inside the
     * view.
     */
    private var r1 = 0f
    /**
     * Inner ring radius, 48% of r1; for example, a width of 600 and a lineWidth of 6 give r1 = 294
     * and r2 = 141.12.
     */
    private var r2 = 0f
    /**
     * Invoked with the current mode on a press inside the hub area; sector changes do not invoke
     * it.
     */
    var clickCommand: ParamCommand<AddPointMode>? = null
    private val lineWidth = UIUtils.dp2px(2f).toFloat()
    private val grayColor = UIUtils.getColor(R.color.grayDBDBDB)
    private val whiteColor = Color.WHITE

    private val linePaint: Paint by lazy {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = grayColor
        p.style = Paint.Style.STROKE
        p.strokeWidth = lineWidth
        p
    }

    private val areaPaint: Paint by lazy {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = LineColorType.Color_Wall.colorValue
        p.style = Paint.Style.FILL
        p
    }

    private val textPaint: Paint by lazy {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = grayColor
        p.style = Paint.Style.FILL
        p.textSize = 36f
        p
    }

    private val bmWallGray: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_wall_gray, null)
    }
    private val bmWallWhite: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_wall_white, null)
    }
    private val bmDoorGray: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_door_gray, null)
    }
    private val bmDoorWhite: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_door_white, null)
    }
    private val bmOpenGray: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_open_gray, null)
    }
    private val bmOpenWhite: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_open_white, null)
    }
    private val bmWindowGray: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_window_gray, null)
    }
    private val bmWindowWhite: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_window_white, null)
    }

    /**
     * Shares its indices with modeList, so each index 0..3 maps to one color and one mode.
     */
    private val colorList = arrayListOf(
        LineColorType.Color_Wall.colorValue,
        LineColorType.Color_Door.colorValue,
        LineColorType.Color_Open.colorValue,
        LineColorType.Color_Window.colorValue
    )
    private val modeList = arrayListOf(
        AddPointMode.Wall,
        AddPointMode.Door,
        AddPointMode.Open,
        AddPointMode.Window
    )
    private var defaultSelected = 0  //四种墙门窗类型索引
    /**
     * End points of the five radial divider lines, stored as outer/inner pairs; createSolid fills
     * them once and later draws reuse them.
     */
    private val points = mutableListOf<PointF>()
    private val s225 = sin(225 * Math.PI / 180) //三角函数计算角度

    private val c225 = cos(225 * Math.PI / 180)
    private val s180 = sin(180 * Math.PI / 180)
    private val c180 = cos(180 * Math.PI / 180)
    private val s135 = sin(135 * Math.PI / 180)
    private val c135 = cos(135 * Math.PI / 180)

    /**
     * Positions use x = r·sin(a), y = r·cos(a), so a = 247.5 points left and slightly up (about
     * -0.92, -0.38), the middle of the leftmost sector; 202.5, 157.5 and 112.5 give the next three
     * mid-angles toward the right.
     */
    private val s202_5 = sin(202.5 * Math.PI / 180)
    private val c202_5 = cos(202.5 * Math.PI / 180)
    private val s247_5 = sin(247.5 * Math.PI / 180) //三角函数计算角度
    private val c247_5 = cos(247.5 * Math.PI / 180)

    private val s157_5 = sin(157.5 * Math.PI / 180)
    private val c157_5 = cos(157.5 * Math.PI / 180)

    private val s112_5 = sin(112.5 * Math.PI / 180)
    private val c112_5 = cos(112.5 * Math.PI / 180)

    private val strWall = "墙"
    private val strDoor = "门"
    private val strOpening = "开口"
    private val strWindow = "窗"
    /**
     * Last sector index reported through statusChangeParamCommand; a touch fires that callback
     * only when the new index differs from it.
     */
    private var oldSelected = -1//-1表示不存在
    private var currentSelected = defaultSelected
    var statusChangeParamCommand: ParamCommand<AddPointMode>? = null
    /**
     * Hub of both arcs; onMeasure sets it, and every draw and the touch test read it.
     */
    private val center = PointF()

    /**
     * Maps the mode to its sector index; any other mode falls back to 0 (wall).
     */
    var selected: AddPointMode
        get() = modeList[currentSelected]
        set(mode) {
        currentSelected = when (mode) {
            AddPointMode.Door -> 1
            AddPointMode.Open -> 2
            AddPointMode.Window -> 3
            else -> 0
        }
        // Syncing oldSelected means a later touch on this same sector fires no status callback;
        // the setter itself fires none.
        oldSelected = currentSelected
        invalidate()     //刷新UI
    }


    /**
     * Sizes are read from the specs before super.onMeasure, and the radii update only when both
     * sizes are positive, so a zero spec keeps the previous geometry.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthSize > 0 && heightSize > 0) {
            wf = widthSize.toFloat()
            hf = heightSize.toFloat()
            r1 = widthSize / 2f - lineWidth
            r2 = (r1 * 48 / 100)
            // Both coordinates come from the width, so the ring's flat edge sits half the width
            // below the top whatever the height.
            center.set(widthSize / 2f, widthSize / 2f) //center圆心
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Order matters: drawContainer fills points on the first draw, and drawGraph draws nothing
     * while points is empty; the hub and labels are painted last so they sit above the sector
     * fill.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            drawContainer(this)
            drawGraph(this)
            drawBall(this)
            showText(this)
        }
    }


    /**
     * Fills the selected sector as a ring segment: an outer pie slice minus an inner pie slice of
     * the same angle.
     */
    private fun drawGraph(canvas: Canvas) {
        val rectf = RectF()
        if (points.isNotEmpty()) {
            // Canvas angles run clockwise from the +x axis, so index 0 covers 180 to 225 (left
            // edge up to upper-left) and index 3 covers 315 to 360.
            val start = 180f + (currentSelected) * 45f  //旋转从180度开始45度
            val path = Path()
            rectf.set(center.x - r1, center.y - r1, center.x + r1, center.y + r1)
            path.arcTo(rectf, start, 45f)
            // Closing to the center turns the arc into a pie slice, so the DIFFERENCE below leaves
            // just the band between r2 and r1.
            path.lineTo(center.x, center.y)
            val path2 = Path()
            rectf.set(center.x - r2, center.y - r2, center.x + r2, center.y + r2)
            path2.arcTo(rectf, start, 45f)
            path2.lineTo(center.x, center.y)
            //path负责绘制整图，path2内圈挖去
            path.op(path2, Path.Op.DIFFERENCE)
            areaPaint.color = colorList[currentSelected]
            canvas.drawPath(path, areaPaint)
        }

    }

    private fun drawContainer(canvas: Canvas) {
        canvas.drawPath(createSolid(), linePaint)

    }

    /**
     * The hub radius is one eighth of the width, and its fill uses the selected sector's color.
     */
    private fun drawBall(canvas: Canvas) {
        val path = Path()
        path.addCircle(center.x, center.y, wf / 8, Path.Direction.CW) //CW顺时针 CCW逆时针
        areaPaint.color = colorList[currentSelected]
        canvas.drawPath(path, areaPaint)
        //画内部圆的+号
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_plus, null)
        // The plus icon is decoded on each draw and centered on the hub using its pixel size.
        canvas.drawBitmap(
            bitmap,
            center.x - bitmap.width / 2,
            center.y - bitmap.height / 2, linePaint
        )
    }

    /**
     * Centers the icon and text on (x, y): the icon's top sits three quarters of its height above
     * y and the text baseline three quarters below, and the text's x reduces to x minus half its
     * measured width.
     */
    private fun drawText(canvas: Canvas, text: String, bitmap: Bitmap, x: Float, y: Float) {
        val textWidth: Float = textPaint.measureText(text)
        canvas.drawBitmap(
            bitmap,
            x - bitmap.width / 2,
            y - bitmap.height * 3 / 4,
            textPaint
        )
        canvas.drawText(
            text,
            x - bitmap.width / 2 + (bitmap.width - textWidth) / 2,
            y + bitmap.height * 3 / 4,
            textPaint
        )
    }

    private fun showText(canvas: Canvas) {
        // Radius midway between the arcs, where each icon and label is centered.
        val middle = (r1 + r2) / 2
        var bitmap: Bitmap
        // The selected sector gets white text and the white icon, and the others get gray.
        if (currentSelected == 0) {
            textPaint.color = whiteColor
            bitmap = bmWallWhite                 //按原始尺寸显示
        } else {
            textPaint.color = grayColor
            bitmap = bmWallGray                 //按原始尺寸显示
        }
        drawText(
            canvas,
            strWall,
            bitmap,
            (center.x + middle * s247_5).toFloat(),
            (center.y + middle * c247_5).toFloat()
        )


        if (currentSelected == 1) {
            textPaint.color = whiteColor
            bitmap = bmDoorWhite                 //按原始尺寸显示
        } else {
            textPaint.color = grayColor
            bitmap = bmDoorGray                 //按原始尺寸显示
        }
        drawText(
            canvas,
            strDoor,
            bitmap,
            (center.x + middle * s202_5).toFloat(),
            (center.y + middle * c202_5).toFloat()
        )

        if (currentSelected == 2) {
            textPaint.color = whiteColor
            bitmap = bmOpenWhite                 //按原始尺寸显示
        } else {
            textPaint.color = grayColor
            bitmap = bmOpenGray                 //按原始尺寸显示
        }
        drawText(
            canvas,
            strOpening,
            bitmap,
            (center.x + middle * s157_5).toFloat(),
            (center.y + middle * c157_5).toFloat()
        )

        if (currentSelected == 3) {
            textPaint.color = whiteColor
            bitmap = bmWindowWhite                 //按原始尺寸显示
        } else {
            textPaint.color = grayColor
            bitmap = bmWindowGray                 //按原始尺寸显示
        }
        drawText(
            canvas,
            strWindow,
            bitmap,
            (center.x + middle * s112_5).toFloat(),
            (center.y + middle * c112_5).toFloat()
        )

    }

    /**
     * Builds the outline: outer and inner half circles from 180 to 360 degrees, plus the five
     * radial lines between them.
     */
    private fun createSolid(): Path {
        val rectf = RectF()
        val path = Path()
        rectf.set(center.x - r1, center.y - r1, center.x + r1, center.y + r1)
        path.arcTo(rectf, 180f, 180f) //180度开口的环形，从180度开始顺时针绘制
        rectf.set(center.x - r2, center.y - r2, center.x + r2, center.y + r2)
        // Moving first means the inner arc is not joined by a line from the outer arc's right end.
        path.moveTo(r1 - r2, center.y)
        path.arcTo(rectf, 180f, 180f) //内圈
        // The points are computed on the first call and kept after that.
        if (points.isEmpty()) {
            points.add(PointF(lineWidth, center.y))
            points.add(PointF((r1 - r2), center.y))
            // Each pair is an outer point then an inner point along one divider; in the x = r·sin,
            // y = r·cos form, 225, 180 and 135 point upper-left, straight up and upper-right.
            points.add(PointF((center.x + r1 * s225).toFloat(), (center.y + r1 * c225).toFloat()))
            points.add(PointF((center.x + r2 * s225).toFloat(), (center.y + r2 * c225).toFloat()))

            points.add(PointF((center.x + r1 * s180).toFloat(), (center.y + r1 * c180).toFloat()))
            points.add(PointF((center.x + r2 * s180).toFloat(), (center.y + r2 * c180).toFloat()))

            points.add(PointF((center.x + r1 * s135).toFloat(), (center.y + r1 * c135).toFloat()))
            points.add(PointF((center.x + r2 * s135).toFloat(), (center.y + r2 * c135).toFloat()))

            points.add(PointF((wf - lineWidth), center.y))
            points.add(PointF(r1 + r2, center.y))

        }

        // Even indices start a segment and odd ones end it, giving five separate lines from the
        // ten points.
        points.forEachIndexed { index, pf ->
            if (index % 2 == 0) {
                path.moveTo(pf.x, pf.y)
            } else {
                path.lineTo(pf.x, pf.y)
            }

        }
        return path
    }


    /**
     * Down, move and up are handled the same way, so dragging across the ring changes the
     * selection.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    calTouchEvent(this)
                }
            }
        }

        // Returning true for every event keeps the rest of the gesture coming to this view after
        // the down.
        return true
    }


    private fun calTouchEvent(event: MotionEvent) {
        //计算点到中心点圆心的距离，x=r*sin, y=r*cos
        val pointF = PointF(event.x, event.y)
        val distance = pointF.calDistance(center)
        // Accepts points in the band between the radii and above y = r1, which lies just above the
        // flat edge since center.y = r1 + lineWidth.
        if (distance in r2..r1 && event.y < r1) {  //在环形范围内
            val angle = pointF.calAngle(center)
            // calAngle gives 0 at the left end, 90 straight up and 180 at the right end. Example:
            // with center (300, 300), a touch at (300, 100) gives distance 200 and angle 90, which
            // fails < 90 and passes < 135, so index 2 (opening). An angle of exactly 0 falls to
            // else and picks 0.
            val current: Int = when {
                0 < angle && angle < 45 -> 0
                angle < 90 -> 1
                angle < 135 -> 2
                angle < 180 -> 3
                else -> 0
            }
            // currentSelected updates on every ring touch, but oldSelected changes only when the
            // index is new, so repeated move events on one sector report once.
            currentSelected = current
            if (oldSelected != currentSelected) {  //不相等才回调
                oldSelected = currentSelected
                statusChangeParamCommand?.execute(modeList[current])
                invalidate()
            }
        } else if (distance < wf / 4) { //在中心圆范围内
            // Only the press fires the click, so moves and the release inside this area do not
            // repeat it.
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickCommand?.execute(modeList[currentSelected])
            }
        } else {
            "calTouchEvent 点在其他区域".logd()
        }
    }

}
