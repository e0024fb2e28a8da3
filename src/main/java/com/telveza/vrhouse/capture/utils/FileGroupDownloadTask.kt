package com.telveza.vrhouse.capture.utils

import com.melsatra.sdkmedia.export.ExportUtils
import com.telveza.vrhouse.capture.insta.TakePhotoManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import java.io.File

/**
 * Downloads the three bracketed fisheye files into groupDir, then lets the SDK merge them into
 * the panorama at panoPath; the result comes back through the manager's IExportCallback.
 */
class FileGroupDownloadTask(
    private val manager: TakePhotoManager,
    private val panoPath: String,
    private val urls: ArrayList<String>,
    private val groupDir: String
) : Runnable {
    override fun run() {
        val localFiles = ArrayList<String>()
        urls.forEachIndexed { i, url ->
            val local = File(groupDir, url.substringAfterLast("/")).path
            if (!downloadFile(url, local)) {
                manager.stateListener?.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
                return
            }
            localFiles.add(local)
            manager.stateListener?.captureState(CaptureStateEnum.CAMERA_CAPTURE_DOWNLOAD, ((i + 1) * 100 / urls.size).toString())
        }
        ExportUtils.exportHdrImage(localFiles, panoPath, manager)
    }
}
