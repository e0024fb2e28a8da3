package com.telveza.vrhouse.measurement.utils

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The "JavaScriptAPI" object the web pages call; each call (on the web view's own thread) is handed to the
 * screen's callback on the main thread.
 */
class JavaScriptAPI(private val callback: JavaScriptCallback) {

    interface JavaScriptCallback {
        fun backToApp()
        fun reTake()
        fun uploadProperty()
        fun getNativeRoomList()
        fun callUp(type: Int)
        fun modifyHouseInfo(name: String, content: String)
        fun selectedProperty(url: String) {}
        fun postEvent(action: String, params: JSONObject?, callback: String?)
    }

    @JavascriptInterface
    fun backToApp() = ui { callback.backToApp() }

    @JavascriptInterface
    fun reTake() = ui { callback.reTake() }

    @JavascriptInterface
    fun uploadProperty() = ui { callback.uploadProperty() }

    @JavascriptInterface
    fun getNativeRoomList() = ui { callback.getNativeRoomList() }

    @JavascriptInterface
    fun callUp(type: Int) = ui { callback.callUp(type) }

    @JavascriptInterface
    fun modifyHouseInfo(name: String, content: String) = ui { callback.modifyHouseInfo(name, content) }

    @JavascriptInterface
    fun selectedProperty(url: String) = ui { callback.selectedProperty(url) }

    /** params: the event's JSON object as text (or empty). */
    @JavascriptInterface
    fun postEvent(action: String, params: String?, callback: String?) =
        ui { this.callback.postEvent(action, params?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() }, callback) }

    private val main = Handler(Looper.getMainLooper())

    private fun ui(call: () -> Unit) {
        main.post(call)
    }
}
