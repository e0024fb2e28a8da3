package com.telveza.vrhouse.measurement.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil

/**
 * On each network change: the network the phone is on and whether it is a camera's Wi-Fi.
 */
class KFWifiStateReceiver : BroadcastReceiver() {
    val wifiStateLiveData = MutableLiveData<Pair<WifiEnum, Boolean>>()

    override fun onReceive(context: Context, intent: Intent) {
        val wifi = WifiUtil.checkWifiConnect()
        wifiStateLiveData.postValue(Pair(wifi, WifiUtil.cameraArray.contains(wifi)))
    }
}
