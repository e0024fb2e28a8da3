/*
 * Paints the status bar one solid colour. It turns translucency off and lets the window draw the
 * system bar backgrounds, which statusBarColor needs in order to show.
 */
package com.ralmedex.stone.utils

import android.app.Activity
import android.view.WindowManager

object StatusBarUtil {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }
}
