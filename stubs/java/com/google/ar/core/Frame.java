// Stand-in for ARCore's Frame (ARCore is not served): the phone's pose and the camera's tracking state at one moment.
package com.google.ar.core;

public class Frame {
    private final Pose androidSensorPose;
    private final Camera camera;

    public Frame(Pose androidSensorPose, Camera camera) {
        this.androidSensorPose = androidSensorPose;
        this.camera = camera;
    }

    public Pose getAndroidSensorPose() {
        return androidSensorPose;
    }

    public Camera getCamera() {
        return camera;
    }
}
