/*
 * Clips the drawn image to a rounded rectangle by giving the view an outline provider and turning
 * on outline clipping.
 */
package com.telveza.widget.image

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.ralmedex.stone.utils.UIUtils

/**
 * An image with rounded corners (8 dp).
 */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle is built from the view's current width and height each time the
                // outline is requested, so it follows size changes. The corner radius comes from
                // UIUtils.dp2px(8f).
                outline.setRoundRect(0, 0, view.width, view.height, UIUtils.dp2px(8f).toFloat())
            }
        }
        // Without this flag the outline would only shape shadows, not what is drawn.
        clipToOutline = true
    }
}
