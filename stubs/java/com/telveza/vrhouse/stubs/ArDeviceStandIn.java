// Stand-in for the phone as ARCore tracks it (a device): where the phone stands and whether tracking works. The
// ArSceneView stand-in makes its frames from this state while its session runs; runs and tests move the phone here.
package com.telveza.vrhouse.stubs;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;

public final class ArDeviceStandIn {
    private static float[] position = {0f, 0f, 0f};
    private static float[] rotation = {0f, 0f, 0f, 1f};
    private static TrackingFailureReason failure = TrackingFailureReason.NONE;

    private ArDeviceStandIn() {
    }

    /** Puts the phone at (x, y, z) metres in ARCore's world (y up), upright and facing -z. */
    public static synchronized void moveTo(float x, float y, float z) {
        position = new float[]{x, y, z};
        rotation = new float[]{0f, 0f, 0f, 1f};
    }

    /** Tracking fails for the reason given; NONE tracks again. */
    public static synchronized void setFailure(TrackingFailureReason reason) {
        failure = reason;
    }

    public static synchronized void reset() {
        moveTo(0f, 0f, 0f);
        failure = TrackingFailureReason.NONE;
    }

    public static synchronized Frame frame() {
        TrackingState state = failure == TrackingFailureReason.NONE ? TrackingState.TRACKING : TrackingState.PAUSED;
        return new Frame(new Pose(position, rotation), new Camera(state, failure));
    }
}
