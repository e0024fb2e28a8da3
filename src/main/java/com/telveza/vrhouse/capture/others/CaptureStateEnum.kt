/*
 * Capture stages passed to captureState, each with a progress string.
 */
package com.telveza.vrhouse.capture.others

enum class CaptureStateEnum {
    CAMERA_CAPTURE_SET_PARAMS,
    CAMERA_CAPTURE_ING,
    CAMERA_CAPTURE_DOWNLOAD,
    CAMERA_CAPTURE_PROCESS,
    CAMERA_CAPTURE_FINISH
}
