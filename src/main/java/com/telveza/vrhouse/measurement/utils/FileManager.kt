/*
 * Extracts a zip archive into a directory, and packs a house's property folder into one archive
 * that is then re-split into numbered part archives. unzipFile works on the IO dispatcher and
 * deletes the source archive only after every entry is written. zipFolder walks the folder's
 * top-level children and hands each one to zipFile or zipDirectory, which recurse with the same
 * stream and base path. After the stream closes, zipFolder calls splitLargeZip, which reads that
 * archive back into the zips directory. The flow emits percentages below 100 per child, 200 when
 * finished, and -1 for an empty folder or any failure.
 */
package com.telveza.vrhouse.measurement.utils

import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.utils.logd
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.io.buffered
import kotlin.io.copyTo

object FileManager {
    /**
     * Returns false on any exception, including the path check below; entries already written
     * before the failure stay on disk.
     */
    suspend fun unzipFile(zipPath: String, outputDirectory: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(zipPath).use {
                    //使用ZipInputStream保存从zip文件中读取的数据
                    ZipInputStream(it).use { zipInputStream ->
                        var zipEntry: ZipEntry? = zipInputStream.getNextEntry()
                        while (zipEntry != null) {
                            //目标文件
                            val file: File = File(outputDirectory, zipEntry.getName())
                            val canonicalPath: String
                            canonicalPath = file.getCanonicalPath()
                            // Rejects entries whose resolved path leaves outputDirectory, such as
                            // "../x". Because the comparison is against the raw string,
                            // outputDirectory must already be in canonical form, or every entry
                            // fails.
                            if (!canonicalPath.startsWith(outputDirectory)) {
                                throw java.lang.Exception()
                            }
                            if (zipEntry.isDirectory()) {
                                //如果是文件夹则创建对应目录
                                File(
                                    outputDirectory + File.separator + zipEntry.getName()
                                ).mkdirs()
                            } else {
                                //否则输出文件
                                val targetFile: File = File(
                                    outputDirectory + File.separator + zipEntry.getName()
                                )
                                targetFile.parentFile?.mkdirs()
                                // createNewFile just returns false for an existing file, and
                                // FileOutputStream then truncates it, so existing files are
                                // overwritten.
                                targetFile.createNewFile()
                                FileOutputStream(targetFile).use { outputStream ->
                                    val inputBytes = ByteArray(100 * 1024)
                                    var length = 0
                                    // The read returns -1 at the end of the current entry, so this
                                    // loop copies only that entry's bytes.
                                    while (zipInputStream.read(inputBytes).also { length = it } != -1) {
                                        outputStream.write(inputBytes, 0, length)
                                    }
                                }
                            }
                            zipEntry = zipInputStream.getNextEntry()
                        }
                    }
                }
                // This is reached only after every entry succeeded. The result of delete is
                // ignored.
                File(zipPath).delete()
                return@withContext true
            } catch (_: Exception) {
                return@withContext false
            }
        }
    }

    /**
     * 压缩指定房源的文件夹，并发送压缩进度
     */
    suspend fun zipFolder(houseId: String): Flow<Int> = flow {
        PropertyDataUtil.createDirIfNotExist(PropertyDataUtil.getZipsPath(houseId))
        val zipPath = PropertyDataUtil.getPropertyZipPath(houseId)
        val zipFile = File(zipPath)
        if (zipFile.exists()) {
            // Removes the previous full archive so that a new one is built from scratch.
            zipFile.delete()
        }
        // Clears old part archives so that parts from an earlier, larger run cannot remain beside
        // the new ones.
        File(PropertyDataUtil.getZipsPath(houseId)).listFiles()?.forEach {
            it.delete()
        }
        logd("zip ZipPath=${zipFile.absolutePath} length=${zipFile.exists()}")
        try {
            ZipOutputStream(FileOutputStream(zipFile)).use {
                val folderPath = PropertyDataUtil.getPropertyPath(houseId)
                logd("zip folderPath=$folderPath")
                val folderFile = File(folderPath)
                val children = folderFile.listFiles()
                if (children.isNullOrEmpty()) {
                    emit(-1)
                    return@flow
                }
                // Counts every child, including skipped ones, so skipped children still advance
                // progress. For example, 4 children emit 0, 25, 50 and 75.
                val totalProgress = folderFile.listFiles()?.size ?: 0
                var currentProgress = 0
                var isInsX = false
                val equipmentData = PropertyDataUtil.readEquipmentData(houseId)
                if (equipmentData != null) {
                    // Originals are skipped only when equipment data exists and reports this
                    // brand.
                    isInsX = equipmentData.cameraBrand == "XiXun"
                }
                val childFiles = folderFile.listFiles()
                if (childFiles != null) {
                    for (childFile in childFiles) {
                        val fileName = childFile.name
                        logd("zip currentProgress=$currentProgress childFile=$fileName")
                        // Skipped children are not archived, but they still emit progress and
                        // advance the counter.
                        if (fileName.endsWith(".zip") || fileName == "zip" || fileName.contains("SegmentationImages") || fileName.contains("MP4Images") || (fileName.contains("PanoramaOriginalImages") && isInsX)
                        ) {
                            //已生成的zip、SegmentationImages、MP4Images不压缩，XiXun相机的PanoramaOriginalImages不压缩
                            emit(currentProgress * 100 / totalProgress)
                            currentProgress++
                            continue
                        }
                        if (childFile.isFile) {
                            // The base path ends with a separator so that stripping it leaves
                            // relative names, e.g. "<folder>/a/b.jpg" becomes "a/b.jpg".
                            zipFile(childFile, "$folderPath${File.separator}", it)
                        } else if (childFile.isDirectory) {
                            zipDirectory(childFile, "$folderPath${File.separator}", it)
                        }
                        emit(currentProgress * 100 / totalProgress)
                        currentProgress++
                    }
                }
                logd("zip totalProgress=$totalProgress currentProgress=$currentProgress now=${zipFile.length()}")
            }
            // Runs after use has closed the stream, so the archive is complete when it is re-read.
            // Any exception here also lands in the catch block, which deletes the archive and
            // emits -1.
            splitLargeZip(houseId, 100 * 1024 * 1024L)
            emit(200)
            return@flow
        } catch (e: Exception) {
            if (zipFile.exists()) {
                zipFile.delete()
            }
            emit(-1)
        }
    }

    private fun zipFile(file: File, folderPath: String, zipOutputSteam: ZipOutputStream) {
        val fileName = file.name
        // Files whose names contain the current user's name, or that end in .txt, are stored by
        // bare name at the archive root. All other files keep their path relative to folderPath.
        val zipName = if (fileName.contains(User.currentUser.userName) || fileName.endsWith(".txt")) {
            fileName
        } else {
            file.absolutePath.replace(folderPath, "")
        }
        logd("zipFile fileName=$fileName zipName=$zipName")
        zipOutputSteam.putNextEntry(ZipEntry(zipName))
        FileInputStream(file).use { input ->
            input.buffered(8192).copyTo(zipOutputSteam)
        }
        zipOutputSteam.closeEntry()
    }

    private fun zipDirectory(file: File, folderPath: String, zipOutputSteam: ZipOutputStream) {
        val childFiles = file.listFiles()
        // An empty directory gets its own entry ending in a separator, so that it still exists
        // after extraction.
        if (childFiles.isNullOrEmpty()) {
            val fileName = file.name
            val zipName =
                if (fileName.contains(User.currentUser.userName)) fileName else file.absolutePath.replace(
                    folderPath, ""
                )
            logd("zipDirectory fileName=$fileName zipName=$zipName")
            zipOutputSteam.putNextEntry(ZipEntry("${zipName}${File.separator}"))
            zipOutputSteam.closeEntry()
        } else {
            for (childFile in childFiles) {
                if (childFile.isFile) {
                    zipFile(childFile, folderPath, zipOutputSteam)
                } else if (childFile.isDirectory && !childFile.name.startsWith("IMG_")) {
                    zipDirectory(childFile, folderPath, zipOutputSteam)
                }
            }
        }
    }

    /**
     * Groups the entries of the full archive into parts named houseId_0.zip, houseId_1.zip and so
     * on. A part stops taking entries once its summed compressed size reaches maxFileSize, so the
     * last entry can push a part over the limit. With a 100 MB limit and entries of 60, 60 and 30
     * MB, part 0 holds 120 MB and part 1 holds 30 MB.
     */
    fun splitLargeZip(houseId: String, maxFileSize: Long) {
        val zipFile = File(PropertyDataUtil.getPropertyZipPath(houseId))
        val outDir = File(PropertyDataUtil.getZipsPath(houseId))
        var currentSize = 0L
        var count = 0
        val buffer = ByteArray(1024)
        ZipInputStream(zipFile.inputStream()).use { zipInputStream ->
            var entry = zipInputStream.nextEntry
            while (entry != null) {
                val outFile = File(outDir, "${houseId}_${count++}.zip")
                ZipOutputStream(outFile.outputStream()).use { zipOutputStream ->
                    while (entry != null && currentSize < maxFileSize) {
                        zipOutputStream.putNextEntry(ZipEntry(entry!!.name))
                        while (true) {
                            val len = zipInputStream.read(buffer)
                            if (len <= 0) {
                                break
                            }
                            zipOutputStream.write(buffer, 0, len)
                        }
                        // The size is added after the entry's bytes are copied. The full archive
                        // itself is left in place.
                        currentSize += entry!!.compressedSize
                        entry = zipInputStream.nextEntry
                    }
                    // Resets the running size so that the next part starts counting from zero.
                    currentSize = 0L
                    zipOutputStream.closeEntry()
                }
            }
        }
    }
}
