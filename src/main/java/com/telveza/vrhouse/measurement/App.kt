/*
 * Starts up the application in every process. onCreate initialises preferences, property data and
 * the capture SDK, seeds a default accent colour, and turns on crash reporting in release builds.
 * It registers the shared connectivity and Wi-Fi receiver outside "pushcore" processes, then
 * prepares WebView data directories. On Android P and later, secondary processes get their own
 * WebView directory suffix, and a WebView lock file that cannot be locked is deleted and
 * recreated; errors there are only printed.
 */
package com.telveza.vrhouse.measurement

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.measurement.utils.KFWifiStateReceiver
import com.telveza.vrhouse.measurement.utils.LocalEventReceiver
import com.telveza.vrhouse.measurement.utils.RomUtils
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.utils.ProcessUtils
import com.ralmedex.stone.utils.SPUtil
import com.tencent.bugly.crashreport.CrashReport

import dagger.hilt.android.HiltAndroidApp

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.HashSet

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    companion object {
        //是否需要显示提醒弹窗
        var showNeedRemindDialog = true

        val wifiStateReceiver: KFWifiStateReceiver = KFWifiStateReceiver()
    }

    override fun onCreate() {
        super.onCreate()

        SPUtil.init("123kanfang", this)
        PropertyDataUtil.init(this)
        AICaptureSDK.initKF(this, true)

        // Written only when the key is absent, so a stored colour is never overwritten.
        if (!SPUtil.contains("colorAccent")) SPUtil.putString("colorAccent", "#2BC689")

        if (BuildConfig.BUILD_TYPE == "release") {
            CrashReport.initCrashReport(
                this, "YOUR_BUGLY_APP_ID", false
            )
        }

        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        val processName = ProcessUtils.getCurrentProcessName()
        // Processes whose name contains "pushcore" register neither receiver.
        if (!processName.contains("pushcore")) {
            registerReceiver(wifiStateReceiver, filter)
            LocalEventReceiver.register(this)
        }

        handleWebviewDir(this)
    }


    private fun handleWebviewDir(context: Context) {
        // WebView.setDataDirectorySuffix exists only from API 28, so older versions skip all of
        // this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        try {
            val set = HashSet<String>()
            val dataDir: File = context.getDataDir()
            val dataPath = dataDir.absolutePath
            val processName = ProcessUtils.getCurrentProcessName()
            val appId: String = context.packageName
            // The main process sets no suffix. It checks both the default and the process-suffixed
            // lock paths, plus the Huawei variants on Huawei ROMs.
            if (TextUtils.equals(appId, processName)) { //默认进程
                val webviewdata = "_$processName"
                set.add("$dataPath/app_webview/webview_data.lock")
                set.add("$dataPath/app_webview$webviewdata/webview_data.lock")
                if (RomUtils.isHuawei()) {
                    set.add("$dataPath/app_hws_webview/webview_data.lock")
                    set.add("$dataPath/app_hws_webview$webviewdata/webview_data.lock")
                }
            } else {                              //其他子进程
                var suffix: String? = processName
                // A null or empty process name falls back to the package name, so suffix is
                // non-null at the !! below.
                if (TextUtils.isEmpty(processName)) {
                    suffix = appId
                }
                WebView.setDataDirectorySuffix(suffix!!)
                val webviewdata = "_$suffix"
                set.add("$dataPath/app_webview$webviewdata/webview_data.lock")
                if (RomUtils.isHuawei()) {
                    set.add("$dataPath/app_hws_webview$webviewdata/webview_data.lock")
                }
            }

            // 只处理第一个存在的锁文件
            for (webviewDataPath in set) {
                val file = File(webviewDataPath)
                if (file.exists()) {
                    tryLockOrRecreateFile(file)
                    // HashSet has no defined order, so when several lock files exist, which one is
                    // handled is not fixed.
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 锁文件无法加锁时删除并重新创建
    private fun tryLockOrRecreateFile(file: File) {
        try {
            RandomAccessFile(file, "rw").use { raf ->
                val tryLock: FileLock = raf.channel.tryLock()
                // tryLock returns null when another process holds the lock. A lock obtained here
                // is released at once, because it only serves as a probe.
                if (tryLock != null) {
                    tryLock.close()
                } else {
                    // The file is recreated only if the delete succeeded.
                    createFile(file, file.delete())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // tryLock can also throw, for example when this process already holds an overlapping
            // lock. The file is then deleted if it exists and recreated.
            createFile(file, if (file.exists()) file.delete() else false)
        }
    }

    private fun createFile(file: File, deleted: Boolean) {
        try {
            // Does nothing unless the delete succeeded and the file is still absent.
            if (deleted && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
