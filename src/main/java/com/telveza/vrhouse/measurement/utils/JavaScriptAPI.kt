package com.telveza.vrhouse.measurement.utils

import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The "JavaScriptAPI" object the web pages call; each call is handed to the screen's callback.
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
    fun backToApp() = callback.backToApp()

    @JavascriptInterface
    fun reTake() = callback.reTake()

    @JavascriptInterface
    fun uploadProperty() = callback.uploadProperty()

    @JavascriptInterface
    fun getNativeRoomList() = callback.getNativeRoomList()

    @JavascriptInterface
    fun callUp(type: Int) = callback.callUp(type)

    @JavascriptInterface
    fun modifyHouseInfo(name: String, content: String) = callback.modifyHouseInfo(name, content)

    @JavascriptInterface
    fun selectedProperty(url: String) = callback.selectedProperty(url)

    /** params: the event's JSON object as text (or empty). */
    @JavascriptInterface
    fun postEvent(action: String, params: String?, callback: String?) =
        this.callback.postEvent(action, params?.takeIf { it.isNotBlank() }?.let { JSONObject(it) }, callback)
}
