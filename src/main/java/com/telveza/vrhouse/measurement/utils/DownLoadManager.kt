/*
 * Streams a URL into a file as a cold flow, so nothing is fetched until collection and each
 * collection downloads again. It reports rising whole percents, then Done with the file. On
 * failure it emits Error after deleting the partial file. The blocking network and disk work runs
 * in the collector's context, so it must be collected off the main thread.
 */
package com.telveza.vrhouse.measurement.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a file to a path, telling the progress in percent, then Done or Error.
 */
object DownLoadManager {
    sealed class DownloadStatus {
        class Progress(val value: Int) : DownloadStatus()
        class Done(val file: File) : DownloadStatus()
        class Error(val throwable: Throwable) : DownloadStatus()
    }

    fun download(url: String, path: String): Flow<DownloadStatus> {
        val file = File(path)
        return flow {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // A status outside 2xx is thrown as IOException, which the catch below turns into
                // Error.
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
                val total = connection.contentLengthLong
                var done = 0L
                var percent = -1
                file.parentFile?.mkdirs()
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // A percent is sent only when the whole number changes, and never when
                            // the length is unknown (-1) or zero; e.g. 1000 of 4000 bytes gives
                            // 25.
                            if (total > 0 && (done * 100 / total).toInt() != percent) {
                                percent = (done * 100 / total).toInt()
                                emit(DownloadStatus.Progress(percent))
                            }
                        }
                    }
                }
                emit(DownloadStatus.Done(file))
            } finally {
                // Runs even when the collector cancels or throws mid-stream, so the connection is
                // always released.
                connection.disconnect()
            }
        }.catch {
            // Only upstream failures get here; a failure before the file exists still emits Error.
            file.delete()
            emit(DownloadStatus.Error(it))
        }
    }
}
