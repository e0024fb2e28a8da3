/*
 * Downloads a white-list text file over HTTP and overwrites the local copy at
 * PropertyDataUtil.PAV2_WhiteListPath, inside a cold Flow that runs only when collected. Any
 * Exception is logged and swallowed, so the flow emits true whether or not the refresh worked.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.utils.loge
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.flow

internal suspend fun UserRepository.refreshPIWhiteList() = flow <Boolean> {
    try {
        val url1 = "https://webresource.example/resources/panov2_white_list.txt"
        val url = URL(url1)
        val con = url.openConnection() as HttpURLConnection
        con.connectTimeout = 10 * 1000//超时时间(10s)
        con.requestMethod = "GET"//请求方式
        // Caching is disabled and no-cache headers are sent so a fresh copy is fetched each time.
        con.useCaches = false
        con.setRequestProperty("Cache-Control", "no-cache")
        con.setRequestProperty("Pragma", "no-cache")
        // The whole body is read into memory before the file is touched, so a failed download
        // leaves the old file in place. disconnect still runs if reading throws.
        val fileBytes = try {
            con.connect() //请求连接
            val outPutStream = ByteArrayOutputStream()
            con.inputStream.use { inputStream ->
                inputStream.buffered().copyTo(outPutStream)
            }
            outPutStream.toByteArray()
        } finally {
            con.disconnect()
        }

        val mediaFile: File = File(PropertyDataUtil.PAV2_WhiteListPath)
        if (mediaFile.exists())
            mediaFile.delete()
        FileOutputStream(mediaFile).use {
            it.write(fileBytes)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        loge("refresh Pi white list error")
    }
    emit(true)
}
