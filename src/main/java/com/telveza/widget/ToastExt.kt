package com.telveza.widget

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.ralmedex.stone.utils.ToastUtils
import com.ralmedex.stone.utils.Utils

/** A text toast near the top; a blank message shows nothing. */
private fun showTextToast(msg: String?, long: Boolean) {
    if (msg.isNullOrBlank()) return
    val show = Runnable {
        val view = TextView(Utils.getTopActivityOrApp()).apply { text = msg }
        ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0).setDurationIsLong(long).show(view)
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@JvmName("longToastOf")
fun longToast(msg: String?) = showTextToast(msg, true)

fun String?.longToast() = showTextToast(this, true)

@JvmName("shortToastOf")
fun shortToast(msg: String?) = showTextToast(msg, false)

fun String?.shortToast() = showTextToast(this, false)
