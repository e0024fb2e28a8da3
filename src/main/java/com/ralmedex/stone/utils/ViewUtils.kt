/*
 * Inflates a layout with no parent, using the top activity when there is one, so the activity's
 * theme applies, and the application otherwise.
 */
package com.ralmedex.stone.utils

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

object ViewUtils {
    @JvmStatic
    fun layoutId2View(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(Utils.getTopActivityOrApp()).inflate(layoutId, null)
}
