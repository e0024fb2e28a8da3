/*
 * Routes to the camera list through the app router, and nothing happens when no router is set.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action0

/** Opens the account's bound cameras. */
object BindCameraAction : Action0 {
    override fun call() {
        RouterUtil.router?.gotoCameraList()
    }
}
