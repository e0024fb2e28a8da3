package com.ralmedex.stone.action

import androidx.lifecycle.Observer

/**
 * A value carried by LiveData that is to be handled once (a toast, a navigation, a dialog).
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}

class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        if (event == null || event.hasBeenHandled) return
        onEvent(event.getContentIfNotHandled() as T)
    }
}
