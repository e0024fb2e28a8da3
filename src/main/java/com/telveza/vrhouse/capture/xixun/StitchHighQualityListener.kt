/*
 * Reports a high-quality restitch as progress, the finished image path, or an error code.
 */
package com.telveza.vrhouse.capture.xixun

interface StitchHighQualityListener {
    fun onProgress(progress: Int)
    fun onSuccess(imagePath: String)
    fun onFailed(errorCode: Int)
}
