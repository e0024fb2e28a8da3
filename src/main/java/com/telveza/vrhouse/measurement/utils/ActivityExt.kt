/*
 * Provides Context, Activity, String and View extensions for opening screens, building deep links,
 * stopping processes and detecting the keyboard. Both router launchers follow one path. They look
 * up a route key in RouterConstants, load the class name it returns by reflection, and start an
 * explicit Intent carrying string extras. A failed lookup or class load shows a toast and writes a
 * log entry instead of crashing. The other helpers stand alone and share no state.
 */
package com.telveza.vrhouse.measurement.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Process
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import com.telveza.widget.shortToast
import com.ralmedex.RouterConstants
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd

fun Context.startActivityByRouter(
    path: String,
    autoFinish: Boolean = false,
    vararg params: Pair<String, String>
) {
    try {
        val tg = RouterConstants.getRoute(path)
        // A null or blank route ends the call with a toast before any reflection is tried.
        if (tg.isNullOrBlank()) {
            "cannot find code:1".shortToast()
            return
        }
        val c = Class.forName(tg)
        val intent = Intent(this, c)
        // A non-Activity context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Each pair becomes a string extra, and a repeated key keeps its last value.
        params.forEach { (t, u) -> intent.putExtra(t, u) }
        startActivity(intent)
        // autoFinish only closes a FragmentActivity caller; a plain Activity stays open.
        if (this is FragmentActivity && autoFinish) {
            finish()
        }
    } catch (e: Exception) {
        ("cannot find code:2 ${e.message}").shortToast()
        loge(e, path)
    }
}

fun Activity.startActivityForResultByRouter(
    path: String,
    autoFinish: Boolean = false,
    requestCode: Int = 0,
    vararg params: Pair<String, String>
) {
    try {
        val tg = RouterConstants.getRoute(path)
        if (tg.isNullOrBlank()) {
            "cannot find code:3".shortToast()
            return
        }
        val c = Class.forName(tg)
        val intent = Intent(this, c)
        params.forEach { (t, u) -> intent.putExtra(t, u) }
        startActivityForResult(intent, requestCode)
        if (this is FragmentActivity && autoFinish) {
            finish()
        }
    } catch (e: Exception) {
        ("cannot find code:4 ${e.message}").shortToast()
        loge(e, path)
    }
}

fun String.toDeepLink(): NavDeepLinkRequest {
    val uri = Uri.parse(this)
    val request = NavDeepLinkRequest.Builder
        .fromUri(uri)
        .build()
    return request
}

fun Context.killCaptureProcess() {
    val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcesses = manager.runningAppProcesses
    for (info in runningAppProcesses) {
        logd("2333 pid=${info.pid} name=${info.processName}")
        val processName = info.processName
        // The match is by substring, so every listed process whose name contains this text is
        // killed.
        if (processName.contains("com.telveza.vrhouse.aicapture")) {
            Process.killProcess(info.pid)
        }
    }
}

/**
 * 监听键盘弹出
 */
fun View.addKeyboardVisibilityListener(paramCommand: ParamCommand<Boolean>) {
    val viewTreeObserver = this.viewTreeObserver
    if (viewTreeObserver.isAlive) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This runs on every layout pass, so the callback can receive the same value many
            // times.
            override fun onGlobalLayout() {
                if (!this@addKeyboardVisibilityListener.viewTreeObserver.isAlive) {
                    return
                }
                val r = Rect()
                this@addKeyboardVisibilityListener.getWindowVisibleDisplayFrame(r)
                // The root height minus the visible frame height is treated as the keyboard
                // height. For example, a root of 2400 and a frame of 1500 give 900, which reports
                // true when screenH is 2400 because 900 exceeds 800.
                val heightDiff = this@addKeyboardVisibilityListener.rootView.height - (r.bottom - r.top)
                paramCommand.execute(heightDiff > UIUtils.screenH / 3)
            }
        })
    }
}
