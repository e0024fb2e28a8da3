/*
 * Helpers for closing a dialog fragment and for launching IO work through TaskExecutor from any
 * place.
 */
package com.ralmedex.stone.utils

import androidx.fragment.app.DialogFragment
import com.ralmedex.stone.eventbus.TaskExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun dismissIfShowing(dialog: DialogFragment?) {
    // Only added fragments are dismissed; the state-loss variant does not throw after the host has
    // saved its state.
    if (dialog != null && dialog.isAdded) dialog.dismissAllowingStateLoss()
}

@JvmName("dismissIfShowingOf")
fun DialogFragment.dismissIfShowing() = dismissIfShowing(this)

fun ioRun(block: suspend CoroutineScope.() -> Unit): Job = TaskExecutor.ioRun(block)
