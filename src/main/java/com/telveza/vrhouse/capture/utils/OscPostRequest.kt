/*
 * Sends a JSON body by POST and reports the reply through the same readOscReply as OscGetRequest.
 * The body is written before the status is read, so connect failures and timeouts can already
 * arise while writing and go to the same two catches.
 */
package com.telveza.vrhouse.capture.utils

import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

class OscPostRequest(private val url: String, private val body: String, private val callback: OscResponseCallback) : Runnable {
    override fun run() {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 6000
            connection.readTimeout = 6000
            // The method, doOutput and the headers must all be set before outputStream is
            // requested; after the connection opens, HttpURLConnection rejects these setters.
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8")
            connection.setRequestProperty("X-XSRF-Protected", "1")
            // The body is encoded as UTF-8 to match the charset in Content-Type. use closes the
            // stream, which finishes the body before readOscReply asks for the status.
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            readOscReply(connection, callback)
        } catch (e: SocketTimeoutException) {
            // Timeouts are mapped as in OscGetRequest; the catch order matters for the same
            // reason.
            callback.onOscError("timeout")
        } catch (e: Exception) {
            callback.onOscError(e.message ?: e.toString())
        }
    }
}
