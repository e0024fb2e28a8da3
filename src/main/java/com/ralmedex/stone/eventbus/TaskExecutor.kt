/*
 * Runners for code that has no screen. ioRun launches a coroutine on the IO dispatcher in one
 * process-wide scope that nothing here cancels. uiRun runs a Runnable on the main thread.
 */
package com.ralmedex.stone.eventbus

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TaskExecutor {
    /**
     * With SupervisorJob, one launch that fails does not cancel the scope or the other jobs in it.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun ioRun(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)

    fun uiRun(block: Runnable) {
        // On the main thread the block runs at once, before uiRun returns; from any other thread
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }
}
