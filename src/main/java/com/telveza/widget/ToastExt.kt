/*
 * Toast helpers for Kotlin and Java. Each text variant goes through showTextToast, which builds a
 * rounded TextView and shows it with ToastUtils on the main thread, and card toasts go to
 * CustomToast. The JvmName annotations give the top-level functions Java names apart from the
 * String extensions, whose JVM signatures would otherwise clash.
 */
package com.telveza.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ralmedex.stone.utils.ToastUtils
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils

/**
 * A text toast near the top: offset is the share of the screen height above it. The toast is dark
 * over a WHITE view and light over a BLACK one. A blank message shows nothing.
 */
private fun showTextToast(msg: String?, colorUnder: ColorOfViewUnderToast, offset: Double, long: Boolean) {
    if (msg.isNullOrBlank()) return
    val show = Runnable {
        val dark = colorUnder == ColorOfViewUnderToast.WHITE
        val view = TextView(Utils.getTopActivityOrApp()).apply {
            text = msg
            textSize = 15f
            // With colorUnder WHITE the text is white on a translucent dark gray card, otherwise
            // near-black on white.
            setTextColor(if (dark) Color.WHITE else Color.parseColor("#111111"))
            val padH = UIUtils.dp2px(16f)
            val padV = UIUtils.dp2px(10f)
            setPadding(padH, padV, padH, padV)
            background = GradientDrawable().apply {
                cornerRadius = UIUtils.dp2px(8f).toFloat()
                setColor(if (dark) Color.parseColor("#CC333333") else Color.WHITE)
            }
        }
        // Example: on a screen 2000 px tall with the default offset 0.15, the toast sits 300 px
        // below the top.
        ToastUtils.make()
            .setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, (UIUtils.getScreenH() * offset).toInt())
            .setDurationIsLong(long)
            .show(view)
    }
    // Views and toasts have to be made on the main thread, so other threads post the work there.
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@JvmName("longToastOf")
fun longToast(msg: String?, colorUnder: ColorOfViewUnderToast = ColorOfViewUnderToast.WHITE, offset: Double = 0.15) =
    showTextToast(msg, colorUnder, offset, true)

fun String?.longToast(colorUnder: ColorOfViewUnderToast = ColorOfViewUnderToast.WHITE, offset: Double = 0.15) =
    showTextToast(this, colorUnder, offset, true)

@JvmName("shortToastOf")
fun shortToast(msg: String?, colorUnder: ColorOfViewUnderToast = ColorOfViewUnderToast.WHITE, offset: Double = 0.15) =
    showTextToast(msg, colorUnder, offset, false)

fun String?.shortToast(colorUnder: ColorOfViewUnderToast = ColorOfViewUnderToast.WHITE, offset: Double = 0.15) =
    showTextToast(this, colorUnder, offset, false)

@JvmName("showCardToastOf")
fun showCardToast(msg: String, @DrawableRes res: Int? = null) = CustomToast.showCardToast(msg, res)

fun String.showCardToast(@DrawableRes res: Int? = null) = CustomToast.showCardToast(this, res)
