/*
 * Holds one camera pose: position, rotation, field of view and the id of the next waypoint. The
 * eight-argument constructor sets every value, and only rot_y can be changed afterwards.
 */
package com.telveza.vrhouse.aicapture.datamodel;

/** Pose of the tracked phone camera as the map core reports it (position m, rotation degrees). */
public class CameraInfo {
    private float pos_x, pos_y, pos_z;
    private float rot_x, rot_y, rot_z;
    private double fov;
    private int nextWayPointId;

    /**
     * Leaves every field at zero: all floats and fov are 0 and nextWayPointId is 0.
     */
    public CameraInfo() {
    }

    public CameraInfo(float px, float py, float pz, float rx, float ry, float rz, double fov, int nextWayPointId) {
        pos_x = px;
        pos_y = py;
        pos_z = pz;
        rot_x = rx;
        rot_y = ry;
        rot_z = rz;
        this.fov = fov;
        this.nextWayPointId = nextWayPointId;
    }

    public float get_pos_x() { return pos_x; }
    public float get_pos_y() { return pos_y; }
    public float get_pos_z() { return pos_z; }
    public float get_rot_x() { return rot_x; }
    public float get_rot_y() { return rot_y; }
    /**
     * This is the only setter, so rot_y is the one value that can change after construction.
     */
    public void set_rot_y(float v) { rot_y = v; }
    public float get_rot_z() { return rot_z; }
    public double getFov() { return fov; }
    public int getNextWayPointId() { return nextWayPointId; }
}
