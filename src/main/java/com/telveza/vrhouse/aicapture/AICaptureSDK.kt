package com.telveza.vrhouse.aicapture

import android.content.Context

object AICaptureSDK {
    lateinit var context: Context
        private set
    var isDebug = false
        private set

    /** false hides the 3D model entries (rent-type apps). */
    var needShowModel = true
        private set

    fun initKF(context: Context, debug: Boolean) {
        this.context = context.applicationContext
        isDebug = debug
    }

    fun changeNeedShowModel(show: Boolean) {
        needShowModel = show
    }
}
