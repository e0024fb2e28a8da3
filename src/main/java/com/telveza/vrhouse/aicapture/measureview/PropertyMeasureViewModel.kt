/*
 * Drives a live AR measuring session and turns a measured outline into a saved floor plan.
 * startWork sets up two repeating tasks through ThreadPoolUtil. One polls arMeasureManager for
 * position, camera info and way points, then posts a copied TrackerInfo through
 * trackInfoUpdateEvent; the other calls checkTrackState while needCheckState is true.
 * generateFloorPlanData rotates the measured points and puts them in clockwise order, then builds
 * one Floor with one Room holding walls, doors, windows and a centre hot spot. saveFloorPlanData
 * writes the result as AES-encrypted JSON to the path for propertyId.
 */
package com.telveza.vrhouse.aicapture.measureview

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.datamodel.BuildMapHotSpot
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo
import com.telveza.vrhouse.aicapture.datamodel.Door
import com.telveza.vrhouse.aicapture.datamodel.Floor
import com.telveza.vrhouse.aicapture.datamodel.FloorPlanData
import com.telveza.vrhouse.aicapture.datamodel.MeasureLineData
import com.telveza.vrhouse.aicapture.datamodel.Room
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.Wall
import com.telveza.vrhouse.aicapture.datamodel.Window
import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import com.telveza.vrhouse.aicapture.mathmodel.Vector3
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.UuidUtil
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.AESUtil
import com.ralmedex.stone.utils.loge

import java.io.File

class PropertyMeasureViewModel : BaseViewModel() {
    /**
     * While null, every manager call in the loops is skipped, so the position loop still posts
     * snapshots with a default CameraInfo and no points.
     */
    var arMeasureManager: ARMeasureManager? = null

    /**
     * Guards that stop each loop from being set up twice; a caught exception clears the flag,
     * which lets a later startWork call set that loop up again.
     */
    private var trackPositionLoop = false
    private var trackStateLoop = false
    /**
     * Reused on every position tick and never handed out directly, because the next tick clears
     * its points.
     */
    val trackerInfo = TrackerInfo()
    /**
     * Used as the floor plan owner, as the room's corresponding room entry and to choose the
     * output file, so it must be set before generateFloorPlanData runs.
     */
    var propertyId = ""

    //Update the current position coordinate
    var trackInfoUpdateEvent: MutableLiveData<Event<TrackerInfo>> = MutableLiveData()
    var restartView: ObservableBoolean = ObservableBoolean(false)
    /**
     * When false, the state loop keeps ticking but skips checkTrackState.
     */
    var needCheckState = true

    fun startWork() {
        startPositionLoop()
        startStateLoop()
    }

    private fun startStateLoop() {
        if (trackStateLoop) {
            return
        }
        //设置为true之后就一直是true了
        trackStateLoop = true
        // Each tick runs on a ThreadPoolUtil task, not the main thread; a failure only clears the
        // guard flag.
        ThreadPoolUtil.timeExecute(3000L, 1000L) {
            try {
                if (needCheckState) {
                    arMeasureManager?.checkTrackState()
                }
            } catch (e: Exception) {
                trackStateLoop = false
            }
        }
    }

    private fun startPositionLoop() {
        if (trackPositionLoop) {
            return
        }
        //设置为true之后就一直是true了
        trackPositionLoop = true
        // Each tick clears the shared points, asks the manager to track, and then reads camera
        // info and way points into trackerInfo, in that order.
        ThreadPoolUtil.timeExecute(1000L, 30L) {
            try {
                //清空一下
                trackerInfo.points.clear()

                //取得位置信息
                arMeasureManager?.track()

                //取得相机信息
                trackerInfo.cameraInfo = arMeasureManager?.getCameraInfo() ?: CameraInfo()

                //取得一些特点信息
                arMeasureManager?.getWayPoints(trackerInfo.points)

                //发送出去
                val snapshot = TrackerInfo()
                // A fresh copy is posted because postValue hands the value to the main thread
                // later, while this task keeps clearing and refilling trackerInfo.points.
                snapshot.cameraInfo = trackerInfo.cameraInfo
                snapshot.points.addAll(trackerInfo.points)
                trackInfoUpdateEvent.postValue(Event(snapshot))
            } catch (e: Exception) {
                //跟踪器出现错误，重置
                trackPositionLoop = false
            }
        }
    }

