package com.telveza.vrhouse.capture.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs the camera requests off the main thread.
 */
object BackgroundExecutor : Executor {
    private val pool = Executors.newCachedThreadPool()

    val instance: Executor get() = this

    override fun execute(command: Runnable) {
        pool.execute(command)
    }
}
