/*
 * Keeps its own image matrix and hands it to the view. A ScaleGestureDetector scales the matrix
 * around the pinch focus while the total zoom stays between 1 and 4. Single-finger moves translate
 * it once the image is zoomed in. The first touch switches from FIT_CENTER to matrix mode and
 * keeps the fitted matrix as the base to fall back to at 1x. scale tracks the total zoom so each
 * pinch step can be clamped.
 */
package com.telveza.widget.pinch

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that zooms with two fingers (1x to 4x) and pans with one.
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val imageMatrixNow = Matrix()
    private val baseMatrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Turns the requested step into one that keeps the total in range. For example, at
            // scale 3.5 with scaleFactor 1.5, the product 5.25 is cut to 4, and the step becomes 4
            // / 3.5, about 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            imageMatrixNow.postScale(factor, factor, detector.focusX, detector.focusY)
            // When the zoom lands on exactly 1x, the fitted matrix is restored and any pan is
            // dropped.
            if (scale == 1f) imageMatrixNow.set(baseMatrix)
            imageMatrix = imageMatrixNow
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Captures the matrix the view drew with under FIT_CENTER before switching, so the image
        // does not jump on the first touch.
        if (scaleType != ScaleType.MATRIX) {
            imageMatrixNow.set(imageMatrix)
            baseMatrix.set(imageMatrix)
            scaleType = ScaleType.MATRIX
        }
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Panning needs one finger, no pinch under way and a zoom above 1x. The last position
            // is updated only here and on ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress && scale > 1f) {
                imageMatrixNow.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = imageMatrixNow
                lastX = event.x
                lastY = event.y
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }
}
