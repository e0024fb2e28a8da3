// Stand-in for SuperTextView (com.coorchice.library, not served): a TextView with a rounded solid
// background (stv_corner, stv_solid, stv_stroke_width, stv_stroke_color), a left-to-right shader
// fill and a drawable shown before the text (stv_state_drawable). Only the members the app calls.
package com.coorchice.library

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telveza.widget.R

open class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    var corner: Float = 0f
        set(value) { field = value; shape.cornerRadius = value }

    var solid: Int = 0
        set(value) { field = value; shaderEnable = false; shape.setColor(value) }

    var shaderStartColor: Int = 0
        set(value) { field = value; applyShader() }

    var shaderEndColor: Int = 0
        set(value) { field = value; applyShader() }

    var shaderEnable: Boolean = false
        set(value) { field = value; applyShader() }

    init {
        // Shader attributes such as stv_shaderEnable are not read from XML here, unlike
        // SuperTextView, so a gradient comes only from the setters.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        corner = ta.getDimension(R.styleable.SuperTextView_stv_corner, 0f)
        solid = ta.getColor(R.styleable.SuperTextView_stv_solid, 0)
        val strokeWidth = ta.getDimensionPixelSize(R.styleable.SuperTextView_stv_stroke_width, 0)
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, ta.getColor(R.styleable.SuperTextView_stv_stroke_color, 0))
        }
        val drawableRes = ta.getResourceId(R.styleable.SuperTextView_stv_state_drawable, 0)
        ta.recycle()
        if (background == null) background = shape
        if (drawableRes != 0) setDrawable(drawableRes)
    }

    private fun applyShader() {
        if (shaderEnable) {
            shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape.colors = intArrayOf(shaderStartColor, shaderEndColor)
        } else {
            shape.setColor(solid)
        }
        invalidate()
    }

    /** Shows the drawable before the text. */
    fun setDrawable(drawableRes: Int): SuperTextView {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), null, null, null)
        return this
    }
}
