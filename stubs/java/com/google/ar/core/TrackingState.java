// Stand-in for ARCore's TrackingState (ARCore is not served): the states the app's code reads.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED
}
