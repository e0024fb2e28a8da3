/*
 * init stores the application and registers lifecycle callbacks. The callbacks keep the live
 * activities in a list ordered by latest resume, so the last entry is the one on top. getApp falls
 * back to ActivityThread.currentApplication, found by reflection, when init has not run, and then
 * initialises with it. getTopActivityOrApp calls getApp first, so the callbacks are in place
 * before the list is read.
 */
package com.ralmedex.stone.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The application and the activity on top, followed through the activity lifecycle callbacks.
 */
object Utils {
    private var app: Application? = null
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun init(application: Application) {
        // Calling init again with the same application does not register the callbacks a second
        // time.
        if (app === application) return
        app = application
        activities.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // Remove and then add moves the activity to the end: after creating A and B,
                // resuming A gives the order B, A.
                activities.remove(activity)
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Dropped on destroy, so the list does not hold on to dead activities.
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun getApp(): Application {
        app?.let { return it }
        val current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
        init(current as Application)
        return current
    }

    @JvmStatic
    fun getTopActivityOrApp(): Context {
        val app = getApp()
        // Finishing activities are skipped. Activities created before the callbacks were
        // registered are not in the list, so the application is returned instead.
        return activities.lastOrNull { !it.isFinishing } ?: app
    }
}
