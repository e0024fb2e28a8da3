/*
 * Checks that an Event held in LiveData reaches at most one EventObserver, even when several
 * observers watch it.
 */
package com.ralmedex.stone

import androidx.lifecycle.MutableLiveData
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the main looper that LiveData's setValue requires, and the plain
 * Application keeps the app's own startup out of the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventObserverTest {
    @Test
    fun anEventIsDeliveredOnce() {
        val got = mutableListOf<String>()
        val live = MutableLiveData<Event<String>>()
        live.observeForever(EventObserver { got.add(it) })
        live.value = Event("1")
        // a later observer gets the kept value, but it was handled already
        live.observeForever(EventObserver { got.add("again $it") })
        // Both observers receive this Event. The first registered handles it and adds "2", so the
        // second finds it already handled and adds nothing.
        live.value = Event("2")
        assertEquals(listOf("1", "2"), got)
    }
}
