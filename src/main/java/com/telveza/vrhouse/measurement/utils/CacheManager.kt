/*
 * Measures and empties the internal cache folder and the external one, leaving the external folder
 * out when it is unavailable.
 */
package com.telveza.vrhouse.measurement.utils

import android.content.Context
import java.io.File

/** The app's cache: the internal and external cache folders. */
object CacheManager {

    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        // Only what is inside each folder is deleted; the cache folders themselves stay.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    /**
     * Each unit steps by 1024. For example, 1,572,864 bytes is 1536 K, which becomes "1.50 M".
     * Anything under 1024 bytes shows "0 M".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0 M"
        val mb = kb / 1024
        if (mb < 1) return String.format("%.2f K", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format("%.2f M", mb)
        return String.format("%.2f G", gb)
    }
}
