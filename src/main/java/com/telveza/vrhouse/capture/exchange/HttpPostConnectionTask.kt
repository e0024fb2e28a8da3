/*
 * Posts the body of the first CameraTaskParams as JSON on a background thread and gives the
 * callback the still-open connection, so the caller reads the response itself. A non-200 status,
 * an exception or empty params all give null through onSuccess. When the result is not null, the
 * callback owns disconnecting it.
 */
package com.telveza.vrhouse.capture.exchange

import android.os.AsyncTask
import com.google.gson.Gson
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

class HttpPostConnectionTask(val callback: ResponseCallback<HttpURLConnection?>) : AsyncTask<Any?, Any?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        val cameraParams = params.map { it as CameraTaskParams }
        var httpURLConnection: HttpURLConnection? = null
        try {
            if (params.isEmpty()) return null

            val url = cameraParams[0].requestUrl
            val body = cameraParams[0].body

            // A null URL makes this cast throw, and the catch turns that into a null result.
            httpURLConnection = url?.openConnection() as HttpURLConnection
            httpURLConnection.doInput = true
            httpURLConnection.doOutput = true
            httpURLConnection.setRequestProperty("Content-Type", "application/json")
            httpURLConnection.requestMethod = "POST"
            val dataOutputStream = OutputStreamWriter(httpURLConnection.outputStream)

            dataOutputStream.use {
                it.write(Gson().toJson(body))
            }

            if (httpURLConnection.responseCode != HttpURLConnection.HTTP_OK) {
                httpURLConnection.disconnect()
                return null
            }


            // The connection is not disconnected here because the caller still has to read from
            // it.
            return httpURLConnection

        } catch (e: Exception) {
            // any failure is reported as a null connection
            httpURLConnection?.disconnect()
        }
        return null
    }

    override fun onPostExecute(result: Any?) {
        // This runs on the main thread. This task only ever calls onSuccess, never onError.
        callback.onSuccess(result as HttpURLConnection?)
    }
}
