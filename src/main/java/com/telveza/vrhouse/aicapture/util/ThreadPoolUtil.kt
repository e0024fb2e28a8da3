/*
 * Runs work on a cached pool, posts work to the main thread, and runs repeating tasks on a
 * two-thread scheduler. Each timeExecute adds its future to timers under a lock. stopTimeExecute
 * cancels every stored timer at once and does not interrupt runs already under way.
 */
package com.telveza.vrhouse.aicapture.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ThreadPoolUtil {
    private val executor = Executors.newCachedThreadPool()
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    private val timers = ArrayList<ScheduledFuture<*>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun executeToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /** Runs block every period ms after delay ms, until stopTimeExecute. */
    fun timeExecute(delay: Long, period: Long, block: () -> Unit) {
        synchronized(timers) {
            // Fixed rate: with delay 0 and period 1000, runs start at 0, 1000 and 2000 ms.
            timers.add(scheduler.scheduleAtFixedRate({ block() }, delay, period, TimeUnit.MILLISECONDS))
        }
    }

    fun stopTimeExecute() {
        synchronized(timers) {
            timers.forEach { it.cancel(false) }
            timers.clear()
        }
    }
}
