package com.ralmedex.stone.eventbus

import android.content.Intent
import com.ralmedex.stone.utils.Utils

/**
 * App-wide events ("event.login", "event.refresh_token") sent as broadcasts kept inside the app.
 */
object LocalEventHelp {
    fun sendBroadcast(action: String) {
        val app = Utils.getApp()
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
    }
}
