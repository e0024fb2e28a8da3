package com.telveza.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A spinning progress with the current progress text below it.
 */
class KFProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val progressBar = ProgressBar(context)
    val currentProgress = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressBar)
        addView(currentProgress)
    }

    /** Hides the spinner and keeps the text. */
    fun setProgressGone(gone: Boolean) {
        progressBar.visibility = if (gone) GONE else VISIBLE
    }
}
