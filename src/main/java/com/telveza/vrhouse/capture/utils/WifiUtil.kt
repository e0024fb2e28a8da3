package com.telveza.vrhouse.capture.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.telveza.vrhouse.capture.others.WifiEnum

/**
 * Tells the camera from the Wi-Fi name (SSID) the phone is connected to.
 */
object WifiUtil {

    val instaArray = listOf(
        WifiEnum.WIFI_INSTA_NANO_S, WifiEnum.WIFI_INSTA_ONE_R, WifiEnum.WIFI_INSTA_ONE_X,
        WifiEnum.WIFI_INSTA_ONE_X2, WifiEnum.WIFI_INSTA_ONE_X3, WifiEnum.WIFI_INSTA_ONE_RS
    )

    val thetaArray = listOf(WifiEnum.WIFI_THETA_SC, WifiEnum.WIFI_THETA_S, WifiEnum.WIFI_THETA_V, WifiEnum.WIFI_THETA_Z1)

    val cameraArray = instaArray + thetaArray + listOf(WifiEnum.WIFI_XIXUN, WifiEnum.WIFI_PI_X_V2, WifiEnum.WIFI_123KF_PA_V2)

    // SSID prefixes, the longer ones first so that "ONE X2" is not read as "ONE X"
    private val prefixes = listOf(
        "THETAYP" to WifiEnum.WIFI_THETA_Z1,
        "THETAYL" to WifiEnum.WIFI_THETA_V,
        "THETAXS" to WifiEnum.WIFI_THETA_S,
        "THETA" to WifiEnum.WIFI_THETA_SC,
        "ONE X2" to WifiEnum.WIFI_INSTA_ONE_X2,
        "ONE RS" to WifiEnum.WIFI_INSTA_ONE_RS,
        "ONE R" to WifiEnum.WIFI_INSTA_ONE_R,
        "ONE X" to WifiEnum.WIFI_INSTA_ONE_X,
        "X3 " to WifiEnum.WIFI_INSTA_ONE_X3,
        "NANO S" to WifiEnum.WIFI_INSTA_NANO_S,
        "YW" to WifiEnum.WIFI_XIXUN,
        "PI_X_V2" to WifiEnum.WIFI_PI_X_V2,
        "123KF_PA_V2" to WifiEnum.WIFI_123KF_PA_V2
    )

    private val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    /**
     * The SSID as the system gives it, in quotes.
     */
    fun getWifiName(): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo?.ssid ?: ""
    }

    /**
     * The camera whose Wi-Fi this SSID is, or null.
     */
    fun cameraOf(ssid: String): WifiEnum? {
        val name = ssid.replace("\"", "").uppercase()
        return prefixes.firstOrNull { name.startsWith(it.first) }?.second
    }

    fun checkWifiConnect(): WifiEnum {
        cameraOf(getWifiName())?.let { return it }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> WifiEnum.NO_NET
            info.type == ConnectivityManager.TYPE_WIFI -> WifiEnum.WIFI_NORMAL
            else -> WifiEnum.MOBILE_NET
        }
    }

    /**
     * True when the phone is on a network that reaches the internet, not on a camera's Wi-Fi.
     */
    fun checkIsNormalNet(): Boolean {
        val wifi = checkWifiConnect()
        return wifi == WifiEnum.WIFI_NORMAL || wifi == WifiEnum.MOBILE_NET
    }
}
