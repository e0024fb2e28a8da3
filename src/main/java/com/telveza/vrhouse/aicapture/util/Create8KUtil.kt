/*
 * Runs the native 8K build for a property on the thread pool and passes every progress value to
 * the listener. cancelToStitch asks the native side to stop.
 */
package com.telveza.vrhouse.aicapture.util

import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.kfaiprocess.KFNative
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil

/** Builds the 8K panoramas of a XiXun capture before upload; progress 100/200 done, 1110..1113 failed. */
object Create8KUtil {
    interface Create8KListener {
        fun onCreate8KProgress(progress: Int)
    }

    fun create8KforXiXun(propertyId: String, listener: Create8KListener) {
        ThreadPoolUtil.execute {
            KFNative.create8K(PropertyDataUtil.getPropertyPath(propertyId)) { progress ->
                if (progress >= 100) GyrosJavaWorker.outputLog(propertyId, 2, "8K -> $progress", "Create8K")
                listener.onCreate8KProgress(progress)
            }
        }
    }

    fun cancelToStitch() {
        KFNative.cancelStitch()
    }
}
