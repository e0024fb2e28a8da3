/*
 * Runs a panorama capture screen: it reads the property, floor, user and room types from the
 * launching intent, builds the map session and capture mode, and turns view-model events into
 * prompts, dialogs, map redraws and a drawer for checking each shot. afterViewCreated loads the
 * data and registers the wifi receiver. The first onResume creates MapHelper, the capture mode and
 * MapCoreManager, initialises the view model and only then subscribes to its events in
 * initVMEvent. A shot runs clickTakeBtn, then startTakeTimer, then the camera delegate, and
 * checkPicEvent opens the check drawer, where clickConfirmUse or clickReCamera ends it. The
 * observable fields near the end are shared with the layouts through data binding, and final
 * saving and teardown happen only after finish() sets canPauseMap.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.core.view.get
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.telveza.vrhouse.aicapture.BR
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ShengliCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ZiyouCaptureMode
import com.telveza.vrhouse.aicapture.databinding.ActivityYwvrCaptureBinding
import com.telveza.vrhouse.aicapture.gyrosview.MapHelper
import com.telveza.vrhouse.aicapture.gyrosview.PointViewClickListener
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.kfaiprocess.MapCoreManager
import com.telveza.vrhouse.aicapture.kfaiprocess.PropertyProcessor
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.telveza.vrhouse.aicapture.util.LocationUtil
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.aicapture.util.YWVRMiddleManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.OtherBaseActivity
import com.ralmedex.stone.utils.DataBindingConfig
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.StatusBarUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.dismissIfShowing
import com.ralmedex.stone.utils.putInSp
import java.util.Locale

/**
 * Uses the generic base activity, so ownViewModel is a YWVRCaptureViewModel and mBinding is the
 * generated binding for activity_ywvr_capture, which may be null, hence the safe calls throughout.
 */
class YWVRCaptureActivity : OtherBaseActivity<YWVRCaptureViewModel, ActivityYwvrCaptureBinding>() {

    /**
     * Set true only in finish(); onPause and onStop check it, so capture data is generated and
     * camera, map and sensor resources are released only when the screen is really closing, not
     * when it merely goes to the background.
     */
    private var canPauseMap = false
    /**
     * Filled from the "propertyId" intent extra, or an empty string when the extra is absent;
     * internal so the action classes created here can read it.
     */
    internal lateinit var propertyId: String
    private lateinit var currentFloorId: String
    /**
     * Holds the room of the last shot or the "choose please" placeholder; clickTakeBtn compares it
     * with currentRoomName to decide whether to ask for a room before shooting.
     */
    private lateinit var lastRoomName: String
    private val options = VrPanoramaView.Options()
    /**
     * The bitmap currently loaded into the check panorama; changeBitmap swaps it and recycles the
     * previous one.
     */
    private var checkPicBitmap: Bitmap? = null
    /**
     * Path of the current point's image in the panorama images folder; newSrcPath is the same file
     * name under the original images folder and receives the filtered output.
     */
    private var srcPath = ""
    private var newSrcPath = ""
    /**
     * Keeps the filter from running twice on the same photo; checkPicEvent resets it for every new
     * point.
     */
    private var isFiltered = false

    // 拍照后是否检查照片
    private var pictureCheck = "true"

    /**
     * Countdown length in seconds handed to startTakeTimer; with 6 the display starts at "5".
     */
    internal var delayTake: Int = 6
    /**
     * Text shown over the check panorama; checkPicEvent switches it between this string resource
     * and a fixed fisheye hint.
     */
    var remindText = ObservableField(UIUtils.getString(R.string.app_low_review))

    /**
     * Turned false by finishCaptureProperty just before the activity finishes.
     */
    var completeCanClick = ObservableBoolean(true)
    /**
     * Guards picProcessEvent so its message and voice prompt fire once per shot; cleared again by
     * checkPicEvent and picDownProgress.
     */
    private var picProcessing = false
    private var textRestartCamera = ""
    /**
     * Lets the camera-init voice prompt play only on the first cameraInitEvent; nothing here sets
     * it back to false.
     */
    private var initingXixun = false

    /**
     * Becomes true after a camera connects when the "firstTake" key is missing from shared
     * preferences, and is cleared on every take click.
     */
    var isFirstTime = ObservableBoolean(false)
    var titleText = ObservableField<String>("采集户型")

    /**
     * Maps room name to room type in insertion order; it starts as a copy of constRoomTypesMap and
     * gains names chosen in the add-room dialog, and startTakeTimer looks up the type for the
     * current room here, falling back to "default".
     */
    val roomMap: MutableMap<String, String> = linkedMapOf()
    /**
     * The fixed room-type list parsed once in afterViewCreated; it only feeds the add-room and
     * rename dialogs and supplies types for newly added rooms.
     */
    internal val constRoomTypesMap: MutableMap<String, String> = linkedMapOf()

