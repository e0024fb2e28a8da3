/*
 * Plays an MJPEG source on a background thread. Each decoded frame is counted and drawn scaled to
 * the view while the surface exists. The frame is then passed to the track listener. setSource
 * must come before startPlayback, which otherwise returns without starting a thread. stopPlayback
 * clears the flag, closes the source and forgets both the source and the thread.
 */
package com.telveza.vrhouse.capture.theta

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.telveza.vrhouse.capture.others.CameraTrackListener

/**
 * Shows the camera's MJPEG live preview and hands each frame to the track listener.
 */
open class ThetaMjpegView : SurfaceView, SurfaceHolder.Callback {
    private var source: MjpegSource? = null
    private var playThread: Thread? = null
    @Volatile
    private var playing = false
    var surfaceReady = false
    var frameCount = 0

    constructor(context: Context) : super(context) {
        holder.addCallback(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        holder.addCallback(this)
    }

    fun setSource(source: MjpegSource) {
        this.source = source
    }

    fun startPlayback(trackListener: CameraTrackListener?) {
        val src = source ?: return
        playing = true
        playThread = Thread {
            try {
                while (playing) {
                    // A null bitmap ends playback, both at end of stream and when a frame fails to
                    // decode.
                    val bitmap = src.readBitmap() ?: break
                    frameCount++
                    if (surfaceReady) {
                        // lockCanvas can return null, for example while the surface is being torn
                        // down; the frame is then skipped but still passed on.
                        holder.lockCanvas()?.let { canvas ->
                            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
                            holder.unlockCanvasAndPost(canvas)
                        }
                    }
                    // Runs on the play thread, even when nothing is drawn.
                    trackListener?.onReceiveBitmap(bitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Clears the flag when the loop ends on its own, so playing reads false after the
                // stream ends or fails.
                playing = false
            }
        }.apply { start() }
    }

    fun stopPlayback() {
        playing = false
        try {
            source?.close()
        } catch (e: Exception) {
        }
        source = null
        playThread = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
    }
}
