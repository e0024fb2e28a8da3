package com.telveza.vrhouse.measurement.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.ralmedex.stone.utils.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object PhoneInfoUtil {
    /** On a network that reaches the server (not a camera's Wi-Fi, not offline). */
    fun checkIsNormalNet(): Boolean = WifiUtil.checkIsNormalNet()

    /** Every permission the capture needs is granted; otherwise the permission screen is opened. */
    fun checkAllStatus(activity: FragmentActivity): Boolean {
        val granted = runBlocking { PermissionUtil.checkAllPermission().first() }
        if (!granted) RouterUtil.router?.gotoPermission()
        return granted
    }

    /** Free RAM, e.g. "1.2 GB". */
    fun getAvailMemory(): String {
        val info = ActivityManager.MemoryInfo()
        (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return Formatter.formatFileSize(Utils.getApp(), info.availMem)
    }

    /** Size of the internal storage in bytes. */
    fun getTotalSpace(): Long = Environment.getDataDirectory().totalSpace
}
