package com.ralmedex.stone.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.reflect.KClass

/**
 * Named events shared between screens, each kept with the type of its value.
 */
object LiveEventBus {
    val mEventMap: MutableMap<String, Pair<KClass<*>, LiveEvent<*>>> = HashMap()
}

/**
 * observe only gets values posted after it starts; observeSticky also gets the latest one.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }
}
