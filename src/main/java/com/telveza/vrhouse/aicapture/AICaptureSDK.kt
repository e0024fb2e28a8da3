/*
 * initKF must run first. It keeps the application context and the debug flag, initialises
 * MediaUtil and starts GyrosJavaWorker. Reading context before initKF throws
 * UninitializedPropertyAccessException. The other methods pass straight through to
 * GyrosJavaWorker, apart from changeNeedShowModel, which sets a flag.
 */
package com.telveza.vrhouse.aicapture

import android.content.Context
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.util.MediaUtil

object AICaptureSDK {
    lateinit var context: Context
        private set
    var isDebug = false
        private set

    /** false hides the 3D model entries (rent-type apps). */
    var needShowModel = true
        private set

    fun initKF(context: Context, debug: Boolean) {
        // Keeping the application context means an activity passed in is not held for the life of
        // the process.
        this.context = context.applicationContext
        isDebug = debug
        MediaUtil.init(this.context)
        GyrosJavaWorker.start()
    }

    fun outputLog(propertyId: String, level: Int, msg: String, tag: String) {
        GyrosJavaWorker.outputLog(propertyId, level, msg, tag)
    }

    fun requireGyrosWorkerPause() {
        GyrosJavaWorker.requirePause()
    }

    fun resumeGyrosWorker() {
        GyrosJavaWorker.resume()
    }

    fun removePropertyTasks(propertyId: String) {
        GyrosJavaWorker.removePropertyTasks(propertyId)
    }

    fun refreshAllTxtData(propertyId: String) {
        GyrosJavaWorker.addRefreshTask(propertyId)
    }

    /**
     * Only the flag changes here; callers that read needShowModel see the new value the next time
     * they read it.
     */
    fun changeNeedShowModel(show: Boolean) {
        needShowModel = show
    }
}