    /**
     * Returns false when there are fewer than two points (the index exception is caught), when the
     * cross-product sum is exactly zero, or when saving fails. All output geometry uses the input
     * coordinates multiplied by 100.
     */
    fun generateFloorPlanData(
        floorPlanPoints: ArrayList<MeasureLineData>,
        name: String
    ): Boolean {
        try {
            //这里处理一下顺时针旋转
            val firstPoint = floorPlanPoints[0]
            val secondPoint = floorPlanPoints[1]

            //算出第一条首边的方向，然后旋转到对齐y轴正方向
            val vecFirstSide = Vector2(secondPoint.x - firstPoint.x, secondPoint.y - firstPoint.y)
            // The angle is treated as degrees: it is converted to radians and negated, so that
            // rotating every point by it lines the first side up with the positive y axis.
            val angle = Vector2.angleBetweenVecAB(
                Vector2(0f, 1f), vecFirstSide
            )
            val rotateList = ArrayList<MeasureLineData>()

            for (point in floorPlanPoints) {
                val rotatePoint = Vector2(point.x, point.y).rotate(
                    -(angle * Math.PI / 180).toFloat()
                )
                rotateList.add(MeasureLineData(rotatePoint.x, rotatePoint.y, point.pointType))
            }

            //用叉乘得到顺时针还是逆时针
            var directionJudge = 0f
            // Sums x_i*y_(i+1) - y_i*x_(i+1) over consecutive pairs; this is twice the signed area
            // when the last point repeats the first. For (0,0),(0,1),(1,1),(1,0),(0,0) the terms
            // are 0, -1, -1, 0, giving -2.
            for (i in 0 until (rotateList.size - 1)) {
                directionJudge += rotateList[i].x * rotateList[i + 1].y - rotateList[i].y * rotateList[i + 1].x
            }

            // A zero sum means the outline encloses no area, for example when all points lie on
            // one line, so no room is built.
            if (directionJudge == 0f) {
                //可能是板砖，直接false
                return false
            }

            // A positive sum means counterclockwise order, and reversing gives every later step
            // clockwise points. The example above gives -2 and is left as it is.
            if (directionJudge / 2 > 0) {
                //逆时针，我们反转一下
                rotateList.reverse()
            }

            //求出中点
            var centerPoint = Vector2(rotateList.first().x * 100f, rotateList.first().y * 100f)
            // The first point always counts. An inner point counts only when the turn between its
            // incoming and outgoing sides passes one degree either way, so points along a straight
            // wall do not pull the centre. In the square example the three inner corners turn 90
            // degrees: (0,0)+(0,100)+(100,100)+(100,0) divided by 4 gives (50,50).
            var count = 1
            for (i in 1 until (rotateList.size - 1)) {
                val now = rotateList[i]
                val nextOne = rotateList[i + 1]
                val preOne = rotateList[i - 1]
                //后一条边减前一条边=当前点位角度
                val currentPointAngle = Vector2.angleBetweenVecAB(
                    Vector2(nextOne.x - now.x, nextOne.y - now.y),
                    Vector2(now.x - preOne.x, now.y - preOne.y)
                )
                if (currentPointAngle > 1 || currentPointAngle < -1) {
                    count++
                    centerPoint = centerPoint.add(Vector2(now.x * 100f, now.y * 100f))
                }
            }

            val averagePoint = centerPoint.divide(count)

            val hotSpotId = UuidUtil.uuid8Bit(10000)
            val centerSpot =
                BuildMapHotSpot(
                    hotSpotId,
                    name,
                    name + "_" + hotSpotId,
                )
            centerSpot.Position = averagePoint

            val floorPlanData = FloorPlanData(propertyId, name)
            // The same averaged point becomes both the hot spot position and the plan centre, with
            // its y stored as the 3D z and the height set to 0.
            floorPlanData.CenterPosition = Vector3(averagePoint.x, 0f, averagePoint.y)
            floorPlanData.DefaultHotSpotId = hotSpotId
            floorPlanData.HotSpots.add(centerSpot)

            val group = Floor(UuidUtil.uuid8Bit(20000), name)
            val room = Room(UuidUtil.uuid8Bit(30000), name)
            room.HotSpotIds.add(centerSpot.ID)
            room.CorrespondRooms.add(propertyId)
            // Names the wall currently being built. Openings closed before that wall ends are
            // tagged with it, and a new id replaces it after each wall is added.
            var wallId = UuidUtil.uuid8Bit(40000)
            //改成CmUnit
            var tempPoint = Vector2(rotateList.first().x * 100f, rotateList.first().y * 100f)

            //门窗的起点、类型，以及所在墙的序号
            var prePoint: Vector2? = null
            // prePoint holds the start of an opening that is still waiting for its end point.
            // prePointID is the index of the wall the opening lies on, equal to the number of
            // walls already closed.
            var prePointType: AddPointMode? = null
            var prePointID = 0
            // A non-wall first point opens an opening at the very start of the outline.
            if (rotateList.first().pointType != AddPointMode.Wall) {
                prePoint = Vector2(rotateList.first().x * 100f, rotateList.first().y * 100f)
                prePointType = rotateList.first().pointType
            }
            for (i in 1 until (rotateList.size - 1)) {
                val now = rotateList[i]
                //如果点位类型不是墙，且和前面的一样，那么就消除墙
                if (now.pointType != AddPointMode.Wall) {
                    // A non-wall point of the same type as the pending start closes the opening
                    // from prePoint to now. If the type differs or nothing is pending, the point
                    // instead starts a new opening.
                    if (prePoint != null && now.pointType == prePointType) {
                        //处理门窗
                        val pp = UuidUtil.uuid8Bit(40000 + i * 10000L)
                        // Open adds a Door marked DoorType.OpenSpace. Any other non-wall type adds
                        // nothing but still clears the pending start.
                        when (now.pointType) {
                            AddPointMode.Window -> {
                                room.Windows.add(
                                    Window(
                                        prePoint, Vector2(
                                            now.x * 100f,
                                            now.y * 100f
                                        ), pp, wallId, prePointID
                                    )
                                )
                            }
                            AddPointMode.Door -> {
                                room.Doors.add(
                                    Door(
                                        prePoint, Vector2(
                                            now.x * 100f,
                                            now.y * 100f
                                        ), pp, name,
                                        wallId, prePointID
                                    )
                                )
                            }
                            AddPointMode.Open -> {
                                room.Doors.add(
                                    Door(
                                        prePoint, Vector2(
                                            now.x * 100f,
                                            now.y * 100f
                                        ), pp, name,
                                        wallId, prePointID, DoorType.OpenSpace
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                        prePoint = null
                        prePointType = null
                    } else {
                        prePoint = Vector2(now.x * 100f, now.y * 100f)
                        prePointType = now.pointType
                    }

                    val nextOne = rotateList[i + 1]
                    val preOne = rotateList[i - 1]

                    //后一条边-当前边=后一条边角度
                    val nextSegmentAngle = Vector2.angleBetweenVecAB(
                        Vector2(nextOne.x - now.x, nextOne.y - now.y),
                        Vector2(now.x - preOne.x, now.y - preOne.y)
                    )
                    // A non-wall point ends the current wall only where the outline turns by more
                    // than one degree, so a door or window on a straight run stays on one wall.
                    if (nextSegmentAngle > 1 || nextSegmentAngle < -1) {
                        val tempWall = Vector2(now.x * 100f, now.y * 100f)
                        room.Walls.add(Wall(tempPoint, tempWall, wallId))
                        tempPoint = Vector2(tempWall.x, tempWall.y)
                        wallId = UuidUtil.uuid8Bit(40000 + i * 10000L)
                        prePointID = room.Walls.size
                    }
                } else {
                    // A wall point always ends the current wall, whatever the turn angle.
                    val tempWall = Vector2(now.x * 100f, now.y * 100f)
                    room.Walls.add(Wall(tempPoint, tempWall, wallId))
                    tempPoint = Vector2(tempWall.x, tempWall.y)
                    wallId = UuidUtil.uuid8Bit(40000 + i * 10000L)
                    prePointID = room.Walls.size
                }
            }

            // The last point is handled on its own because it has no next point for the turn test.
            // It can close a pending opening, and it always closes the final wall below.
            val pEndPoint = rotateList.last()
            if (pEndPoint.pointType != AddPointMode.Wall) {
                if (prePoint != null && pEndPoint.pointType == prePointType) {
                    val pp = UuidUtil.uuid8Bit(40000 + rotateList.size * 10000L)
                    when (pEndPoint.pointType) {
                        AddPointMode.Window -> {
                            room.Windows.add(
                                Window(
                                    prePoint, Vector2(
                                        pEndPoint.x * 100f,
                                        pEndPoint.y * 100f
                                    ), pp, wallId, prePointID
                                )
                            )
                        }
                        AddPointMode.Door -> {
                            room.Doors.add(
                                Door(
                                    prePoint, Vector2(
                                        pEndPoint.x * 100f,
                                        pEndPoint.y * 100f
                                    ), pp, name,
                                    wallId, prePointID
                                )
                            )
                        }
                        AddPointMode.Open -> {
                            room.Doors.add(
                                Door(
                                    prePoint, Vector2(
                                        pEndPoint.x * 100f,
                                        pEndPoint.y * 100f
                                    ), pp, name,
                                    wallId, prePointID, DoorType.OpenSpace
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
            }

            val tempWall = Vector2(pEndPoint.x * 100f, pEndPoint.y * 100f)
            room.Walls.add(Wall(tempPoint, tempWall, wallId))

            //地面轮廓，去掉最后一个点
            val floorShape = ArrayList<Vector2>()
            for (i in rotateList) {
                floorShape.add(Vector2(i.x * 100f, i.y * 100f))
            }
            // When the list ends on a repeat of the first point, dropping it leaves each corner
            // once. Ground and Middle share this same list instance.
            floorShape.removeLast()
            room.Ground.add(floorShape)
            room.Middle.add(floorShape)
            group.Rooms.add(room)
            floorPlanData.Floors.add(group)
            return saveFloorPlanData(floorPlanData)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 本地生成一个地图文件
     */
    private fun saveFloorPlanData(floorPlanData: FloorPlanData): Boolean {
        try {
            val path = PropertyDataUtil.getFloorPlanDataPath(propertyId)
            // The whole plan is serialised with Gson and encrypted with AESUtil; a null result
            // from encrypt returns false before the file is touched.
            val json = Gson().toJson(floorPlanData)
            //先对json数据进行加密
            val aes = AESUtil.encrypt("AES_KEY_PLACEHOLDER", json) ?: return false
            //写入文件中
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            // writeText replaces any earlier content, so each save overwrites the previous plan
            // for this propertyId.
            file.writeText(aes)
        } catch (e: Exception) {
            // Any failure while building the path, encrypting or writing is logged and reported as
            // false instead of being thrown.
            loge("写入文件时出错")
            return false
        }
        return true
    }

}
