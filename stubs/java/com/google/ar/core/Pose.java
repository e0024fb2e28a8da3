// Stand-in for ARCore's Pose (ARCore is not served): a translation and a unit rotation quaternion (x, y, z, w).
package com.google.ar.core;

public class Pose {
    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float[] getRotationQuaternion() {
        return rotation.clone();
    }

    /** Rotates the point by the quaternion, then moves it by the translation. */
    public float[] transformPoint(float[] p) {
        float qx = rotation[0], qy = rotation[1], qz = rotation[2], qw = rotation[3];
        // t = 2 * (q.xyz x p); p' = p + w * t + q.xyz x t
        float tx = 2 * (qy * p[2] - qz * p[1]);
        float ty = 2 * (qz * p[0] - qx * p[2]);
        float tz = 2 * (qx * p[1] - qy * p[0]);
        return new float[]{
                p[0] + qw * tx + (qy * tz - qz * ty) + translation[0],
                p[1] + qw * ty + (qz * tx - qx * tz) + translation[1],
                p[2] + qw * tz + (qx * ty - qy * tx) + translation[2]
        };
    }
}
