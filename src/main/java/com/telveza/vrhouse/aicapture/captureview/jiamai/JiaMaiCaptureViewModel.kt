/*
 * Adds floor switching and tracking-loss handling on top of the base capture view model.
 * switchFloor and trackNormal both make sure the current floor lists the map's current group id,
 * using 0 when there is no map manager. The tracking callbacks log through GyrosJavaWorker. In the
 * one named capture mode, trackNormal starts a new waypoint group after recovery.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import androidx.databinding.ObservableBoolean

import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker

class JiaMaiCaptureViewModel : BaseCaptureViewModel() {


    var isAiJia = ObservableBoolean(false)

    fun switchFloor(floorId: String) {
        // The loop does not stop at the first match, so if floor ids repeat, the last matching
        // floor becomes current.
        for (floor in currentProperty.floors) {
            if (floor.id == floorId) {
                // 找到楼层对象
                currentFloor = floor
                mapCoreManager?.setCurrentFloorName(currentFloor.name)
                if (!currentFloor.groupIds.contains(mapCoreManager?.currentGroupId)) {
                    // 添加 groupId
                    currentFloor.groupIds.add(mapCoreManager?.currentGroupId ?: 0)
                }
            }
        }
        // Altitude is set from the tracker's camera y position even when no floor id matched.
        mapCoreManager?.setCurrentAltitude(trackerInfo.cameraInfo.get_pos_y().toFloat())
    }

    fun trackLost() {
        mapCoreManager?.appendTrackingException(captureMode.getModeName() == "傲然版")
        GyrosJavaWorker.outputLog(
            currentProperty.id,
            4,
            "lost , support ar -> ${captureMode.getModeName() == "傲然版"}",
            "LostPath"
        )
        if (isShootingReal) {
            // This flag lets trackNormal open a new waypoint group mid-shoot only if tracking was
            // lost during that shoot.
            mapCoreManager?.lostInShooting = true
        }
    }

    fun trackNormal() {
        GyrosJavaWorker.outputLog(
            currentProperty.id,
            4,
            "fond , support ar -> ${captureMode.getModeName() == "傲然版"}",
            "FondPath"
        )
        if (captureMode.getModeName() == "傲然版") {
            if (isShootingReal) {
                // Outside a real shoot, every recovery opens a new group.
                if (mapCoreManager?.lostInShooting == true) {
                    mapCoreManager?.createWayPointGroup()
                }
            } else {
                mapCoreManager?.createWayPointGroup()
            }
            if (!currentFloor.groupIds.contains(mapCoreManager?.currentGroupId)) {
                // 添加 groupId
                currentFloor.groupIds.add(mapCoreManager?.currentGroupId ?: 0)
            }
        }
    }
}