    /**
     * Read only once, in onResume, to pass the phone's battery capacity to the view model as a
     * string.
     */
    private val phoneBatteryManager: BatteryManager by lazy {
        getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    /**
     * Shows camera initialisation progress from cameraInitEvent and is dismissed when
     * cameraConnectSuccessEvent arrives.
     */
    private val loadingDialog: MiddleDialog by lazy {
        MiddleDialog()
    }

    /**
     * Empty handler for one-button dialogs whose result needs no reaction.
     */
    internal val remindParamCommand: ParamCommand<Pair<Int, String>> = ParamCommand {
    }

    /**
     * Result of the room list dialog: first == -1 re-enables shooting, first == 0 with an empty
     * name opens the add-room dialog, first == 0 with a name makes it the current room, and any
     * other first value is ignored.
     */
    internal val roomSelectParamCommand: ParamCommand<Pair<Int, String>> = ParamCommand {
        if (it.first == -1) {
            allowTakePhoto.set(true)
        } else if (it.first == 0) {
            if (it.second.isEmpty()) {
                showAddRoomDialog()
            } else {
                currentRoomName.set(it.second)
            }
        }
    }

    /**
     * Result of the restart-camera dialog: 0 resets the shooting flags and checks the wifi again,
     * which may reopen this same dialog; any other value checks the property data and leaves
     * through finishCaptureProperty.
     */
    private val restartCommand: ParamCommand<Pair<Int, String>> = ParamCommand {
        if (it.first == 0) {
            currentCaptureMessage.set(getString(R.string.app_camera_restarting))
            ownViewModel.isShooting.set(false)
            allowTakePhoto.set(true)
            // 检查Wifi是否连接相机
            checkWifiConnect()
        } else {
            PropertyDataUtil.checkPropertyData(propertyId)
            finishCaptureProperty()
        }
    }

    /**
     * Forces one room confirmation per room: a shot in room A stores A in lastRoomName, so the
     * next click with A still selected opens the room list and resets lastRoomName to the
     * placeholder; picking A again then makes the following click shoot.
     */
    val clickTakeBtn = Command {
        ownViewModel.clickedRecord = false
        ownViewModel.clickedObsolete = false
        isFirstTime.set(false)
        if (lastRoomName == currentRoomName.get() || currentRoomName.get() == getString(R.string.app_choose_please)) {
            val roomTypes = ownViewModel.getShowRoomMap(roomMap)
            DlgManager.openRoomList(
                this,
                roomTypes.map { ItemRoomViewModel(it.key, it.value) }
                    .toMutableList(),
                mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(),
                false,
                resultCommand = roomSelectParamCommand
            )
            lastRoomName = getString(R.string.app_choose_please)
        } else {
            // Reads the camera battery from the map view's battery widget, treating a missing
            // binding as 20; a value below 20 only shows a toast and the countdown still starts.
            val battery = mBinding?.captureDrawerMain?.captureMainKfmap?.batteryView?.progress ?: 20
            if (20 > battery) {
                getString(R.string.vrkanfang_camera_battery_low_20).shortToast()
            }
            startTakeTimer(delayTake)
        }
    }

    // 加载布局
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout's vm variable to the view model and its view variable to this activity,
        // so layout expressions can reach the commands and fields declared here.
        return DataBindingConfig(R.layout.activity_ywvr_capture, BR.vm).addBindingParams(
            BR.view,
            this
        )
    }

    override fun initViewModel(): YWVRCaptureViewModel {
        return ViewModelProvider(this).get(YWVRCaptureViewModel::class.java)
    }

