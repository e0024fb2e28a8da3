/*
 * Starts the app's screens by route path, and every goto method does it through startRoute.
 * RouterConstants.getRoute turns a path into the class name to start. Implementations inherit
 * these bodies and are reached through RouterUtil.router.
 */
package com.telveza.vrhouse.measurement.utils

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ralmedex.RouterConstants
import com.ralmedex.stone.utils.Utils

/**
 * The app's screens by route; each default body starts the route's activity from the screen on top.
 */
interface Router {
    fun gotoHome(autoFinish: Boolean = false) = startRoute(RouterConstants.PATH_HOMEACTIVITY, autoFinish)

    /**
     * Passes the whole permission list as a JSON array string, so the permission screen gets all
     * five.
     */
    fun gotoPermission() = startRoute(RouterConstants.PATH_PERMISSIONACTIVITY, false,
        "NeedPermissions" to Gson().toJson(PermissionUtil.all), "SuccessPage" to "HomeActivity")

    fun gotoPreCapture(params: Array<Pair<String, String>>) = startRoute(RouterConstants.PATH_PREPARECAPTUREACTIVITY, false, *params)

    /**
     * Wraps one pair in an array so a single extra can be passed.
     */
    fun gotoPreCapture(param: Pair<String, String>) = gotoPreCapture(arrayOf(param))

    fun gotoPreCheck(params: Array<Pair<String, String>>, autoFinish: Boolean = false) =
        startRoute(RouterConstants.PATH_PRECHECKACTIVITY, autoFinish, *params)

    fun gotoBindCamera() = startRoute(RouterConstants.PATH_BINDCAMERAACTIVITY)

    fun gotoCameraList() = startRoute(RouterConstants.PATH_CAMERALISTACTIVITY)

    /**
     * The top activity, or the application when no activity is on top, starts the intent, and
     * every extra is a string.
     */
    fun startRoute(path: String, autoFinish: Boolean = false, vararg params: Pair<String, String>) {
        val context = Utils.getTopActivityOrApp()
        val intent = Intent().setClassName(context.packageName, RouterConstants.getRoute(path))
        // Android requires NEW_TASK to start an activity from a context that is not an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        params.forEach { (k, v) -> intent.putExtra(k, v) }
        context.startActivity(intent)
        // autoFinish closes the caller only after the start was requested, and only when the
        // caller is an activity.
        if (autoFinish && context is Activity) context.finish()
    }
}
