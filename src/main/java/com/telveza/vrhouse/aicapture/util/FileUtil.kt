package com.telveza.vrhouse.aicapture.util

import java.io.File

object FileUtil {

    /** The file's text, or "" when it does not exist or cannot be read. */
    fun read(path: String): String = try {
        File(path).takeIf { it.isFile }?.readText() ?: ""
    } catch (e: Exception) {
        ""
    }

    fun write(path: String, content: String) {
        File(path).apply { parentFile?.mkdirs() }.writeText(content)
    }

    fun deleteRecursive(file: File): Boolean = file.deleteRecursively()
}