    /**
     * Prepares local voice playback before the base setup, then applies the window flags for
     * portrait orientation, a black status bar and a screen that stays on during capture.
     */
    override fun beforeViewCreated() {
        MediaUtil.initLocalVoice()
        super.beforeViewCreated()
        // 绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 黑色状态栏
        StatusBarUtil.setColor(this, Color.BLACK)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each of the three included layouts gets this activity as its view and ownViewModel as its
     * vm, so bindings inside them resolve the same commands and fields as the root layout.
     */
    override fun bindOtherBinding(binding: ActivityYwvrCaptureBinding) {
        super.bindOtherBinding(binding)
        binding.captureDrawerMain.setView(this)
        binding.captureDrawerMain.vm = ownViewModel
        binding.captureDrawerView.setView(this)
        binding.captureDrawerView.vm = ownViewModel
        binding.captureParaSetting.setView(this)
        binding.captureParaSetting.vm = ownViewModel
        // 判断语言类型
        if (Locale.getDefault().language != Locale.CHINESE.language) {
            binding.captureDrawerView.checkPicTip.textSize = 15f
            binding.captureDrawerView.checkPicLow.textSize = 15f
        }
    }

    /**
     * If the current wifi belongs to a known camera, it clears needRestartCamera and asks the view
     * model to connect; a failed connection, or a wifi that is not a camera, shows a toast and
     * reopens the restart dialog with the last stored message, so restartCommand keeps looping
     * here until a camera connects or the user quits.
     */
    private fun checkWifiConnect() {
        val wifiEnum = WifiUtil.checkWifiConnect()
        if (WifiUtil.cameraArray.contains(wifiEnum)) {
            ownViewModel.needRestartCamera = false
            if (!ownViewModel.onlyConnectCamera(wifiEnum)) {
                getString(R.string.app_connect_before_camera).longToast(ColorOfViewUnderToast.BLACK, 0.15)
                YWVRMiddleManager.openRestartCamera(this, textRestartCamera, restartCommand)
            }
        } else {
            getString(R.string.app_not_connect_camera).longToast(ColorOfViewUnderToast.BLACK, 0.15)
            YWVRMiddleManager.openRestartCamera(this, textRestartCamera, restartCommand)
        }
    }

    override fun afterViewCreated() {
        super.afterViewCreated()
        propertyId = intent.getStringExtra("propertyId") ?: ""
        currentFloorId = intent.getStringExtra("floorId") ?: ""
        ownViewModel.userName = intent.getStringExtra("userName") ?: ""
        pictureCheck = intent.getStringExtra("pictureCheck") ?: "true"
        val roomTypes = intent.getStringExtra("roomTypesJson") ?: ""
        // Parses roomTypesJson with Gson into a list of RoomTypesBean; a blank extra gives an
        // empty list.
        val roomTypesBeans = if (roomTypes.isNotBlank()) {
            Gson().fromJson<ArrayList<RoomTypesBean>>(
                roomTypes,
                object : TypeToken<ArrayList<RoomTypesBean>>() {}.type
            )
        } else {
            arrayListOf()
        }
        // An empty or missing list is filled with the built-in room names, each with the type
        // "default".
        if (roomTypesBeans.isEmpty()) {
            arrayListOf(
                getString(R.string.app_rukou),
                getString(R.string.app_keting),
                getString(R.string.app_canting),
                getString(R.string.app_zoulang),
                getString(R.string.app_chufang),
                getString(R.string.app_zhuwo),
                getString(R.string.app_ciwo),
                getString(R.string.app_ciwo2),
                getString(R.string.app_ciwo3),
                getString(R.string.app_zhuwei),
                getString(R.string.app_kewei),
                getString(R.string.app_kewei2),
                getString(R.string.app_shufang),
                getString(R.string.app_chucangjian),
                getString(R.string.app_yimaojian),
                getString(R.string.app_cheku),
                getString(R.string.app_huayuan),
                getString(R.string.app_gelou),
                getString(R.string.app_menwai),
                getString(R.string.app_louti),
                getString(R.string.app_xiyifang),
                getString(R.string.app_bangongshi),
                getString(R.string.app_xiaofangzi),
                getString(R.string.app_guodao),
                getString(R.string.app_shipinfang),
                getString(R.string.app_jiatingfang),
                getString(R.string.app_guodao),
                getString(R.string.app_yangtai)
            ).forEach {
                roomTypesBeans.add(RoomTypesBean("default", it))
            }
        }
        // Names become map keys, so beans sharing a name collapse into one entry that keeps the
        // last type seen.
        roomTypesBeans.forEach {
            constRoomTypesMap[it.name] = it.type
            roomMap[it.name] = it.type
        }
        lastRoomName = getString(R.string.app_choose_please)
        currentRoomName.set(lastRoomName)

        // Hides the shooting progress and removes the info, fullscreen and stereo buttons from the
        // check panorama view.
        mBinding?.apply {
            captureDrawerMain.captureShootingProgress.setProgressGone(true)
            captureDrawerView.captureCheckVr.setInfoButtonEnabled(false)
            captureDrawerView.captureCheckVr.setFullscreenButtonEnabled(false)
            captureDrawerView.captureCheckVr.setStereoModeButtonEnabled(false)
        }

        options.inputType = VrPanoramaView.Options.TYPE_MONO
        initDrawLayout()

        // 从本地获取房产信息
        val propertyInfo = PropertyDataUtil.readProperty(propertyId)
        // Without stored property info, a dialog that finishes the activity is shown and the
        // return skips the point listener and wifi receiver registration, which is why onStop
        // checks wifiReceiverRegistered.
        if (propertyInfo == null) {
            // 房产信息不存在
            getString(R.string.vrkanfang_property_not_exist).let {
                showFinishRemindDialog(it)
            }
            return
        }
        ownViewModel.currentProperty = propertyInfo
        // A non-blank snapshot switches the screen to snapshot mode, which changes the title,
        // forces the photo check and makes onPause also generate archive data.
        if (!propertyInfo.snapshot.isNullOrBlank()) {
            isSnapShot.set(true)
            titleText.set("采集节点")
            ownViewModel.currentSnapShot
                .set(propertyInfo.snapshot ?: "")
        }

        mBinding?.captureDrawerMain?.captureMainKfmap?.setPointClickListener(pointClickListener)

        registerWifiListener()

        PropertyDataUtil.recordPropertyStateChange("capture property (${System.currentTimeMillis()}) -> $propertyId")
    }

    /**
     * Called from onResume only on the pass that builds the map session, so each observer is
     * attached once per view model initialisation.
     */
    private fun initVMEvent() {
        // Codes "1" to "4" pick the restart message and any other code gives an empty one; Insta
        // cameras are disconnected first, shooting is blocked, and the message is kept so
        // checkWifiConnect can show it again.
        ownViewModel.showRestartDialogEvent
            .observe(this, EventObserver {
                val message = when (it) {
                    "1" -> getString(R.string.app_camera_disconnect_to_restart)
                    "2" -> getString(R.string.vrkanfang_camera_connection_error)
                    "3" -> getString(R.string.vrkanfang_get_carema_info_error)
                    "4" -> getString(R.string.vrkanfang_preview_failed)
                    else -> ""
                }
                if (WifiUtil.instaArray.contains(ownViewModel.wifiEnum)) {
                    ownViewModel.cameraDelegate?.disConnectCamera()
                }
                allowTakePhoto.set(false)
                ownViewModel.isShooting.set(false)
                ownViewModel.needRestartCamera = true
                textRestartCamera = message
                YWVRMiddleManager.openRestartCamera(this, textRestartCamera, restartCommand)
                MediaUtil.stopSpeakLocalVoice()
            })

        // Chooses the connect call by camera family from the wifi type; only the Theta preview is
        // made visible here, and any other wifi shows an unknown-camera message.
        ownViewModel.connectCameraEvent.observe(this, EventObserver {
            ownViewModel.cameraConnectError = false
            mBinding?.apply {
                val wifiEnum = ownViewModel.wifiEnum
                if (WifiUtil.instaArray.contains(wifiEnum)) {
                    ownViewModel.cameraDelegate?.connectInstaCamera(cameraPreviewInsta)
                } else if (WifiUtil.thetaArray.contains(wifiEnum)) {
                    cameraPreviewTheta.visibility = View.VISIBLE
                    ownViewModel.cameraDelegate?.connectThetaCamera(cameraPreviewTheta)
                } else if (wifiEnum == WifiEnum.WIFI_XIXUN) {
                    ownViewModel.cameraDelegate?.connectXiXunCamera(this@YWVRCaptureActivity)
                } else {
                    currentCaptureMessage.set(getString(R.string.vrkanfang_unknown_camera_wifi))
                }
            }
        })

        // true redraws the points with the shoot frames and error path from MapCoreManager (empty
        // lists when it is null); false redraws only the points for the current floor.
        ownViewModel.refreshMapViewEvent?.observe(this, EventObserver {
            if (it) {
                mBinding?.captureDrawerMain?.captureMainKfmap?.addPoints(
                    propertyId,
                    ownViewModel.mapPointList,
                    ownViewModel.mapCoreManager?.getShootFrameInfoList() ?: arrayListOf(),
                    ownViewModel.mapCoreManager?.getErrorPathPointList() ?: arrayListOf(),
                    ownViewModel.currentFloor.name
                )
            } else {
                mBinding?.captureDrawerMain?.captureMainKfmap?.addPointsNoPath(
                    propertyId,
                    ownViewModel.mapPointList,
                    ownViewModel.currentFloor.name
                )
            }
        })

        // 提交检查照片
        ownViewModel.checkPicEvent.observe(this, EventObserver {
            ownViewModel.isShooting.set(false)
            ownViewModel.remindDontMove = false
            picProcessing = false
            currentCaptureMessage.set("")
            // The fisheye hint is chosen when the low-light option is shown but turned off, or
            // when an Insta camera is used and the option is hidden; every other case uses the
            // string resource.
            if ((ownViewModel.showLowLightMode.get() && !ownViewModel.cameraLowLightMode.get())
                || (WifiUtil.instaArray.contains(ownViewModel.wifiEnum) && !ownViewModel.showLowLightMode.get())) {
               remindText.set("当前展示鱼眼图，检查照片不要有人即可\n上传后即可合成全景图")
            } else {
                remindText.set(getString(R.string.app_low_review))
            }
            allowTakePhoto.set(true)

            // 检查开关为否且不是快照时不检查照片
            if (pictureCheck == "true" || isSnapShot.get()) {
                MediaUtil.speakLocalVoice(14, 0)
                GyrosJavaWorker.outputLog(propertyId, 2, "start check pic", "CheckedImage")
                // Both paths share the current point's file name, and the panorama starts on the
                // unfiltered image with isNormalPic true.
                srcPath = PropertyDataUtil.getPanoramaImagesPath(propertyId) + ownViewModel.currentPoint.fileName
                newSrcPath = PropertyDataUtil.getPanoramaOriginalImagesPath(propertyId) + ownViewModel.currentPoint.fileName
                isFiltered = false
                isNormalPic.set(true)
                changeBitmap(srcPath)

                mBinding?.captureDrawerLayout?.openDrawer(GravityCompat.END)
            } else {
                MediaUtil.stopSpeakLocalVoice()
                GyrosJavaWorker.outputLog(propertyId, 2, "no check pic", "CheckedImage")
                // With the check skipped, the point is recorded at once and no drawer is opened.
                ownViewModel.captureMode.recordPoint()
            }
        })

        // 完成采集
        ownViewModel.completeCaptureEvent.observe(this, EventObserver {
            if (it) {
                MediaUtil.speakLocalVoice(3, 1)
            }
            mBinding?.captureDrawerLayout?.closeDrawers()
        })

        // Clearing picProcessing lets the next picProcessEvent announce itself again.
        ownViewModel.picDownProgress.observe(this, EventObserver {
            picProcessing = false
            currentCaptureMessage.set(it)
        })

        ownViewModel.picProcessEvent.observe(this, EventObserver {
            if (!picProcessing) {
                ownViewModel.isShooting.set(false)
                ownViewModel.remindDontMove = false
                picProcessing = true
                currentCaptureMessage.set(getString(R.string.app_finish_capture_wait))
                MediaUtil.speakLocalVoice(3, 1)
            }
        })

        // Updates the dialog text with the percentage on every event, but shows the dialog only
        // while it is not visible, so repeated progress events reuse one dialog.
        ownViewModel.cameraInitEvent.observe(this, EventObserver {
            if (!initingXixun) {
                initingXixun = true
                MediaUtil.speakLocalVoice(13, 0)
            }
            loadingDialog.middleText
                .set(getString(R.string.app_init_camera) + " $it%")
            if (!loadingDialog.isVisible) {
                loadingDialog.toShow(supportFragmentManager, remindParamCommand)
            }
        })

        // Codes 1 to 4 each show a dialog whose confirmation finishes the activity; other codes
        // are ignored.
        ownViewModel.finishRemindEvent.observe(this, EventObserver {
            when (it) {
                1 -> getString(R.string.vrkanfang_camera_storage_insufficient).let { message ->
                    showFinishRemindDialog(message)
                }
                2 -> getString(R.string.vrkanfang_phone_dont_support).let { message ->
                    showFinishRemindDialog(message)
                }
                3 -> getString(R.string.vrkanfang_fail_reset_position).let { message ->
                    showFinishRemindDialog(message)
                }
                4 -> getString(R.string.vrkanfang_fail_to_get_number).let { message ->
                    showFinishRemindDialog(message)
                }
            }
        })

        ownViewModel.trackInfoUpdateEvent?.observe(this, EventObserver {
            mBinding?.captureDrawerMain?.captureMainKfmap?.updateTrackInfo(it)
        })

        // Codes 1 and 3 only change the status line; 2 and 5 stop the voice, re-enable shooting
        // and show an informational dialog; 4 resumes the map session, logging instead of crashing
        // if that throws.
        ownViewModel.remindMsgEvent.observe(this, EventObserver {
            when (it) {
                1 -> getString(R.string.vrkanfang_camera_battery_too_low).let { message ->
                    currentCaptureMessage.set(message)
                }
                2 -> {
                    // 未拍摄成功
                    MediaUtil.stopSpeakLocalVoice()
                    allowTakePhoto.set(true)
                    val message = getString(R.string.vrkanfang_shooting_failed)
                    YWVRMiddleManager.openOneButton(this, message, remindParamCommand)
                }
                3 -> getString(R.string.vrkanfang_camera_memory_low_20).let { message ->
                    currentCaptureMessage.set(message)
                }
                4 -> {
                    // 重启地图
                    try {
                        GyrosJavaWorker.outputLog(propertyId, 2, "ar start", "ARStart")
                        // mapHelper is always assigned in onResume before initVMEvent runs, so it
                        // is set by the time this observer can fire.
                        mapHelper.requireResume()
                    } catch (e: Exception) {
                        GyrosJavaWorker.outputLog(propertyId, 2, "启动路径出错", "ARStart")
                    }
                }
                5 -> {
                    MediaUtil.stopSpeakLocalVoice()
                    allowTakePhoto.set(true)
                    val message = getString(R.string.app_capture_error_more)
                    YWVRMiddleManager.openOneButtonTextAlignLeft(this, message, remindParamCommand)
                }
            }
        })

        ownViewModel.cameraBatteryEvent.observe(this, EventObserver {
            mBinding?.captureDrawerMain?.captureMainKfmap?.postCameraBattery(it)
        })

        // For this wifi type the camera serial must start with "YW"; any other serial shows a
        // dialog that finishes the activity.
        ownViewModel.cameraSnumEvent?.observe(this, EventObserver {
            if (ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN) {
                if (!it.startsWith("YW")) {
                    showFinishRemindDialog(getString(R.string.app_not_in_support_list))
                }
            }
        })

        // Marks the camera as started, enables shooting and dismisses the init dialog if it is
        // showing.
        ownViewModel.cameraConnectSuccessEvent.observe(this, EventObserver {
            cameraStarted.set(true)
            allowTakePhoto.set(true)
            loadingDialog.dismissIfShowing()
            isFirstTime.set(!SPUtil.contains("firstTake"))
            MediaUtil.speakLocalVoice(1, 0)
            currentCaptureMessage.set(getString(R.string.app_now_can_capture))
        })

        ownViewModel.cameraColorTempEvent?.observe(this, EventObserver {
            mBinding?.captureParaSetting?.captureParamSetting?.setColorTempValue(it)
        })

        // Runs initMapTrackEvent again so the lost and fail observers attach to the track events
        // of ownViewModel.mapCoreManager as it is when this event fires; the direct call below
        // attaches them for the first time.
        ownViewModel.initTrackEvent.observe(this, EventObserver {
            initMapTrackEvent()
        })

        initMapTrackEvent()

        // Values produced by the parameter settings panel are handled by CameraParamsAction.
        mBinding?.captureParaSetting?.captureParamSetting?.setOutputCommand(ParamCommand(CameraParamsAction(this)))
    }

    private fun initMapTrackEvent() {
        ownViewModel.mapCoreManager?.getTrackLostEvent()?.observe(this, EventObserver {
            showFinishRemindDialog(getString(R.string.app_track_lost_remind))
        })

        ownViewModel.mapCoreManager?.getTrackFailEvent()?.observe(this, EventObserver {
            showFinishRemindDialog(getString(R.string.app_track_fail_remind))
        })
    }

    /**
     * Drawer children at index 1 and 2 are widened to the full screen width, and locking them
     * closed stops swipe gestures while the openDrawer and closeDrawers calls in this class still
     * work.
     */
    private fun initDrawLayout() {
        mBinding?.apply {
            val width = resources.displayMetrics.widthPixels
            captureDrawerLayout[1].layoutParams = captureDrawerLayout[1].layoutParams.apply {
                this.width = width
            }
            captureDrawerLayout[2].layoutParams = captureDrawerLayout[2].layoutParams.apply {
                this.width = width
            }
            captureDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    // 完成采集退出的操作
    internal fun finishCaptureProperty() {
        val currentProperty = ownViewModel.currentProperty
        if (currentProperty.roomSize <= 0) {
            // 采集任务没有拍摄照片时保存任务状态
            if (currentProperty.isCaptureTask) {
                currentProperty.taskState = 9000
                PropertyDataUtil.savePropertyInfo(propertyId, currentProperty)
            } else {
                // 不是采集任务且没有拍摄照片
                PropertyDataUtil.deleteKFPropertyIfNoPhoto(propertyId)
                PropertyDataUtil.recordPropertyStateChange("delete property (no photo when finish capture) ->$propertyId")
            }
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(
                SPUtil.getString(
                    "completePath",
                    "kf://common/supplementary?propertyId={propertyId}&add_take=true&loadLocal=true"
                ).replace("{propertyId}", propertyId)
            )
            startActivity(intent)
        }
        completeCanClick.set(false)

        finish()
    }

    /**
     * A chosen name becomes the current room and is added to roomMap with its fixed type, or
     * "default" if the name has none.
     */
    private fun showAddRoomDialog() {
        DlgManager.openAddRoomType(
            this,
            constRoomTypesMap.keys.map { ItemRoomTypeViewModel(it) }.toMutableList(),
            ParamCommand {
                if (it.first == 0 && it.second.isNotEmpty()) {
                    currentRoomName.set(it.second)
                    roomMap[it.second] = constRoomTypesMap[it.second] ?: "default"
                }
            }
        )
    }

    /**
     * Offers the fixed room names and leaves the rename to RenameRoomAction, which receives the
     * floor name and image file name.
     */
    internal fun renameRoomDialog(floorName: String, imageFileName: String) {
        DlgManager.openAddRoomType(
            this,
            constRoomTypesMap.keys.map { ItemRoomTypeViewModel(it) }.toMutableList(),
            ParamCommand(RenameRoomAction(this, floorName, imageFileName))
        )
    }

    /**
     * A free storage value from 1 to 20 posts remind code 3; a null room name returns before
     * anything changes, and otherwise shooting is blocked, the room is stored as lastRoomName and
     * the view model is prepared with the room's type.
     */
    private fun startTakeTimer(delay: Int) {
        val freeStoragePercent = ownViewModel.freeStoragePercent
        if (1 <= freeStoragePercent && 20 >= freeStoragePercent) {
            ownViewModel.remindMsgEvent.postValue(Event(3))
        }
        val roomName = currentRoomName.get() ?: return
        allowTakePhoto.set(false)
        lastRoomName = roomName
        countDownTV.set((delay - 1).toString())
        MediaUtil.speakLocalVoice(15, 0)
        currentCaptureMessage.set("")

        LocationUtil.startLocationListen(this)

        ownViewModel.beforeCapture(roomName, roomMap[roomName] ?: "default")
        // The timer runs for delay seconds with one-second ticks; each tick divides the remaining
        // milliseconds by 1000 and shows one less, so with delay 6 a tick at 2999 ms gives time 2
        // and shows "1", and the shot runs on the first tick where that quotient is below 1.
        object : CountDownTimer(delay * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                if (time < 1) {
                    countDownTV.set("1")
                    // 倒计时结束时拍摄
                    ownViewModel.getCameraTakePicDelegate()?.beforeCaptureDoInBackground()
                    // A null result, when there is no delegate, is treated like true when choosing
                    // voice 10; only false selects 11.
                    val doShot = ownViewModel.getCameraTakePicDelegate()?.doTakePic()
                    val soundResId = if (doShot != false) 10 else 11
                    MediaUtil.speakLocalVoice(soundResId, 0)
                    ThreadPoolUtil.executeToMainThread {
                        ownViewModel.getCameraTakePicDelegate()?.afterCaptureDoInMainThread()
                    }
                    ownViewModel.isShooting.set(true)
                } else {
                    countDownTV.set((time - 1).toString())
                    // 拍摄前提醒不要移动
                    if (time.toInt() == delay - 3 && !ownViewModel.remindDontMove) {
                        MediaUtil.speakLocalVoice(8, 0)
                        ownViewModel.remindDontMove = true
                    }
                }
            }

            override fun onFinish() {
                countDownTV.set("")
            }
        }.start()
    }

    /**
     * Only a button result of 0 finishes the activity; any other result leaves the screen open.
     */
    private fun showFinishRemindDialog(message: String) {
        YWVRMiddleManager.openOneButton(this, message, ParamCommand {
            if (it.first == 0) {
                finish()
            }
        })
    }

    /**
     * The old bitmap is recycled only after the new one is decoded and handed to the panorama
     * view. decodeFile returns null on an unreadable path, and then the old bitmap stays.
     */
    private fun changeBitmap(path: String) {
        val temp = checkPicBitmap
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        checkPicBitmap = bitmap
        if (bitmap != null) {
            mBinding?.captureDrawerView?.captureCheckVr?.loadImageFromBitmap(
                bitmap,
                options
            )
        }
        if (temp != null) {
            temp.recycle()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!this::propertyId.isInitialized) {
            PropertyDataUtil.checkPropertyData(propertyId)
            finishCaptureProperty()
            return
        }
        // canResumeMap is set false right away, so the sensors, map session, capture mode,
        // MapCoreManager and event observers are built on the first resume only.
        if (canResumeMap) {
            KFSensorHelper.getInstance().startSensorListen(this)
            canResumeMap = false
            ownViewModel.initGyrosSensor(sensorManager)
            mBinding?.apply {
                mapHelper = MapHelper(this@YWVRCaptureActivity, gyrosSceneView)
                // The map init result picks the capture mode, and "checkPhoneBlock" in preferences
                // records whether the map session started normally.
                when (mapHelper.initMapSession()) {
                    MapHelper.MapInitResult.MAP_INIT_NORMAL -> {
                        ownViewModel.captureMode = AoranCaptureMode(ownViewModel, false)
                        true.putInSp("checkPhoneBlock")
                    }
                    MapHelper.MapInitResult.MAP_CANT_SUPPORT, MapHelper.MapInitResult.MAP_INIT_ERROR -> {
                        if (ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN) {
                            ownViewModel.captureMode = ZiyouCaptureMode(ownViewModel, false)
                            // For this wifi type without map support, the gyro pointer is hidden
                            // and the map scale reset to 1, but only while the map view is not
                            // GONE.
                            if (captureDrawerMain.captureMainKfmap.visibility != View.GONE) {
                                captureDrawerMain.captureMainKfmap.hideGyroPointer()
                                captureDrawerMain.captureMainKfmap.setBaseViewDataScale(1f)
                            }
                        } else {
                            ownViewModel.captureMode = ShengliCaptureMode(ownViewModel, false)
                        }
                        false.putInSp("checkPhoneBlock")
                    }
                    // A missing or outdated dependency shows a dialog that finishes the activity
                    // and returns before MapCoreManager, the view model and the observers are
                    // initialised; any other result falls through to initialisation.
                    MapHelper.MapInitResult.MAP_NEED_UPDATE, MapHelper.MapInitResult.MAP_NEED_INSTALL -> {
                        getString(R.string.vrkanfang_need_necessary_soft).let {
                            showFinishRemindDialog(it)
                        }
                        return
                    }
                    else -> {
                    }
                }
                // 初始化地图管理器
                ownViewModel.mapCoreManager = MapCoreManager(propertyId, gyrosSceneView)
                ownViewModel.init(propertyId, currentFloorId, phoneBatteryManager.getIntProperty(
                    BatteryManager.BATTERY_PROPERTY_CAPACITY).toString())
                initVMEvent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        GyrosJavaWorker.outputLog(propertyId, 2, "前台运行", "BecomeActive")
    }

    /**
     * Left empty, so the back key does nothing and the screen is left only through the exit,
     * complete and finishing dialog paths.
     */
    override fun onBackPressed() {
    }

    /**
     * Setting canPauseMap here makes the onPause and onStop that follow finish() do the final save
     * and teardown.
     */
    override fun finish() {
        canPauseMap = true
        ThreadPoolUtil.stopTimeExecute()
        super.finish()
    }

    /**
     * While closing, it blocks shooting and generates the capture data, plus archive data in
     * snapshot mode, before the base pause.
     */
    override fun onPause() {
        if (canPauseMap) {
            allowTakePhoto.set(false)
            ownViewModel.captureMode.generateData()
            if (isSnapShot.get()) {
                ownViewModel.generateArchiveData()
            }
        }
        super.onPause()
    }

    /**
     * While closing, it stops sensors, voice, camera, map and the wifi receiver, then destroys the
     * view model; a stop without finish() only writes a background log entry.
     */
    override fun onStop() {
        if (canPauseMap) {
            ownViewModel.stopGyrosSensor(sensorManager)
            MediaUtil.stopSpeakLocalVoice()
            ownViewModel.releaseCameraResource()
            mapHelper.destroy()
            if (wifiReceiverRegistered) {
                unregisterReceiver(ownViewModel.receiver)
                wifiReceiverRegistered = false
            }
            GyrosJavaWorker.outputLog(propertyId, 2, "退出拍摄界面", "ExitCapture")

            ownViewModel.destroy()
        } else {
            // 后台运行
            GyrosJavaWorker.outputLog(propertyId, 2, "后台运行", "EnterBackground")
        }
        super.onStop()
    }

    /**
     * Records whether the wifi receiver was registered, since afterViewCreated can return before
     * registering it and onStop must not unregister it in that case.
     */
    private var wifiReceiverRegistered = false

    private fun registerWifiListener() {
        IntentFilter().let {
            it.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            it.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            registerReceiver(ownViewModel.receiver, it)
            wifiReceiverRegistered = true
        }
    }

    override fun getLoadingStyleAndLayout(): Pair<Int, Int>? {
        return null
    }

    /**
     * Assigned in onResume when the map session is built.
     */
    private lateinit var mapHelper: MapHelper

    private val pointClickListener: PointViewClickListener = PointClickListener(this)
    /**
     * Starts true so that only the first onResume builds the capture session.
     */
    private var canResumeMap = true
    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    val cameraStarted = ObservableBoolean(false)
    val isSnapShot = ObservableBoolean(false) // 是否为快照采集
    val allowTakePhoto = ObservableBoolean(false) // 是否允许拍摄
    val currentCaptureDelay = ObservableField<String>("5s") // 当前拍摄间隔
    val currentRoomName = ObservableField<String>("") // 当前房屋名称
    val currentCaptureMessage = ObservableField<String>("") // 当前拍摄状态信息
    val countDownTV = ObservableField<String>("")
    /**
     * True while the unfiltered photo is shown; clickConfirmUse passes its negation to tell the
     * view model which version to record.
     */
    val isNormalPic = ObservableBoolean(true)
    /**
     * Opens the same room list as clickTakeBtn but leaves lastRoomName unchanged.
     */
    val chooseRoom = Command {
        val roomTypes = ownViewModel.getShowRoomMap(roomMap)
        DlgManager.openRoomList(
            this,
            roomTypes.map { ItemRoomViewModel(it.key, it.value) }.toMutableList(),
            mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(),
            false,
            resultCommand = roomSelectParamCommand
        )
    }

    val clickTakeDelay = Command(ClickTakeDelayAction(this))

    /**
     * The wheel result carries the selected index in second.first; only a floor different from the
     * current one replaces it and redraws the points without the path.
     */
    val chooseStage = Command {
        DlgManager.showSingleWheel(
            this,
            ownViewModel.stageList.map { it.name },
            ownViewModel.stageList.indexOf(ownViewModel.currentFloor),
            UIUtils.getString(R.string.app_choose_floor),
            ParamCommand {
                if (it.first == 0 && ownViewModel.stageList[it.second.first] != ownViewModel.currentFloor) {
                    val floorInfo = ownViewModel.stageList[it.second.first]
                    ownViewModel.currentFloor = floorInfo
                    mBinding?.captureDrawerMain?.captureMainKfmap?.addPointsNoPath(
                        propertyId,
                        ownViewModel.mapPointList,
                        ownViewModel.currentFloor.name
                    )
                }
            }
        )
    }

    /**
     * Opens the start drawer and centres the Theta preview vertically using the measured sizes,
     * e.g. a 2000 px drawer and an 800 px preview give y = 600.
     */
    val clickParamSetting = Command {
        mBinding?.apply {
            ownViewModel.startSetCameraParam()
            captureDrawerLayout.openDrawer(GravityCompat.START)
            val viewHeight =
                captureDrawerLayout.measuredHeight - cameraPreviewTheta.measuredHeight
            cameraPreviewTheta.visibility = View.VISIBLE
            cameraPreviewTheta.y = (viewHeight / 2).toFloat()
        }
    }

    /**
     * Stops parameter setting and moves the hidden preview to the drawer's bottom edge.
     */
    val clickCloseDrawerStart = Command {
        mBinding?.apply {
            ownViewModel.stopSetCameraParam()
            captureDrawerLayout.closeDrawers()
            cameraPreviewTheta.visibility = View.GONE
            cameraPreviewTheta.y = captureDrawerLayout.bottom.toFloat()
        }
    }

    /**
     * Generates the data and finishes without finishCaptureProperty, so nothing is deleted or
     * opened afterwards.
     */
    val exitAction = Command {
        ownViewModel.captureMode.generateData()
        finish()
    }

    /**
     * Generates the data first so finishCaptureProperty sees the current room count.
     */
    val clickComplete = Command {
        ownViewModel.captureMode.generateData()
        finishCaptureProperty()
    }

    // 启用优化功能
    val clickYouhua = Command {
        // The filter runs at most once per photo and the filtered file is reused on later clicks;
        // an exception keeps the original-image state and shows a toast.
        try {
            if (!isFiltered) {
                PropertyProcessor.filteringPanoramaImage(srcPath, newSrcPath, 2048, 1024)
                isFiltered = true
            }
            changeBitmap(newSrcPath)
            isNormalPic.set(false)
        } catch (e: Exception) {
            e.printStackTrace()
            isNormalPic.set(true)
            getString(R.string.app_youhua_error).shortToast(ColorOfViewUnderToast.BLACK, 0.2)
        }
    }

    // 恢复原图功能
    val clickHuifu = Command {
        try {
            changeBitmap(srcPath)
            isNormalPic.set(true)
        } catch (e: Exception) {
            e.printStackTrace()
            isNormalPic.set(false)
            getString(R.string.app_recover_error).shortToast(ColorOfViewUnderToast.BLACK, 0.2)
        }
    }

    /**
     * Cancels the pending point, re-enables shooting and closes the check drawer so the same spot
     * can be shot again.
     */
    val clickReCamera = Command {
        allowTakePhoto.set(true)
        ownViewModel.captureMode.cancleRecordPoint()
        mBinding?.captureDrawerLayout?.closeDrawers()
    }

    /**
     * The explanation dialog appears only on the first click per activity instance, while every
     * click toggles the camera's low-light mode.
     */
    private var hadShownWhatisLowLight = false
    val clickLowLight = Command {
        if (!hadShownWhatisLowLight) {
            hadShownWhatisLowLight = true
            YWVRMiddleManager.openOneButton(
                this,
                "如果环境光线较弱或较强，可开启此选项，但会延长拍摄时间至15秒",
                remindParamCommand
            )
        }

        ownViewModel.cameraLowLightMode.set(!ownViewModel.cameraLowLightMode.get())
    }

    val clickConfirmUse = Command {
        ownViewModel.clickRecordPoint(!isNormalPic.get())
    }
}
