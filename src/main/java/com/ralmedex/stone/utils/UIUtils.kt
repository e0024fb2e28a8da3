/*
 * Resource and screen helpers. They resolve against the top non-finishing activity when there is
 * one, so its configuration applies, and against the application otherwise.
 */
package com.ralmedex.stone.utils

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object UIUtils {
    private val context get() = Utils.getTopActivityOrApp()

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    val screenW: Int
        @JvmName("screenW") get() = context.resources.displayMetrics.widthPixels

    fun getScreenW(): Int = screenW

    val screenH: Int
        @JvmName("screenH") get() = context.resources.displayMetrics.heightPixels

    fun getScreenH(): Int = screenH

    /** The accent colour kept under "colorAccent", 0 when none is set. */
    val themeAccentColorInHex: Int
        get() = try {
            // A stored value that parseColor cannot read ends in one of the catches and yields 0.
            Color.parseColor(SPUtil.getString("colorAccent"))
        } catch (e: IllegalArgumentException) {
            0
        } catch (e: IndexOutOfBoundsException) {
            0
        }

    /**
     * Uses app-specific external storage when available, otherwise internal files.
     */
    val rootPath: String
        get() = (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath
}
