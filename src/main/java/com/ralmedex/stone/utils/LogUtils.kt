/*
 * Logging helpers under the tag "stone". The Any? extension logs a Throwable with its stack trace,
 * and anything else as text, so 5.loge("n") writes "n 5".
 */
package com.ralmedex.stone.utils

import android.util.Log

private const val TAG = "stone"

fun loge(msg: Any?) {
    Log.e(TAG, msg.toString())
}

fun loge(t: Throwable, msg: String) {
    Log.e(TAG, msg, t)
}

@JvmName("logeOf")
fun Any?.loge(msg: String = "") {
    if (this is Throwable) Log.e(TAG, msg, this) else Log.e(TAG, "$msg $this")
}

fun logd(msg: String) {
    Log.d(TAG, msg)
}

@JvmName("logdOf")
fun String.logd() {
    Log.d(TAG, this)
}
