package com.telveza.vrhouse.capture.xixun

import android.content.Context
import android.util.AttributeSet
import com.telveza.vrhouse.capture.theta.ThetaMjpegView

/**
 * The XiXun live preview is an MJPEG stream as well.
 */
class XiXunMjpegView : ThetaMjpegView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
