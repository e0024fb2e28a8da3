/*
 * Builds a walking trail for a floor plan from ARCore camera poses, and reports tracking trouble
 * through LiveData events. track() is meant to run once per frame. It converts the sensor pose to
 * a right-handed frame, joins it onto lastWayPoints and onto any earlier tracking loss, and adds a
 * waypoint once the camera has moved far enough on the xz plane. checkTrackState() is polled
 * separately: two PAUSED readings with no tracked frame between them confirm a loss. The next
 * tracked frame then shifts and rotates later points so the trail goes on from its last waypoint.
 */
package com.telveza.vrhouse.aicapture.measureview

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.ar.core.TrackingFailureReason
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.ArSceneView
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import com.telveza.vrhouse.aicapture.datamodel.XYZPoint
import com.telveza.vrhouse.aicapture.mathmodel.Vector3
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.utils.loge
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * mapSceneView may be null; then track() logs and returns, checkTrackState() does nothing, and no
 * waypoints are ever recorded.
 */
class ARMeasureManager(val propertyId: String, private val mapSceneView: ArSceneView? = null) {
    /**
     * Latest joined and rotated camera position, refreshed on every tracked frame and read by
     * getCameraInfo().
     */
    private var cameraPos = Vector3()
    /**
     * Latest camera Euler angles in degrees, stored in the order pitch, roll, yaw.
     */
    private var cameraRot = Vector3()
    /**
     * Recorded trail in insertion order; getWayPoints() appends its entries to the caller's list.
     */
    private var wayPoints = arrayListOf<WayPointInfo>()
    //表示上一次获取的轨迹，用于和本次轨迹拼接
    val lastWayPoints = arrayListOf<WayPointInfo>()
    /**
     * Id for the next waypoint; it starts at 0 and rises by one per added point, so ids are unique
     * and ascending.
     */
    private var nextWpId = 0

    // 计数发现新点与上一个点距离超过2米的次数，超过5次后视为轨迹的拐点，放入图中
    // 防止走的过程中偶然地得到的位置不准确。
    private var overDistanceTimes = 0

    //ARcore跟踪失败，上次的错误代号,0表示正常跟踪模式
    private var trackFailErrorCode = 0

    //处理跟踪丢失的标记
    val trackingLosts = arrayListOf<Int>()
    /**
     * Posts true when checkTrackState() confirms a loss, and false on the first tracked frame
     * after it.
     */
    val trackLostEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Set by checkTrackState() on a confirmed loss and cleared by the next tracked frame in
     * track(), which uses it to compute the joining offset.
     */
    var makeSureLost = false

    //表示丢失前的角度
    var beforeLoseAngle = 0f

    //表示丢失后的角度
    var afterLoseAngle = 0f

    //图纸旋转的角度
    var processAngle = 0f

    //跟踪丢失前后的位置偏移量，用于衔接丢失前后的轨迹
    private var offsetVec = Vector3()

    //记录维护第一次刚丢失的位置点
    var rotateBasePoint = Vector3()

    //检查跟踪失败的监听
    val trackFailEvent = MutableLiveData<Event<Int>>()
    /**
     * Marks that checkTrackState() has seen one PAUSED reading; it is cleared on every tracked
     * frame, so a loss needs two readings in a row.
     */
    private var delayCheck = false

