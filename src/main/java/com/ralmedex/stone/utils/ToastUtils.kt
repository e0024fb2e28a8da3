/*
 * make() returns a fresh builder; setGravity and setDurationIsLong chain on it, and show displays
 * a toast with the given view. Toasts are tracked in the companion, so show cancels any toast
 * still showing, whichever instance started it.
 */
package com.ralmedex.stone.utils

import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * A toast with a custom view; the one showing is cancelled by the next one or by cancel().
 */
class ToastUtils private constructor() {
    /**
     * By default the toast sits at the bottom centre with no offset and lasts the short duration.
     */
    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0
    private var isLong = false

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): ToastUtils {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        return this
    }

    fun setDurationIsLong(isLong: Boolean): ToastUtils {
        this.isLong = isLong
        return this
    }

    @Suppress("DEPRECATION")
    fun show(view: View) {
        // Cancelling first means a quick run of messages replaces each other instead of queueing.
        cancel()
        current = Toast(Utils.getApp()).apply {
            this.view = view
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            setGravity(gravity, xOffset, yOffset)
            show()
        }
    }

    companion object {
        /**
         * Shared by all instances, so the static cancel() reaches every toast made here.
         */
        private var current: Toast? = null

        @JvmStatic
        fun make() = ToastUtils()

        @JvmStatic
        fun cancel() {
            current?.cancel()
            // Cleared so that a later cancel() does not act again on a toast that is already gone.
            current = null
        }
    }
}
