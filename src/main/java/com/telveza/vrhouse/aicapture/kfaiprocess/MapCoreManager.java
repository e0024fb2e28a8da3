/*
 * Keeps the capture's path state under this object's lock. start makes sure a group exists; each
 * call to track then pulls a pose from KFNative and appends a way point to the current group.
 * recordShootFrame and appendTrackingException copy the last pose into their own lists.
 * checkTrackState turns changes in the native track state into LiveData events, and saveData
 * writes everything as JSON to two property files.
 */
package com.telveza.vrhouse.aicapture.kfaiprocess;

import androidx.lifecycle.MutableLiveData;

import com.google.ar.sceneform.ArSceneView;
import com.google.gson.Gson;
import com.ralmedex.stone.action.Event;
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo;
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo;
import com.telveza.vrhouse.aicapture.datamodel.XYZPoint;
import com.telveza.vrhouse.aicapture.util.FileUtil;
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Java side of the map/track core: keeps the walked path (way points in groups, one group per start of
 * tracking, each on a floor), the frames where shots were taken and the points where tracking failed, and
 * reports track loss. The pose itself comes from the native core.
 */
public class MapCoreManager {
    private final String propertyId;
    private final ArSceneView sceneView;
    /**
     * Each group is stamped with this floor when it is created, so changing the floor later does
     * not move existing groups.
     */
    private String currentFloorName = "1";
    private int currentGroupId = 0;
    private float baseMapRotate = 0f;
    private float currentAltitude = 0f;
    private boolean started = false;
    private boolean lostInShooting = false;
    /**
     * The last native track state seen. It starts at 0, so an initial state of 0 posts no event.
     */
    private int trackState = 0;
    /**
     * One counter is shared by path points, shot frames and error points, so ids never repeat
     * across the three lists.
     */
    private int nextWayPointId = 0;
    private CameraInfo lastCameraInfo = new CameraInfo();
    /**
     * Kept in insertion order, so getWayPoints returns groups in the order they were created.
     */
    private final Map<Integer, List<WayPointInfo>> groups = new LinkedHashMap<>();
    private final Map<Integer, String> groupFloors = new HashMap<>();
    private final ArrayList<WayPointInfo> shootFrameInfoList = new ArrayList<>();
    private final ArrayList<WayPointInfo> errorPathPointList = new ArrayList<>();
    private final MutableLiveData<Event<Boolean>> trackLostEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> trackFailEvent = new MutableLiveData<>();

    public MapCoreManager(String propertyId, ArSceneView sceneView) {
        this.propertyId = propertyId;
        this.sceneView = sceneView;
    }

    public synchronized void start() {
        // A group is created only when none exists for the current id, so repeated start calls
        // reuse the same path.
        if (!groups.containsKey(currentGroupId)) createWayPointGroup();
        started = true;
    }

    public boolean started() {
        return started;
    }

    public synchronized void createWayPointGroup() {
        // The first group keeps the current id (0 at first), and each later group takes the next
        // id: 0, then 1, then 2.
        currentGroupId = groups.isEmpty() ? currentGroupId : currentGroupId + 1;
        groups.put(currentGroupId, new ArrayList<>());
        groupFloors.put(currentGroupId, currentFloorName);
    }

    /** Takes one pose from the core and extends the current group's path when it moved over 10 cm. */
    public synchronized void track() {
        float[] pose = KFNative.trackPose();
        // pose holds x, y and z followed by three rotation values, and the altitude is added only
        // to y. The fov is fixed at 60, and the id given is the one the next way point will
        // receive.
        lastCameraInfo = new CameraInfo(pose[0], pose[1] + currentAltitude, pose[2], pose[3], pose[4], pose[5], 60.0, nextWayPointId);
        List<WayPointInfo> path = groups.get(currentGroupId);
        // Before start there is no group, so the pose is still remembered but no way point is
        // stored.
        if (path == null) return;
        if (!path.isEmpty()) {
            XYZPoint last = path.get(path.size() - 1).getPosition();
            float dx = last.getX() - pose[0], dz = last.getZ() - pose[2];
            // Compares the squared distance on x and z only, ignoring height, against 0.01. For
            // example, dx 0.06 and dz 0.08 give exactly 0.01, which is stored; dx and dz of 0.05
            // give 0.005, which is skipped.
            if (dx * dx + dz * dz < 0.01f) return;
        }
        path.add(currentWayPoint());
    }

