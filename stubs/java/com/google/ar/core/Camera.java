// Stand-in for ARCore's Camera (ARCore is not served): the tracking state of one frame.
package com.google.ar.core;

public class Camera {
    private final TrackingState trackingState;
    private final TrackingFailureReason failureReason;

    public Camera(TrackingState trackingState, TrackingFailureReason failureReason) {
        this.trackingState = trackingState;
        this.failureReason = failureReason;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public TrackingFailureReason getTrackingFailureReason() {
        return failureReason;
    }
}
