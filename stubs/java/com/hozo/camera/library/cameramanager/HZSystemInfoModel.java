// Stand-in for the Hozo camera SDK (XiXun camera; not served by any registry): called members only, answering from
// the stand-in camera (CameraStandIn) over HTTP.
package com.hozo.camera.library.cameramanager;

public class HZSystemInfoModel {
    public int mBatteryPercent;
    public int mMemoryFreeSpacePercent;
    public float totalMemorySpaceWithUnitG;
    public float freeMemorySpaceWithUnitG;
}
