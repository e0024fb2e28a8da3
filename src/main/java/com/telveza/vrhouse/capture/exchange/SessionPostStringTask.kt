package com.telveza.vrhouse.capture.exchange

import android.os.AsyncTask
import android.util.Log
import com.google.gson.Gson
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

/**
 * Works like HttpPostStringTask, but every request also carries two session headers, one of them
 * holding sessionId.
 */
class SessionPostStringTask(val callback: ResponseCallback<String>, val sessionId: String) : AsyncTask<Any, Any, Any>() {

    override fun doInBackground(vararg params: Any?): Any {
        val cameraParams = params.map { it as CameraTaskParams }
        if (!isCancelled) {

            try {
                // Throwing here sends empty params through the catch so the caller gets onError.
                if (params.isEmpty()) throw Exception()
                val url = cameraParams[0].requestUrl
                val body = cameraParams[0].body

                // Headers must be set before the output stream is opened, because later changes
                // throw.
                val httpURLConnection = (url?.openConnection() as HttpURLConnection).apply {
                    doInput = true
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("X-XSRF-Protected", "1")
                    setRequestProperty("_pi-osc", "piOSC")
                    // Every request from this task carries the sessionId given at construction.
                    setRequestProperty("_pi-token", sessionId)
                    requestMethod = "POST"
                }

                if (body != null) {
                    val dataOutputStream = OutputStreamWriter(httpURLConnection.outputStream)
                    dataOutputStream.use {
                        it.write(Gson().toJson(body))
                    }
                    Log.d("CameraTask", url.toString())
                    Log.d("CameraTask", Gson().toJson(body).toString())
                }

                // For a status of 400 or above, inputStream throws, so that case ends in onError.
                return readResponse(httpURLConnection)

            } catch (e: Exception) {
                callback.onError(e)
            }

        }
        return ""
    }

    override fun onPostExecute(result: Any) {
        val str = result as String
        Log.d("CameraTask", str)
        cancel(true)
        // A blank result comes from a failure (already reported through onError) or from an empty
        // response. In both cases onSuccess is skipped, so an empty reply reaches neither
        // callback.
        if (str.isNotBlank())
            callback.onSuccess(str)
    }
}
