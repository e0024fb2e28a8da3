/*
 * Runs one HTTP GET as a Runnable and passes the outcome to an OscResponseCallback on the thread
 * that runs it, so a caller that touches the UI must switch threads itself. readOscReply, which
 * OscPostRequest also uses, reads the status and body and then disconnects. Exceptions from
 * opening, connecting or reading become onOscError: a socket timeout as "timeout", any other
 * exception as its message or, when that is null, its toString.
 */
package com.telveza.vrhouse.capture.utils

import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Building the object sends nothing; the request starts only when run is called by a thread or
 * executor.
 */
class OscGetRequest(private val url: String, private val callback: OscResponseCallback) : Runnable {
    override fun run() {
        try {
            // The cast holds only for http and https URLs. Any other scheme throws
            // ClassCastException, which the general catch reports as its message.
            val connection = URL(url).openConnection() as HttpURLConnection
            // Both limits are 6000 ms. Going past either throws SocketTimeoutException, which
            // surfaces here or from readOscReply and is caught below.
            connection.connectTimeout = 6000
            connection.readTimeout = 6000
            readOscReply(connection, callback)
        } catch (e: SocketTimeoutException) {
            // This catch has to stay above the general one, because SocketTimeoutException is an
            // Exception. In the other order, timeouts would arrive as message text instead of
            // "timeout".
            callback.onOscError("timeout")
        } catch (e: Exception) {
            callback.onOscError(e.message ?: e.toString())
        }
    }
}

/**
 * A 200 reply goes to onOscResponse, any other status to onOscError as "code message".
 */
internal fun readOscReply(connection: HttpURLConnection, callback: OscResponseCallback) {
    // For a GET, reading responseCode is the step that connects and sends the request. Any timeout
    // or I/O error therefore comes from here and goes up to the caller's catch.
    try {
        val code = connection.responseCode
        if (code == HttpURLConnection.HTTP_OK) {
            // The whole body is read into memory as UTF-8, and use closes the stream.
            callback.onOscResponse(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
        } else {
            // errorStream can be null, and then the body is empty. For example, a 404 with no body
            // gives "404 " with a trailing space, and a 400 with a JSON body gives "400 " followed
            // by that JSON.
            val body = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            callback.onOscError("$code $body")
        }
    } finally {
        // The finally block disconnects even when reading or the callback throws; the exception
        // still reaches the catch in run.
        connection.disconnect()
    }
}
