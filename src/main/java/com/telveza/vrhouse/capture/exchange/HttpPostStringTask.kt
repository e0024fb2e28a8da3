package com.telveza.vrhouse.capture.exchange

import android.os.AsyncTask
import android.util.Log
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

/**
 * Posts the first CameraTaskParams body as JSON and returns the response text. When it fails,
 * onError runs on the worker thread, and onSuccess then still gets "".
 */
class HttpPostStringTask(val callback: ResponseCallback<String>) : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Any? {
        val cameraParams = params.map { it as CameraTaskParams }
        // If the task is already cancelled, no request is made. AsyncTask then calls onCancelled
        // instead of onPostExecute, so no callback fires.
        if (!isCancelled) {

            try {
                // Throwing here sends empty params through the catch so the caller gets onError.
                if (params.isEmpty()) throw Exception()
                val url = cameraParams[0].requestUrl
                val body = cameraParams[0].body

                // The method and headers must be set here because they cannot change once the
                // output stream has been opened.
                val httpURLConnection = (url?.openConnection() as HttpURLConnection).apply {
                    doInput = true
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("X-XSRF-Protected", "1")
                    requestMethod = "POST"
                }

                // When body is null nothing is written, and the request is sent when readResponse
                // first reads the status.
                if (body != null) {
                    val dataOutputStream = OutputStreamWriter(httpURLConnection.outputStream)
                    dataOutputStream.use {
                        it.write(Gson().toJson(body))
                    }
                    Log.d("CameraTask", url.toString())
                    Log.d("CameraTask", Gson().toJson(body).toString())
                }

                // For a status of 400 or above, inputStream throws, so that case ends in onError
                // and not in a returned body.
                return try {
                    readResponse(httpURLConnection)
                } finally {
                    httpURLConnection.disconnect()
                }

            } catch (e: Exception) {
                callback.onError(e)
            }

        }
        return ""
    }

    override fun onPostExecute(result: Any?) {
        val str = result as String
        Log.d("CameraTask", str)
        cancel(true)
        callback.onSuccess(str)
    }
}

/** The response text of a connection, read as UTF-8; HttpPostStringTask and SessionPostStringTask both read through it. */
internal fun readResponse(httpUrlConnection: HttpURLConnection): String {
    return if (httpUrlConnection.responseCode == HttpURLConnection.HTTP_OK) {
        val inputStream: InputStream = httpUrlConnection.inputStream
        InputStreamReader(inputStream, "UTF-8").use { bufferedReader ->
            // Reads 8K chars at a time until read returns -1 at end of stream.
            val buf = CharArray(1024 * 8)
            var len: Int
            val sb = StringBuilder("")
            while (true) {
                len = bufferedReader.read(buf)
                if (len == -1) {
                    break
                }
                sb.append(buf, 0, len)
            }
            sb.toString()
        }
    } else {
        httpUrlConnection.inputStream.use {
            val bufferedReader = InputStreamReader(it, "UTF-8")
            val buf = CharArray(1024 * 5)
            val sb = StringBuffer("")
            var len: Int
            while (bufferedReader.read(buf).also { read -> len = read } != -1) {
                sb.append(buf, 0, len)
            }
            sb.toString()
        }
    }
}
