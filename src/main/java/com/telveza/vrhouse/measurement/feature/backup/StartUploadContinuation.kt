/*
 * Continuation that lets StartUploadCollector.emit resume after a suspension, handing itself back
 * to emit along with the stored result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telveza.vrhouse.measurement.feature.backup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the suspended emit of StartUploadCollector
class StartUploadContinuation(private val owner: StartUploadCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pending: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits, before emit is re-entered.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
