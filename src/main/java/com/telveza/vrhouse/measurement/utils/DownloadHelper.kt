/*
 * Downloads on a pool of three threads into a ".part" file, which is renamed to the target name
 * once complete. After every chunk it posts DownloadedFile progress to a LiveEvent that is looked
 * up or created by name in LiveEventBus's shared map. The total is the content length, or the
 * bytes so far when the server sends none. A failure posts isFailed with the bytes already read.
 */
package com.telveza.vrhouse.measurement.utils

import com.ralmedex.stone.eventbus.LiveEvent
import com.ralmedex.stone.eventbus.LiveEventBus
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads a file into the app's external files folder under the given name and posts its
 * progress as DownloadedFile to the LiveEventBus event of that name.
 */
object DownloadHelper {
    private val executor = Executors.newFixedThreadPool(3)

    /**
     * Setting `vrhouse.download.host` (host[:port]): files are fetched from that server's
     * /download/<file name> instead of the fixed host.
     */
    fun resolve(url: String): String {
        // The property is read on every call, so setting it takes effect for the next download.
        val host = System.getProperty("vrhouse.download.host")
        // Only the part of url after its last slash is kept, so a url ending in app.apk becomes
        // /download/app.apk on the configured host.
        return if (host.isNullOrBlank()) url else "http://$host/download/" + url.substringAfterLast('/')
    }

    fun downloadWithCallback(url: String, name: String) {
        val event = event(name)
        val file = File(Utils.getApp().getExternalFilesDir(null), name)
        executor.execute {
            var total: Long? = null
            var done = 0L
            try {
                val connection = URL(resolve(url)).openConnection() as HttpURLConnection
                // Only 200 is accepted; any other code, even another 2xx, is thrown and posted as
                // a failure.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IllegalStateException("HTTP ${connection.responseCode}")
                // An unknown length (-1) becomes null, so progress reports the bytes so far as the
                // total.
                total = connection.contentLengthLong.takeIf { it >= 0 }
                val part = File(file.path + ".part")
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // One post per chunk of up to 8192 bytes, from the pool thread.
                            event.postValue(DownloadedFile(total ?: done, done))
                        }
                    }
                }
                part.renameTo(file)
                event.postValue(DownloadedFile(total ?: done, done, isSuccessful = true))
            } catch (e: Exception) {
                loge(e, url)
                // With no known length the failure reports a total of 0 and the bytes already
                // read.
                event.postValue(DownloadedFile(total ?: 0, done, isFailed = true))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun event(name: String): LiveEvent<DownloadedFile> = synchronized(LiveEventBus.mEventMap) {
        LiveEventBus.mEventMap.getOrPut(name) { Pair(DownloadedFile::class, LiveEvent<DownloadedFile>()) }.second as LiveEvent<DownloadedFile>
    }
}
