package com.ralmedex.stone.utils

import java.io.File

object FileUtils {
    /** Deletes a file, or a folder with all it holds. */
    @JvmStatic
    fun delete(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
}
