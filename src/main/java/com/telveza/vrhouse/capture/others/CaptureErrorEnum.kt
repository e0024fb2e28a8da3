/*
 * The kind of camera failure passed to CaptureStateListener.onError.
 */
package com.telveza.vrhouse.capture.others

enum class CaptureErrorEnum {
    CAMERA_CONNECT_ERROR,
    CAMERA_INFO_ERROR,
    CAMERA_CAPTURE_ERROR,
    CAMERA_DOWNLOAD_ERROR,
    CAMERA_PROCESS_ERROR,
    CAMERA_PREVIEW_ERROR
}
