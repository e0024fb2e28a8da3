/*
 * Holds the app's Router, which stays null until setRouter is called.
 */
package com.telveza.vrhouse.measurement.utils

object RouterUtil {
    @get:JvmName("router")
    var router: Router? = null
        private set

    fun getRouter(): Router? = router

    fun setRouter(router: Router) {
        this.router = router
    }
}
