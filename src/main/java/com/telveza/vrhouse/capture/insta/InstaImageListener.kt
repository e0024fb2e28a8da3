/*
 * Turns each preview frame from an ImageReader into a bitmap, crops its top-left 1024 by 512
 * region and passes that to the owner's trackListener. Frames that arrive after a disconnect are
 * dropped, and every acquired image is closed in the finally block.
 */
package com.telveza.vrhouse.capture.insta

import android.graphics.Bitmap
import android.media.ImageReader

class InstaImageListener(
    val owner: InstaCameraAdapter
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        try {
            if (owner.disconnected) {
                return
            }
            val plane = image.planes[0]
            val pixelStride = plane.pixelStride
            // Rows may be padded past the visible width. Widening the bitmap by
            // padding/pixelStride keeps the buffer's row layout: width 1024, pixelStride 4 and
            // rowStride 4352 give a width of 1088.
            val rowPadding = plane.rowStride - pixelStride * image.width
            val bitmap: Bitmap? = Bitmap.createBitmap(
                    image.width + rowPadding / pixelStride,
                    image.height,
                    Bitmap.Config.ARGB_8888
            )
            owner.previewBitmap = bitmap
            if (bitmap != null) {
                bitmap.copyPixelsFromBuffer(plane.buffer)
                val showBitmap = Bitmap.createBitmap(bitmap, 0, 0, 1024, 512)
                owner.trackListener?.onReceiveBitmap(showBitmap)
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            image.close()
        }
    }
}
