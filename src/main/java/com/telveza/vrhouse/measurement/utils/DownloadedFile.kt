package com.telveza.vrhouse.measurement.utils

/** How far one download is; bytesTotal is null until the server has told the size. */
data class DownloadedFile(
    val bytesTotal: Long?,
    val bytesDownloaded: Long,
    val isFailed: Boolean = false,
    val isPaused: Boolean = false,
    val isSuccessful: Boolean = false
)
