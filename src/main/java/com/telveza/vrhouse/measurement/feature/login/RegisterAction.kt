package com.telveza.vrhouse.measurement.feature.login

import android.content.Intent
import com.ralmedex.RouterConstants
import com.ralmedex.stone.action.Action0

/**
 * Opens the registration page in the web container; its "login"/"register" answer comes back in onActivityResult.
 */
class RegisterAction(private val activity: LoginActivity) : Action0 {
    override fun call() {
        val intent = Intent().setClassName(activity, RouterConstants.getRoute(RouterConstants.PATH_SHOW123WEBACTIVITY))
        intent.putExtra("url", "https://webresource.example/account/register.html")
        intent.putExtra("showBack", "true")
        activity.startActivityForResult(intent, 1002)
    }
}