    /**
     * Any exception is caught and logged, so that frame adds no waypoint, while fields changed
     * before the throw keep their new values.
     */
    fun track() {
        try {
            val frame = mapSceneView?.arFrame ?: run {
                loge("ar get frames is null")
                return
            }
            val androidPose = frame.androidSensorPose
            // Transforming the origin gives the pose's translation in world space.
            val translation = androidPose.transformPoint(floatArrayOf(0.0f, 0.0f, 0.0f))
            val qx = androidPose.rotationQuaternion[0]
            val qy = androidPose.rotationQuaternion[1]
            val qz = androidPose.rotationQuaternion[2]
            val qw = androidPose.rotationQuaternion[3]
            //换算为右手坐标系
            val roll = atan2(qx * qz - qw.toDouble() * qy, 0.5 - qx * qx - qy * qy)
            val pitch = asin(-2.0 * (qy * qz + qw * qx))
            val yaw = atan2(qx * qy - qw.toDouble() * qz, 0.5 - qx * qx - qz * qz)
            //y轴和z轴取反
            val translationVec = Vector3(
                translation[0],
                -translation[1],
                -translation[2]
            )
            val camera = frame.camera
            when (camera.trackingState) {
                // ARCore is actively tracking and we have the world data
                TrackingState.TRACKING -> {
                    // Recovery from a failure posts code 0 once, so observers can clear their
                    // warning.
                    if (trackFailErrorCode != 0) {
                        trackFailErrorCode = 0
                        trackFailEvent.postValue(Event(0))
                    }
                    // The end of lastWayPoints is this session's origin, so a resumed capture
                    // carries on from the previous trail; with no previous trail a
                    // default-constructed XYZPoint is used.
                    val lastTrackPoint = if (lastWayPoints.isEmpty()) {
                        XYZPoint()
                    } else {
                        lastWayPoints.last().position
                    }
                    // The offset puts the first point after a loss exactly on the last waypoint:
                    // last x = 3, lastTrack x = 1 and new translation x = 0.5 give offset x = 1.5
                    // and a joined x of 1 + 0.5 + 1.5 = 3.
                    if (makeSureLost && wayPoints.isNotEmpty()) {
                        val lastPoint = wayPoints.last()
                        //计算偏移量，保证丢失前后的轨迹衔接
                        offsetVec = Vector3(
                            lastPoint.position.x - translationVec.x - lastTrackPoint.x,
                            translationVec.y,
                            lastPoint.position.z - translationVec.z - lastTrackPoint.z
                        )
                        // The rotation pivots on the last waypoint, so processPoint() leaves that
                        // joined point in place and turns only the path after it.
                        rotateBasePoint = Vector3(lastPoint.position.x,lastPoint.position.y,lastPoint.position.z)
                        afterLoseAngle = KFSensorHelper.getInstance().heading
                        // The heading change across the loss is subtracted from the running angle;
                        // a heading of 30 before and 50 after takes processAngle from 0 to -20.
                        val angleDelta = afterLoseAngle - beforeLoseAngle
                        //记录角度
                        processAngle = (processAngle - angleDelta) % 360
                        trackLostEvent.postValue(Event(false))
                    } else if (makeSureLost) {
                        trackLostEvent.postValue(Event(false))
                    }
                    delayCheck = false
                    makeSureLost = false
                    // Refreshed on every tracked frame, so when tracking is lost it holds the
                    // heading of the last tracked frame.
                    beforeLoseAngle = KFSensorHelper.getInstance().heading

                    // Y takes the raw flipped translation; only x and z receive the session
                    // origin, the loss offset and the rotation.
                    val processVec = processPoint(
                        Vector3(
                            lastTrackPoint.x + translationVec.x + offsetVec.x,
                            translationVec.y,
                            lastTrackPoint.z + translationVec.z + offsetVec.z
                        )
                    )
                    cameraPos = processVec
                    // getCameraInfo() negates the third component, the yaw, when it reports the
                    // pose.
                    val camRot = Vector3(
                        Math.toDegrees(pitch).toFloat(),
                        Math.toDegrees(roll).toFloat(),
                        Math.toDegrees(yaw).toFloat()
                    )
                    cameraRot = camRot
                    val curYaw = camRot.y
                    // The first tracked point is always recorded, whatever its position.
                    if (wayPoints.size == 0){
                        addWayPoint(processVec,camRot)
                        return
                    }
                    // Distance is measured from the last recorded waypoint, not from the previous
                    // frame.
                    val last = wayPoints.last()
                    //计算距离，xoz平面，x作为水平轴，z作为前进轴，单位cm
                    val distance =
                        sqrt(
                            (last.position.x.toDouble() - processVec.x).pow(2.0) + (last.position.z.toDouble() - processVec.z).pow(
                                2.0
                            )
                        ) * 100
                    // Moves of 10 cm or less are ignored, and moves between 10 and 200 cm are
                    // recorded at once. A jump of 200 cm or more is recorded only after five
                    // earlier such jumps since the last recorded point, because addWayPoint()
                    // resets the count.
                    if (distance > 10) {
                        if (distance < 200) {
                            addWayPoint(processVec,camRot)
                        } else if (overDistanceTimes >= 5) {
                            addWayPoint(processVec,camRot)
                        } else {
                            overDistanceTimes++
                        }
                    }

                }
                // PAUSED only records the failure reason here; checkTrackState() is what confirms
                // the loss.
                TrackingState.PAUSED -> {
                    getTrackingFailureReason()
                }
                else -> {
                    loge("ar trackingState is unknown")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("libvrhouse", "error:ARtrack失败")
        }
    }

    /**
     * Every waypoint gets spin 0 and speed "1", and its position and rotation are copied into new
     * XYZPoint values.
     */
    private fun addWayPoint(camPos: Vector3, camRot: Vector3) {
        wayPoints.add(
            WayPointInfo(
                position = XYZPoint(camPos.x, camPos.y, camPos.z),
                rotation = XYZPoint(camRot.x, camRot.y, camRot.z),
                waypoint_id = nextWpId,
                spin = 0,
                speed = "1"
            )
        )
        nextWpId++
        //重置超距计数
        overDistanceTimes = 0
    }

    /**
     * Must be called repeatedly alongside track(). The first PAUSED call only arms delayCheck; a
     * second one before any tracked frame posts true once. Later calls change nothing until
     * tracking returns.
     */
    fun checkTrackState() {
        when (mapSceneView?.arFrame?.camera?.trackingState) {
            TrackingState.PAUSED -> {
                if (delayCheck) {
                    if (!makeSureLost) {
                        makeSureLost = true
                        trackLostEvent.postValue(Event(true))
                    }
                } else {
                    delayCheck = true
                }
            }
            else -> {
                //do nothing
            }
        }

    }

    /**
     * Maps the failure reason to a code (1 bad state, 2 motion, 3 features, 4 light, 5 camera).
     * Codes 2 to 5 are posted only when the code changes, so repeated PAUSED frames do not flood
     * observers; code 1 is stored without an event.
     */
    private fun getTrackingFailureReason() {
        when (mapSceneView?.arFrame?.camera?.trackingFailureReason) {
            TrackingFailureReason.BAD_STATE -> {
                if (trackFailErrorCode != 1) {
                    trackFailErrorCode = 1
                }
            }
            TrackingFailureReason.INSUFFICIENT_LIGHT -> {
                if (trackFailErrorCode != 4) {
                    trackFailErrorCode = 4
                    trackFailEvent.postValue(Event(4))
                }
            }
            TrackingFailureReason.EXCESSIVE_MOTION -> {
                if (trackFailErrorCode != 2) {
                    trackFailErrorCode = 2
                    trackFailEvent.postValue(Event(2))
                }
            }
            TrackingFailureReason.INSUFFICIENT_FEATURES -> {
                if (trackFailErrorCode != 3) {
                    trackFailErrorCode = 3
                    trackFailEvent.postValue(Event(3))
                }
            }
            TrackingFailureReason.CAMERA_UNAVAILABLE -> {
                if (trackFailErrorCode != 5) {
                    trackFailErrorCode = 5
                    trackFailEvent.postValue(Event(5))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns the result of addAll, which is false when the trail is empty.
     */
    fun getWayPoints(addTo: java.util.ArrayList<WayPointInfo>): Boolean {
        return addTo.addAll(wayPoints)
    }

    /**
     * Reports the position and angles from the last tracked frame, with yaw negated, and the id
     * that the next waypoint will receive.
     */
    fun getCameraInfo(): CameraInfo {
        val nextWayPointId = if (nextWpId > 0) {
            nextWpId
        } else {
            0
        }
        return CameraInfo(
            cameraPos.x, cameraPos.y, cameraPos.z,
            cameraRot.x, cameraRot.y, -cameraRot.z,
            //设定相机有效视角为148度
            148.0, nextWayPointId
        )
    }

    /**
     * Rotates x and z by processAngle degrees about rotateBasePoint and keeps y; a zero angle
     * returns the input unchanged. With an angle of 90 and the pivot at the origin, (x 1, z 0)
     * becomes (x 0, z 1).
     */
    private fun processPoint(vec: Vector3): Vector3 {
        if (processAngle == 0f) {
            return vec
        }
        val angle = processAngle
        val cosa = cos(angle * Math.PI / 180).toFloat()
        val sina = sin(angle * Math.PI / 180).toFloat()
        return Vector3(
            vec.x * cosa - vec.z * sina + rotateBasePoint.x * (1 - cosa) + rotateBasePoint.z * sina,
            vec.y,
            vec.z * cosa + vec.x * sina + rotateBasePoint.z * (1 - cosa) - rotateBasePoint.x * sina
        )
    }
}
