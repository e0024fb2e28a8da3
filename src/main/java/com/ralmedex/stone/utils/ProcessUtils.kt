/*
 * Returns this process's name: from Application.getProcessName on API 28 and up; otherwise from
 * the running process whose pid matches; otherwise the package name.
 */
package com.ralmedex.stone.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {
    @JvmStatic
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()?.let { return it }
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null or may lack this pid, hence the fallback.
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: Utils.getApp().packageName
    }
}