    /**
     * Builds the way point from the last pose rather than a fresh one, and uses up one id on every
     * call.
     */
    private WayPointInfo currentWayPoint() {
        CameraInfo c = lastCameraInfo;
        return new WayPointInfo(new XYZPoint(c.get_pos_x(), c.get_pos_y(), c.get_pos_z()),
                new XYZPoint(c.get_rot_x(), c.get_rot_y(), c.get_rot_z()), nextWayPointId++, 0, "0", currentGroupId);
    }

    public synchronized CameraInfo getCameraInfo(boolean tracked, boolean withWayPoint) {
        // When not tracked, the pose is the origin at the current altitude with zero rotation.
        if (!tracked) return new CameraInfo(0f, currentAltitude, 0f, 0f, 0f, 0f, 60.0, nextWayPointId);
        return new CameraInfo(lastCameraInfo.get_pos_x(), lastCameraInfo.get_pos_y(), lastCameraInfo.get_pos_z(),
                lastCameraInfo.get_rot_x(), lastCameraInfo.get_rot_y(), lastCameraInfo.get_rot_z(), lastCameraInfo.getFov(), nextWayPointId);
    }

    /** Adds the way points of every group captured on floorName. */
    public synchronized void getWayPoints(ArrayList<WayPointInfo> out, String floorName) {
        for (Map.Entry<Integer, List<WayPointInfo>> e : groups.entrySet()) {
            // Groups on another floor, or with no floor recorded, are skipped. out is appended to,
            // not cleared.
            if (floorName.equals(groupFloors.get(e.getKey()))) out.addAll(e.getValue());
        }
    }

    /** ar: the core tracks with the phone camera; only then can tracking be lost. */
    public void checkTrackState(boolean ar) {
        // With ar false the state counts as 0, so leaving AR after a loss posts a recovery.
        int state = ar ? KFNative.trackState() : 0;
        if (state == trackState) return;
        trackState = state;
        // Only changes are posted. State 1 posts lost, 0 posts recovered, and any other value goes
        // to the fail event unchanged. postValue lets this run off the main thread.
        if (state == 1) trackLostEvent.postValue(new Event<>(true));
        else if (state == 0) trackLostEvent.postValue(new Event<>(false));
        else trackFailEvent.postValue(new Event<>(state));
    }

    public synchronized void appendTrackingException(boolean exception) {
        if (exception) errorPathPointList.add(currentWayPoint());
    }

    /** Marks the current pose as the frame of a shot. */
    public synchronized void recordShootFrame() {
        shootFrameInfoList.add(currentWayPoint());
    }

    /** Writes the path, shoot frames and error points to the property's process data. */
    public synchronized void saveData() {
        Map<String, Object> data = new LinkedHashMap<>();
        // Gson writes the Integer keys of groups and groupFloors as JSON object keys.
        data.put("groups", groups);
        data.put("groupFloors", groupFloors);
        data.put("baseMapRotate", baseMapRotate);
        data.put("errorPath", errorPathPointList);
        FileUtil.INSTANCE.write(PropertyDataUtil.INSTANCE.getProcessDataPath(propertyId), new Gson().toJson(data));
        FileUtil.INSTANCE.write(PropertyDataUtil.INSTANCE.getShootFrameDataPath(propertyId), new Gson().toJson(shootFrameInfoList));
    }

    public void stop() {
        // Only clears the flag; groups and lists stay for a later start or save.
        started = false;
    }

    public String getCurrentFloorName() { return currentFloorName; }
    public void setCurrentFloorName(String name) { currentFloorName = name; }
    public int getCurrentGroupId() { return currentGroupId; }
    public float getBaseMapRotate() { return baseMapRotate; }
    public void setBaseMapRotate(float rotate) { baseMapRotate = rotate; }
    public void setCurrentAltitude(float altitude) { currentAltitude = altitude; }
    public boolean getLostInShooting() { return lostInShooting; }
    public void setLostInShooting(boolean lost) { lostInShooting = lost; }
    /**
     * Returns the manager's own list, so changes the caller makes also change what saveData
     * writes.
     */
    public ArrayList<WayPointInfo> getShootFrameInfoList() { return shootFrameInfoList; }
    public ArrayList<WayPointInfo> getErrorPathPointList() { return errorPathPointList; }
    public MutableLiveData<Event<Boolean>> getTrackLostEvent() { return trackLostEvent; }
    public MutableLiveData<Event<Integer>> getTrackFailEvent() { return trackFailEvent; }
    public ArSceneView getSceneView() { return sceneView; }
}
