// Stand-in for ARCore's TrackingFailureReason (ARCore is not served): the reasons the app's code reads.
package com.google.ar.core;

public enum TrackingFailureReason {
    NONE,
    BAD_STATE,
    INSUFFICIENT_LIGHT,
    EXCESSIVE_MOTION,
    INSUFFICIENT_FEATURES,
    CAMERA_UNAVAILABLE
}
