/*
 * Runs one panorama capture session for a stored property. It reads the property and its options
 * from the launching Intent, connects to the camera matching the current Wi‑Fi network, and counts
 * down before each shot. Each picture is shown in a review drawer before it is recorded as a point
 * on the map. UI state sits in observable fields and Commands bound to the layout, while the work
 * goes to PropertyCaptureViewModel, whose one-shot events are observed in initVMEvent. Setup is
 * split in two: afterViewCreated parses extras and loads the property, and the first onResume
 * picks a capture mode, builds the map core manager and view model, and only then subscribes to
 * events. finish sets canPauseMap, so the following onPause generates data and onStop releases the
 * camera, sensors and receiver before ending the process.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.telveza.vrhouse.aicapture.BR
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ShengliCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ZiyouCaptureMode
import com.telveza.vrhouse.aicapture.captureview.ywvr.LoadingDialogFactory
import com.telveza.vrhouse.aicapture.captureview.ywvr.RemindParamAction
import com.telveza.vrhouse.aicapture.databinding.ActivityPropertyCaptureBinding
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.WayPointInfo
import com.telveza.vrhouse.aicapture.gyrosview.MapHelper
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.kfaiprocess.MapCoreManager
import com.telveza.vrhouse.aicapture.kfaiprocess.PropertyProcessor
import com.telveza.vrhouse.aicapture.multifloor.MultiFloorDialog
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.telveza.vrhouse.aicapture.util.LocationUtil
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.aicapture.widget.FloorListAdapter
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.shortToast
import com.telveza.widget.showCardToast
import com.telveza.widget.middle.MiddleDialog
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
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.putInSp
import java.io.File
import java.util.Locale
import kotlin.math.abs

/**
 * The layout gets the view model as BR.vm and this activity as BR.view (see getDataBindingConfig),
 * so layout expressions read the public observable fields and Commands declared below.
 */
class PropertyCaptureActivity :
    OtherBaseActivity<PropertyCaptureViewModel, ActivityPropertyCaptureBinding>() {
    /**
     * Assigned in afterViewCreated from the "floorId" extra, with "" when it is absent. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentFloorId: String
    /**
     * Starts as the "choose please" text and is overwritten with the selected room each time
     * startTakeTimer begins a shot.
     */
    internal lateinit var lastRoomName: String
    internal lateinit var propertyId: String

    /**
     * A blank value turns off the bound-camera check in cameraSnumEvent. Otherwise a serial number
     * passes when it occurs anywhere in this string as a substring.
     */
    private var userBoundCameraList = ""
    /**
     * These option flags keep the raw Intent strings and are compared with the literals "true" or
     * "false". For example, pictureCheck = "TRUE" fails the == "true" test, so the review drawer
     * is skipped.
     */
    private var pictureCheck = "true"
    private var supportExtraPhoto = "false"
    private var isMultiFloor = "true"
    private var freeCaptureMode = "false"
    internal var zeroCaptureMode = "false"
    internal var noRoomName = "false"
    internal var layout = ""
    private var enableCaptureRequest = "false"

    /**
     * Countdown length in seconds. The value 1 means shoot at once with no timer. The default 6
     * shows a countdown that starts at "5", because startTakeTimer displays delayTake - 1.
     */
    internal var delayTake = 6
    /**
     * Cancelled and cleared whenever the restart dialog opens, so a pending countdown cannot fire
     * a shot while the camera is being restarted.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * When true, the next cameraConnectSuccessEvent starts the countdown instead of announcing
     * that capture is possible, and then resets this flag to false.
     */
    internal var autoTakePhoto = false
    /**
     * cameraInitEvent fires repeatedly with progress values. This flag lets the init voice prompt
     * play only on the first of those events.
     */
    private var initingXixun = false
    /**
     * Stays false until finish() runs. While it is false, onPause skips data generation and onStop
     * skips teardown, so moving to the background keeps the session alive.
     */
    private var canPauseMap = false

    val houseName = ObservableField("")
    var remindText = ObservableField(UIUtils.getString(R.string.app_low_review))
    var completeCanClick = ObservableBoolean(true)   // prevents excessive clicks
    /**
     * Holds the last reminder built from showRestartDialogEvent. checkWifiConnect reuses it when
     * it reopens the restart dialog.
     */
    private var textRestartCamera = ""

    /**
     * Maps room name to room type. It is filled in afterViewCreated, and startTakeTimer looks up
     * the type of the current room here, falling back to "default".
     */
    val roomMap = mutableMapOf<String, String>()
    /**
     * Holds the same initial name-to-type entries as roomMap. Its keys are the choices offered by
     * the add-room and rename-room dialogs.
     */
    internal val constRoomTypesMap = mutableMapOf<String, String>()
    val cameraStarted = ObservableBoolean(false) //camera connect success

    /**
     * Cleared while a shot counts down or the camera has failed. It is set again on connect
     * success, after a picture check, on the restart choice, or on the -1 room-dialog code.
     */
    val allowTakePhoto = ObservableBoolean(false)

    val currentFloorName = ObservableField("1")
    val currentCaptureDelay = ObservableField("5s")
    val currentRoomName = ObservableField("")
    /**
     * inputType is set to TYPE_MONO in afterViewCreated before any review image is loaded with
     * these options.
     */
    private val options = VrPanoramaView.Options()
    val currentCaptureMessage = ObservableField("")
    /**
     * Makes picProcessEvent act once per picture. checkPicEvent and picDownProgress reset it to
     * false.
     */
    private var picProcessing = false
    /**
     * srcPath is the picture under review and newSrcPath is where its filtered copy goes. Both are
     * rebuilt from currentPoint.fileName in checkPicEvent.
     */
    private var srcPath = ""
    private var newSrcPath = ""
    /**
     * Set after the first successful filtering. Later clickYouhua calls for the same picture then
     * reuse newSrcPath instead of filtering again.
     */
    private var isFiltered = false
    /**
     * The bitmap currently shown in the review VR view. changeBitmap recycles the previous one
     * only after the view has been given the new one.
     */
    private var checkPicBitmap: Bitmap? = null
    private var hadShownWhatisLowLight = false   //whether shown alert of low light
    val showCaptureRequirements = ObservableField(false)

    val countDownTV = ObservableField("")
    val isNormalPic = ObservableBoolean(true)
    /**
     * Computed once when the activity object is built. It is true when the default locale's
     * language code does not contain "zh".
     */
    var isVrTours3d = ObservableBoolean(!Locale.getDefault().language.contains("zh"))

    /**
     * The battery capacity in percent is passed to ownViewModel.init as a string during the first
     * onResume.
     */
    private val phoneBatteryManager by lazy { getSystemService(Context.BATTERY_SERVICE) as BatteryManager }
    private val loadingDialog: MiddleDialog by lazy { LoadingDialogFactory.invoke() }
    internal val remindParamCommand = ParamCommand<Pair<Int, String>>(RemindParamAction)
    /**
     * Only the pair (0, empty string) reaches clickAddFloor. Any other pair coming from the floor
     * list is ignored by this command.
     */
    private val changeFloorCommand = ParamCommand<Pair<Int, String>>({ pair ->
        if (pair.first == 0 && pair.second.isEmpty()) clickAddFloor.execute()
    })
    /**
     * The adapter is created lazily by ChangeFloorAdapterFactory. updateFloorAdapterData replaces
     * its data before each display.
     */
    internal val changeFloorAdapter: FloorListAdapter by lazy(ChangeFloorAdapterFactory(this))

    internal val floorFunCommand = ParamCommand<Pair<Int, ItemFloorViewModel>>(FloorFunAction(this))

    /**
     * Code 0 with an empty name opens the add-room dialog. Code 0 with a name makes that name the
     * current room. Code -1 re-enables taking photos. Any other code is ignored.
     */
    internal val roomSelectParamCommand = ParamCommand<Pair<Int, String>>({ pair ->
        when (pair.first) {
            0 -> {
                if (pair.second.isEmpty()) showAddRoomDialog()
                else {
                    currentRoomName.set(pair.second)
                    // This is a case-sensitive substring match on three fixed markers, so a name
                    // such as "EXTERIOR" does not trigger the reminder toast.
                    if (currentRoomName.get()?.contains("exterior") == true || currentRoomName.get()?.contains("Exterior") == true || currentRoomName.get()?.contains("外景") == true) {
                        val remindString = getString(R.string.waijing_capture_remind)
                        showCardToast(remindString, R.drawable.waijing)
                    }
                }
            }
            -1 -> allowTakePhoto.set(true)
        }
    })

    /**
     * Code 0 means restart: clear the shooting state, re-enable the take button and run the Wi‑Fi
     * check again. Any other code validates the stored property data and ends the session through
     * finishCaptureProperty.
     */
    private val restartCommand = ParamCommand<Pair<Int, String>>({ pair ->
        if (pair.first == 0) {
            currentCaptureMessage.set(getString(R.string.app_camera_restarting))
            ownViewModel.changeShootingStatus(false)
            allowTakePhoto.set(true)
            checkWifiConnect()
        } else {
            PropertyDataUtil.checkPropertyData(propertyId)
            finishCaptureProperty()
        }
    })

    /**
     * lazy is needed because pointClickListener is declared on the next line. Properties
     * initialise in declaration order, so an eager constructor here would receive a null listener.
     */
    private val multiFloorDialog by lazy { MultiFloorDialog(pointClickListener) }
    private val pointClickListener = PointClickListener(this)

    /**
     * Hides the image overlay that clickCaptureRequirements opens.
     */
    val closePinchImage = Command {
        logd("123kf -> click closePinchImage")
        mBinding?.clPinchImg?.visibility = View.GONE
    }
    /**
     * Refreshes the adapter first, so the list reflects the floors known to the view model for
     * currentFloorId.
     */
    val chooseFloor = Command {
        updateFloorAdapterData()
        DlgManager.openFloorList(this, changeFloorAdapter, changeFloorCommand)
    }
    /**
     * Builds the room list from the view model's filtered view of roomMap. It also passes the room
     * text currently shown in the header.
     */
    val chooseRoom = Command {
        val roomList = ownViewModel.getShowRoomMap(roomMap).map { entry ->
            ItemRoomViewModel(entry.key, entry.value)
        }.toMutableList()
        DlgManager.openRoomList(
            this,
            roomList,
            mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(),
            true,
            null,
            roomSelectParamCommand
        )
    }

    val clickTakeDelay = Command(TakeDelayAction(this))
    val clickParamSetting = Command(ParamSettingAction(this))
    /**
     * Stops camera parameter setting and closes every drawer.
     */
    val clickCloseDrawerStart = Command {
        mBinding?.apply {
            ownViewModel.stopSetCameraParam()
            captureDrawerLayout.closeDrawers()
            // hide the preview below the drawer layout
            cameraPreviewTheta.visibility = View.GONE
            // Moving the preview's y to the drawer layout's bottom edge places it below the
            // visible area, as well as marking it GONE.
            cameraPreviewTheta.y = captureDrawerLayout.bottom.toFloat()
        }
    }
    internal val clickAddFloor = Command(ClickAddFloorAction(this))
    val clickTakeBtn = Command(TakeBtnAction(this))

    val clickComplete = Command(CompleteAction(this))

    /**
     * The first call for a picture writes a 2048x1024 filtered copy of srcPath to newSrcPath, then
     * shows the copy. If filtering throws, isFiltered stays false, so the next click tries again.
     * Meanwhile isNormalPic returns to true and a toast reports the error.
     */
    val clickYouhua = Command {
        try {
            if (!isFiltered) {
                PropertyProcessor.filteringPanoramaImage(srcPath, newSrcPath, 2048, 1024)
                isFiltered = true
            }
            changeBitmap(newSrcPath)
            isNormalPic.set(false)
        } catch (t: Exception) {
            t.printStackTrace()
            isNormalPic.set(true)
            shortToast(
                getString(R.string.app_youhua_error),
                ColorOfViewUnderToast.BLACK,
                0.2
            )
        }
    }
    /**
     * Switches the review view back to srcPath. On failure isNormalPic is set to false, because
     * the filtered image is still the one on screen.
     */
    val clickHuifu = Command {
        try {
            changeBitmap(srcPath)
            isNormalPic.set(true)
        } catch (t: Exception) {
            t.printStackTrace()
            isNormalPic.set(false)
            shortToast(
                getString(R.string.app_recover_error),
                ColorOfViewUnderToast.BLACK,
                0.2
            )
        }
    }
    /**
     * Debounce timestamp for clickConfirmUse, initialised when the activity is constructed. A
     * confirm within 2 s of construction is therefore ignored as well.
     */
    var confirmOrDeleteTime: Long = System.currentTimeMillis()
    val clickReCamera = Command(ClickReCameraAction(this))
    /**
     * Only the first click opens the one-button explanation. Every click, the first included,
     * toggles cameraLowLightMode.
     */
    val clickLowLight = Command {
        if (!hadShownWhatisLowLight) {
            //first click to show some tips
            hadShownWhatisLowLight = true
            DlgManager.openOneButton(
                this,
                "如果环境光线较弱或较强，可开启此选项，但会延长拍摄时间至15秒",
                remindParamCommand
            )
        }
        ownViewModel.cameraLowLightMode.set(ownViewModel.cameraLowLightMode.get().not())
    }
    val clickConfirmUse = Command {
        val nowTime = System.currentTimeMillis()
        // Example: a confirm at t = 10000 ms stores 10000, so a second confirm at 11500 ms gives
        // 1500 < 2000 and returns without recording.
        if (nowTime - confirmOrDeleteTime < 2000) return@Command
        ownViewModel.usePictureIng.set(true)
        confirmOrDeleteTime = nowTime
        // Passes true when the filtered image is displayed, because isNormalPic is false then.
        ownViewModel.clickRecordPoint(!isNormalPic.get())

        // The four layout values are passed in the order 1, 0, 3, 2, the same order
        // afterViewCreated uses. currentLayout needs at least four entries or the indexing throws.
        val currentLayout = ownViewModel.currentProperty.currentLayout
        logd("123KF -> ${currentLayout[1]},${currentLayout[0]},${currentLayout[3]},${currentLayout[2]}")
        mBinding?.captureDrawerMain?.captureMainKfmap?.refreshLayout(
            currentLayout[1],
            currentLayout[0],
            currentLayout[3],
            currentLayout[2]
        )
    }

    /**
     * Local voice is initialised before the base setup runs. The screen is then locked to portrait
     * and kept on for the whole session.
     */
    override fun beforeViewCreated() {
        MediaUtil.initLocalVoice()
        super.beforeViewCreated()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setColor(this, Color.BLACK)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each included layout has its own view and vm variables, so both must be set on all three. In
     * a non-Chinese locale two review texts shrink to 15sp.
     */
    override fun bindOtherBinding(binding: ActivityPropertyCaptureBinding) {
        super.bindOtherBinding(binding)
        binding.captureDrawerMain.apply {
            setView(this@PropertyCaptureActivity)
            setVm(ownViewModel)
        }
        binding.captureDrawerView.apply {
            setView(this@PropertyCaptureActivity)
            setVm(ownViewModel)
        }
        binding.captureParaSetting.apply {
            setView(this@PropertyCaptureActivity)
            setVm(ownViewModel)
        }
        if (Locale.getDefault().language != Locale.CHINESE.language) {
            binding.captureDrawerView.checkPicTip.textSize = 15f
            binding.captureDrawerView.checkPicLow.textSize = 15f
        }
    }

    // the adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    internal fun updateFloorAdapterData() {
        // Replaces the adapter data with a fresh list for currentFloorId and redraws every row.
        changeFloorAdapter.run {
            data = ownViewModel.getFloorDataList(currentFloorId)
            notifyDataSetChanged()
        }
    }

    /**
     * If the network is in cameraArray, needRestartCamera is cleared and onlyConnectCamera is
     * attempted. When that returns false, or the network is not a camera network, a toast and the
     * restart dialog follow. The restart choice in that dialog calls this method again, so the
     * user can retry until a camera connects.
     */
    internal fun checkWifiConnect() {
        val currentWifiEnum = WifiUtil.checkWifiConnect()
        val contains = WifiUtil.cameraArray.contains(currentWifiEnum)
        if (contains) {
            ownViewModel.needRestartCamera = false
            if (!ownViewModel.onlyConnectCamera(currentWifiEnum)) {
                longToast(
                    getString(R.string.app_connect_before_camera),
                    ColorOfViewUnderToast.BLACK,
                    0.15
                )
                DlgManager.openRestartCamera(this, textRestartCamera, restartCommand)
            }
        } else {
            longToast(
                getString(R.string.app_not_connect_camera),
                ColorOfViewUnderToast.BLACK,
                0.15
            )
            DlgManager.openRestartCamera(this, textRestartCamera, restartCommand)
        }
    }

    /**
     * The view model binds as BR.vm and this activity as BR.view, which is how the layout reaches
     * the Commands and fields above.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_property_capture, BR.vm)
            .addBindingParams(BR.view, this)
    }

    override fun initViewModel(): PropertyCaptureViewModel {
        return ViewModelProvider(this).get(PropertyCaptureViewModel::class.java)
    }

    /**
     * Missing extras fall back to "" or to the defaults of the matching fields. The string flags
     * keep their literal values.
     */
    override fun afterViewCreated() {
        super.afterViewCreated()
        propertyId = intent.getStringExtra("propertyId") ?: ""
        currentFloorId = intent.getStringExtra("floorId") ?: ""
        ownViewModel.userName = intent.getStringExtra("userName") ?: ""
        userBoundCameraList = intent.getStringExtra("userBoundCameraList") ?: ""
        pictureCheck = intent.getStringExtra("pictureCheck") ?: "true"
        supportExtraPhoto = intent.getStringExtra("supportExtraPhoto") ?: "false"
        isMultiFloor = intent.getStringExtra("isMultiFloor") ?: "true"
        freeCaptureMode = intent.getStringExtra("freeCaptureMode") ?: "false"
        zeroCaptureMode = intent.getStringExtra("zeroCaptureMode") ?: "false"
        enableCaptureRequest = intent.getStringExtra("enableCaptureRequest") ?: "false"
        noRoomName = intent.getStringExtra("noRoomName") ?: "false"
        layout = intent.getStringExtra("layout") ?: ""

        val roomTypesJson = intent.getStringExtra("roomTypesJson") ?: ""
        // A blank JSON extra skips Gson and yields an empty list, which selects the built-in room
        // names below.
        val roomTypesList = if (roomTypesJson.isNotBlank()) {
            val listToken = object : TypeToken<ArrayList<RoomTypesBean>>() {}
            Gson().fromJson<ArrayList<RoomTypesBean>>(roomTypesJson, listToken.type)
        } else ArrayList()
        // Each fallback name gets the type "default". That type is the one startTakeTimer would
        // also use for an unknown room.
        if (roomTypesList.isEmpty()) {
            val roomTypes = arrayListOf(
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
            )
            for (it in roomTypes) {
                roomTypesList.add(RoomTypesBean("default", it))
            }
        }
        // Both maps are keyed by name, so when two beans share a name the later bean's type wins.
        for (it in roomTypesList) {
            constRoomTypesMap[it.name] = it.type
            roomMap[it.name] = it.type
        }
        // The placeholder prompt doubles as the initial current room, so a shot can start before a
        // room is chosen.
        lastRoomName = getString(R.string.app_choose_please)
        currentRoomName.set(lastRoomName)

        mBinding?.apply {
            // Hides the progress bars and the VR widget's info, fullscreen and stereo buttons. The
            // review view then shows only the panorama.
            captureDrawerMain.captureShootingProgress.setProgressGone(true)
            captureDrawerView.pictureUseing.setProgressGone(true)
            captureDrawerView.captureCheckVr.apply {
                setInfoButtonEnabled(false)
                setFullscreenButtonEnabled(false)
                setStereoModeButtonEnabled(false)
            }
        }

        options.inputType = VrPanoramaView.Options.TYPE_MONO
        initDrawLayout()
        // A missing property opens a dialog whose confirm finishes the activity. Returning here
        // also skips registerWifiListener, which is why onStop tolerates an unregistered receiver.
        val property = PropertyDataUtil.readProperty(propertyId)
        if (property == null) {
            showFinishRemindDialog(getString(R.string.vrkanfang_property_not_exist))
            return
        }
        ownViewModel.currentProperty = property
        houseName.set(property.name)

        mBinding?.captureDrawerMain?.apply {
            captureMainKfmap.setPointClickListener(pointClickListener)
            // A blank layout string hides the layout overlay on the map instead of initialising
            // it.
            if (this@PropertyCaptureActivity.layout.isNotBlank())
                captureMainKfmap.initLayout(this@PropertyCaptureActivity.layout)
            else captureMainKfmap.hideLayout()
        }
        // The requirements entry shows only when the extra is exactly "true" and the property
        // lists at least one requirement type.
        showCaptureRequirements.set(
            enableCaptureRequest == "true" &&
                    ownViewModel.currentProperty.captureRequirementTypes.isNotEmpty()
        )
        registerWifiListener()
        // The floor label is updated only when the floor list contains an entry whose floorId
        // equals currentFloorId. Otherwise the label keeps "1".
        ownViewModel.getFloorDataList(currentFloorId).find { model -> model.bean.floorId == currentFloorId }
            ?.let { changeFloorName(it.bean.floorName) }
        PropertyDataUtil.recordPropertyStateChange("capture property (${System.currentTimeMillis()}) -> $propertyId")
        // Only the literal "false" hides the floor chooser, so a missing extra ("true") keeps it
        // visible.
        if (isMultiFloor == "false")
            mBinding?.captureDrawerMain?.captureChooseFloor?.isGone = true
        mBinding?.captureDrawerMain?.captureMainKfmap?.run {
            val currentLayout = ownViewModel.currentProperty.currentLayout
            refreshLayout(
                currentLayout[1],
                currentLayout[0],
                currentLayout[3],
                currentLayout[2]
            )
        }

        // Moves focus to the header view, presumably away from views that would otherwise take it;
        // the code itself only requests focus.
        val tips = findViewById<TextView>(R.id.capture_header)
        tips.requestFocus()
        // With this preference, delayTake becomes 1, which makes startTakeTimer shoot at once, and
        // the label reads "0s".
        if (getBooleanInSp("useZeroToCapture", false)) {
            delayTake = 1
            currentCaptureDelay.set("0s")
        }
    }

    /**
     * The first callback inserts a new requirement at index 0 and saves the whole property. The
     * second loads an image into the pinch view, showing the default comment image while loading
     * or on error.
     */
    fun clickCaptureRequirements() {
        DlgManager.openCommentDialog(
            this,
            ownViewModel.currentProperty.captureRequirements,
            ownViewModel.currentProperty.captureRequirementTypes.toMutableList(),
            {
                ownViewModel.currentProperty.captureRequirements.add(0, it)
                PropertyDataUtil.savePropertyInfo(
                    ownViewModel.currentProperty.id,
                    ownViewModel.currentProperty
                )
            },
            {
                mBinding?.pivShow?.let { view ->
                    Glide.with(view)
                        .load(it)
                        .placeholder(R.mipmap.comments_default_img)
                        .error(R.mipmap.comments_default_img)
                        .into(view)
                    mBinding?.clPinchImg?.isVisible = true
                }
            }
        )
    }

    /**
     * Called from onResume only after ownViewModel.init succeeds, so every observer sees an
     * initialised view model.
     */
    private fun initVMEvent() {
        // While needRestartCamera is already true, further errors are ignored, so repeated
        // failures open a single dialog. Codes "1" to "5" select a message, and any other code
        // gives empty text.
        ownViewModel.showRestartDialogEvent.observe(this, EventObserver<String> {
            if (ownViewModel.needRestartCamera) return@EventObserver
            countDownTimer?.cancel()
            countDownTimer = null
            var remindText = when (it) {
                "1" -> getString(R.string.app_camera_disconnect_to_restart)
                "2" -> getString(R.string.vrkanfang_camera_connection_error)
                "3" -> getString(R.string.vrkanfang_get_carema_info_error)
                "4" -> getString(R.string.vrkanfang_preview_failed)
                "5" -> getString(R.string.vrkanfang_connect_failed)
                else -> ""
            }
            // This marker check runs after the code mapping and replaces its text whenever the
            // code string contains the marker.
            if (it.contains("相机异常")) remindText = getString(R.string.app_camera_error_to_restart)
            // Only cameras in instaArray are explicitly disconnected before the restart dialog
            // opens.
            if (WifiUtil.instaArray.contains(ownViewModel.wifiEnum))
                ownViewModel.cameraDelegate?.disConnectCamera()
            allowTakePhoto.set(false)
            ownViewModel.changeShootingStatus(false)
            ownViewModel.needRestartCamera = true
            textRestartCamera = remindText
            DlgManager.openRestartCamera(this, textRestartCamera, restartCommand)
            MediaUtil.stopSpeakLocalVoice()
        })

        // The connect call is chosen by camera group. instaArray and thetaArray cameras get
        // preview views, WIFI_XIXUN gets the activity, and the two PI V2 enums get the Pi preview.
        // Any other network only shows the unknown-camera message.
        ownViewModel.connectCameraEvent.observe(this, EventObserver<Boolean> {
            ownViewModel.cameraConnectError = false
            mBinding?.apply {
                val wifiEnum = ownViewModel.wifiEnum
                if (WifiUtil.instaArray.contains(wifiEnum))
                    ownViewModel.cameraDelegate?.connectInstaCamera(cameraPreviewInsta)
                else if (WifiUtil.thetaArray.contains(wifiEnum)) {
                    cameraPreviewTheta.visibility = View.VISIBLE
                    ownViewModel.cameraDelegate?.connectThetaCamera(cameraPreviewTheta)
                } else if (wifiEnum == WifiEnum.WIFI_XIXUN)
                    ownViewModel.cameraDelegate?.connectXiXunCamera(this@PropertyCaptureActivity)
                else if (wifiEnum == WifiEnum.WIFI_PI_X_V2 || wifiEnum == WifiEnum.WIFI_123KF_PA_V2)
                    ownViewModel.cameraDelegate?.connectPiCamera(cameraPreviewPi)
                else currentCaptureMessage.set(getString(R.string.vrkanfang_unknown_camera_wifi))
            }
        })

        // true redraws the points with shoot frames and error path points. false redraws the
        // points without a path. The event may be null, hence the safe call.
        ownViewModel.refreshMapViewEvent?.observe(this, EventObserver<Boolean> {
            if (it)
                mBinding?.captureDrawerMain?.captureMainKfmap?.addPoints(
                    propertyId, ownViewModel.mapPointList,
                    ownViewModel.mapCoreManager?.shootFrameInfoList ?: ArrayList(),
                    ownViewModel.mapCoreManager?.errorPathPointList ?: ArrayList(),
                    ownViewModel.currentFloor.name
                )
            else
                mBinding?.captureDrawerMain?.captureMainKfmap?.addPointsNoPath(
                    propertyId, ownViewModel.mapPointList,
                    ownViewModel.currentFloor.name
                )
        })

        // The floor dialog is refreshed only while it is showing, with path data or without it,
        // following the same rule as the map view.
        ownViewModel.refreshFloorDialogEvent?.observe(this, EventObserver<Boolean> {
            if (!multiFloorDialog.isShowing) return@EventObserver
            if (it)
                multiFloorDialog.refreshGroupData(
                    ownViewModel.mapPointList,
                    ownViewModel.mapCoreManager?.shootFrameInfoList ?: ArrayList()
                )
            else multiFloorDialog.refreshGroupDataNoPath(ownViewModel.mapPointList)
        })

        // Ends the shooting state and re-enables the take button before deciding whether the
        // picture needs review.
        ownViewModel.checkPicEvent.observe(this, EventObserver<Boolean> {
            ownViewModel.changeShootingStatus(false)
            ownViewModel.remindDontMove = false
            picProcessing = false
            currentCaptureMessage.set("")
            // The fisheye reminder shows when low-light mode is offered but not enabled, or when
            // the camera is in instaArray and low-light mode is not offered. Every other case gets
            // the low-review text.
            if ((ownViewModel.showLowLightMode.get() && !ownViewModel.cameraLowLightMode.get())
                || (WifiUtil.instaArray.contains(ownViewModel.wifiEnum)) && !ownViewModel.showLowLightMode.get()
            ) {
                remindText.set(getString(R.string.fisheye_remind))
            } else {
                remindText.set(getString(R.string.app_low_review))
            }
            allowTakePhoto.set(true)
            // Review path: point both paths at the new picture, reset the filter state, show the
            // unfiltered image and open the end drawer. Confirming there later calls
            // clickRecordPoint.
            if (pictureCheck == "true") {
                MediaUtil.speakLocalVoice(14, 0)
                GyrosJavaWorker.outputLog(propertyId, 2, "start check pic", "CheckedImage")
                srcPath =
                    PropertyDataUtil.getPanoramaImagesPath(propertyId) + ownViewModel.currentPoint.fileName
                newSrcPath =
                    PropertyDataUtil.getPanoramaOriginalImagesPath(propertyId) + ownViewModel.currentPoint.fileName
                isFiltered = false
                isNormalPic.set(true)
                changeBitmap(srcPath)
                mBinding?.captureDrawerLayout?.openDrawer(Gravity.END)
            } else {
                MediaUtil.stopSpeakLocalVoice()
                GyrosJavaWorker.outputLog(propertyId, 2, "no check pic", "CheckedImage")
                ownViewModel.captureMode.recordPoint()
            }
        })

        // The drawers close and the picture-use flag clears whether or not capture completed. The
        // wait message and voice play only for true.
        ownViewModel.completeCaptureEvent.observe(this, EventObserver<Boolean> {
            if (it) {
                MediaUtil.speakLocalVoice(3, 1)
                currentCaptureMessage.set(getString(R.string.app_finish_capture_wait))
            }
            mBinding?.captureDrawerLayout?.closeDrawers()
            ownViewModel.usePictureIng.set(false)
        })

        ownViewModel.picDownProgress.observe(this, EventObserver<String> {
            picProcessing = false
            currentCaptureMessage.set(it)
        })

        // handled only once per picture
        ownViewModel.picProcessEvent.observe(this, EventObserver<String> {
            if (!picProcessing) {
                picProcessing = true
                if (ownViewModel.wifiEnum != WifiEnum.WIFI_PI_X_V2 && ownViewModel.wifiEnum != WifiEnum.WIFI_123KF_PA_V2) {
                    ownViewModel.changeShootingStatus(false)
                    ownViewModel.remindDontMove = false
                    currentCaptureMessage.set(getString(R.string.app_finish_capture_wait))
                    MediaUtil.speakLocalVoice(3, 1)
                }
            }
        })

        // The value is a percentage shown in the loading dialog. The dialog is shown only when it
        // is not already visible, so progress updates reuse it.
        ownViewModel.cameraInitEvent.observe(this, EventObserver<Int> {
            if (!initingXixun) {
                initingXixun = true
                MediaUtil.speakLocalVoice(13, 0)
            }
            loadingDialog.middleText.set("${getString(R.string.app_init_camera)} $it%")
            if (!loadingDialog.isVisible)
                loadingDialog.toShow(supportFragmentManager, remindParamCommand)
        })

        // Codes 1 to 5 each open a dialog that finishes the activity on confirm. Any other code is
        // ignored.
        ownViewModel.finishRemindEvent.observe(this, EventObserver<Int> {
            when (it) {
                1 -> showFinishRemindDialog(getString(R.string.vrkanfang_camera_storage_insufficient))
                2 -> showFinishRemindDialog(getString(R.string.vrkanfang_phone_dont_support))
                3 -> {
                    showFinishRemindDialog(getString(R.string.vrkanfang_fail_reset_position))
                }
                4 -> {
                    showFinishRemindDialog(getString(R.string.vrkanfang_fail_to_get_number))
                }
                5 -> showFinishRemindDialog(getString(R.string.app_camera_firmversion_low))
            }
        })

        ownViewModel.trackInfoUpdateEvent?.observe(this, EventObserver<TrackerInfo> {
            mBinding?.captureDrawerMain?.captureMainKfmap?.updateTrackInfo(it)
            if (multiFloorDialog.isShowing)
                multiFloorDialog.updateTrackInfo(it)
        })

        // The observer is registered for later init events, and the direct call subscribes right
        // away to whatever mapCoreManager exists now.
        ownViewModel.initTrackEvent.observe(this, EventObserver<Boolean> { initMapTrackEvent() })
        initMapTrackEvent()

        // startTakeTimer posts Event(3) here when free storage is low.
        ownViewModel.remindMsgEvent.observe(this, EventObserver(CaptureEventHandler(this)))

        ownViewModel.cameraBatteryEvent.observe(this, EventObserver<Int> {
            mBinding?.captureDrawerMain?.captureMainKfmap?.postCameraBattery(it)
        })

        // Serial checks run in order: WIFI_XIXUN serials must start with "YW", WIFI_PI_X_V2
        // serials must appear in the whitelist file, and then the user-bound list applies. Each
        // failing check opens a finishing dialog.
        ownViewModel.cameraSnumEvent?.observe(this, EventObserver<String> {
            if (ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN && !it.startsWith("YW")) {
                showFinishRemindDialog(getString(R.string.app_not_in_support_list))
                return@EventObserver
            }
            if (ownViewModel.wifiEnum == WifiEnum.WIFI_PI_X_V2) {
                if (!File(PropertyDataUtil.PAV2_WhiteListPath).readText().contains(it)) {
                    showFinishRemindDialog(getString(R.string.app_camera_not_in_support_list))
                    return@EventObserver
                }
            }

            if (userBoundCameraList.isNotBlank() && !userBoundCameraList.contains(it)) {
                showFinishRemindDialog(getString(R.string.app_camera_hadnt_bind))
            }
        })

        // Marks the camera as started and closes the loading dialog. Then it either starts the
        // pending automatic countdown or announces that capture is possible.
        ownViewModel.cameraConnectSuccessEvent.observe(this, EventObserver<Boolean> {
            cameraStarted.set(true)
            allowTakePhoto.set(true)
            dismissIfShowing(loadingDialog)
            ownViewModel.changeShootingStatus(false)
            if (autoTakePhoto) {
                startTakeTimer(delayTake)
                autoTakePhoto = false
                currentCaptureMessage.set("")
            } else {
                MediaUtil.speakLocalVoice(1, 0)
                currentCaptureMessage.set(getString(R.string.app_now_can_capture))
            }
        })

        ownViewModel.cameraColorTempEvent?.observe(this, EventObserver<Int> {
            mBinding?.captureParaSetting?.captureParamSetting?.setColorTempValue(it)
        })

        // Output from the parameter setting panel goes to OutputAction with this activity.
        mBinding?.captureParaSetting?.captureParamSetting?.setOutputCommand(ParamCommand(OutputAction(this)))
    }

    /**
     * Does nothing while mapCoreManager is null. It runs again on each initTrackEvent, so a
     * replaced manager gets fresh observers.
     */
    private fun initMapTrackEvent() {
        ownViewModel.mapCoreManager?.trackLostEvent?.observe(
            this,
            EventObserver(TrackLostAction(this))
        )
        ownViewModel.mapCoreManager?.trackFailEvent?.observe(
            this,
            EventObserver(TrackFailAction(this))
        )
    }

    /**
     * The drawer children at indexes 1 and 2 are widened to the full screen width. The lock blocks
     * swipe gestures only, so the openDrawer call in checkPicEvent still opens the review drawer.
     */
    private fun initDrawLayout() {
        mBinding?.apply {
            val metric: DisplayMetrics = resources.displayMetrics

            captureDrawerLayout[1].updateLayoutParams {
                width = metric.widthPixels
            }

            captureDrawerLayout[2].updateLayoutParams {
                width = metric.widthPixels
            }

            captureDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * With at least one room, the user goes on to extra capture or to editing property info. With
     * none, a capture task is marked and saved, while any other property is deleted.
     */
    internal fun finishCaptureProperty() {
        val propertyInfo = ownViewModel.currentProperty
        if (propertyInfo.roomSize > 0) {
            if (supportExtraPhoto == "true") {
                MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON).also { dialog: MiddleDialog ->
                    dialog.run {
                        // Each dialog text comes from shared preferences and falls back to the
                        // string resource when the key is absent.
                        middleText.set(SPUtil.getString("completeMiddle", this@PropertyCaptureActivity.getString(R.string.makesure_extra_capture)))
                        activeText.set(SPUtil.getString("completeActive", this@PropertyCaptureActivity.getString(R.string.extra_capture_now)))
                        inactiveText.set(
                            SPUtil.getString(
                                "completeInactive",
                                this@PropertyCaptureActivity.getString(R.string.extra_capture_later)
                            )
                        )
                    }
                    dialog.toShow(
                        supportFragmentManager,
                        ParamCommand({ pair ->
                            val intent = Intent().apply {
                                putExtra("propertyId", propertyId)
                                putExtra("SuccessPage", "ExteriorListActivity")
                                putExtra(
                                    "NeedPermissions", Gson().toJson(
                                        mutableListOf(
                                            "android.permission.READ_EXTERNAL_STORAGE",
                                            "android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.CAMERA"
                                        )
                                    )
                                )
                                // Choice 0 opens the exterior list when all three permissions are
                                // granted, and otherwise the permission page, which receives the
                                // list in NeedPermissions and the target in SuccessPage. Any other
                                // choice opens the edit page.
                                if (pair.first == 0) {
                                    if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                                        checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                                        checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        action = "feature.home.house.recapture.exterior.ExteriorListActivity"
                                    } else {
                                        action = "feature.permission.RequestPermissionActivity"
                                    }
                                } else {
                                    action = "feature.home.house.supplementary.EditPropertyInfoActivity"
                                }
                            }
                            startActivity(intent)
                            // The Complete button is disabled before finishing, so a second tap
                            // cannot start another screen.
                            completeCanClick.set(false)
                            finish()
                        })
                    )
                }
            } else {
                val intent = Intent().apply {
                    putExtra("propertyId", propertyId)
                    action = "feature.home.house.supplementary.EditPropertyInfoActivity"
                }
                startActivity(intent)
                completeCanClick.set(false)
                finish()
            }
        } else {
            // Capture tasks are kept with taskState 9000 and saved rather than deleted.
            if (propertyInfo.isCaptureTask) {
                propertyInfo.taskState = 9000
                PropertyDataUtil.savePropertyInfo(propertyId, propertyInfo)
            } else {
                // delete current property if there is no room
                PropertyDataUtil.deleteKFPropertyIfNoPhoto(propertyId)
                PropertyDataUtil.recordPropertyStateChange("delete property (no photo when finish capture) ->$propertyId")
            }
            completeCanClick.set(false)
            finish()
        }
    }

    /**
     * wayPointInfos stays empty when mapCoreManager is null. In Ziyou mode the dialog is refreshed
     * without path data right after it is shown.
     */
    internal fun showMultiFloorDialog(floorName: String) {
        val wayPointInfos = ArrayList<WayPointInfo>()
        ownViewModel.mapCoreManager?.getWayPoints(wayPointInfos, floorName)
        multiFloorDialog.setFloorData(
            propertyId, wayPointInfos, ownViewModel.mapPointList,
            ownViewModel.mapCoreManager?.shootFrameInfoList ?: ArrayList(), floorName
        ).toShow(supportFragmentManager)
        if (ownViewModel.captureMode is ZiyouCaptureMode)
            multiFloorDialog.refreshGroupDataNoPath(ownViewModel.mapPointList)
    }

    /**
     * Runs on the UI thread because callers may be on other threads. Chinese locale: "2" becomes
     * "2" plus the floor unit, and values outside -100..100 leave the label unchanged. Other
     * locales: 1 gives "1st", 12 gives "12th", -2 gives the underground prefix plus "2", and 0 or
     * 150 keep the raw name.
     */
    internal fun changeFloorName(floorName: String) {
        runOnUiThread {
            try {
                val int = Integer.parseInt(floorName)
                if (Locale.getDefault().language == Locale.CHINA.language) {  // For China
                    val floor = getString(R.string.vrkanfang_floor_unit)
                    if (int in -100..100)
                        currentFloorName.set(int.toString() + floor)
                } else {//国外
                    val floorAfter = getString(R.string.vrkanfang_floor_sample_unit_under)
                    currentFloorName.set(
                        when (int) {
                            1 -> "1st"
                            2 -> "2nd"
                            3 -> "3rd"
                            in 4..100 -> int.toString() + "th"
                            in -100..-1 -> floorAfter + abs(int)
                            else -> floorName
                        }
                    )
                }
            } catch (e: NumberFormatException) {
                // non-numeric floor names
                if (floorName.length > 3) {
                    // Non-numeric example: "Garden" becomes "Gar…" at 12sp, while "B1" stays "B1"
                    // at 18sp.
                    currentFloorName.set(floorName.subSequence(0, 3).toString() + "…")
                    mBinding?.captureDrawerMain?.currentFloor?.textSize = 12f
                } else {
                    currentFloorName.set(floorName)
                    mBinding?.captureDrawerMain?.currentFloor?.textSize = 18f
                }
            }
        }
    }

    /**
     * Offers every key of constRoomTypesMap. AddRoomCallback receives the selection.
     */
    private fun showAddRoomDialog() {
        DlgManager.openAddRoomType(
            this, constRoomTypesMap.map { entry -> ItemRoomTypeViewModel(entry.key) }
                .toMutableList(), ParamCommand(AddRoomCallback(this))
        )

    }

    /**
     * Uses the same room list as adding, but RenameRoomAction also gets the floor name and image
     * file of the point to rename.
     */
    internal fun renameRoomDialog(floorName: String, imageFileName: String) {
        DlgManager.openAddRoomType(
            this,
            constRoomTypesMap.map { entry -> ItemRoomTypeViewModel(entry.key) }
                .toMutableList(),
            ParamCommand(RenameRoomAction(this, floorName, imageFileName))
        )
    }

    /**
     * Storage between 1 and 20 percent posts a reminder without blocking the shot. The
     * immediate-shot branch tests the field delayTake, while the timer length uses the parameter.
     * Example: delayTake 6 shows "5" and runs a 6000 ms timer that ticks every 1000 ms.
     */
    internal fun startTakeTimer(delayTake: Int) {
        val storage = ownViewModel.freeStoragePercent
        if (storage in 1..20) { //avoid -1 insufficient storage
            ownViewModel.remindMsgEvent.postValue(Event(3))
        }
        currentRoomName.get()?.let {
            allowTakePhoto.set(false)
            lastRoomName = it
            countDownTV.set((delayTake - 1).toString())
            MediaUtil.speakLocalVoice(15, 0)
            currentCaptureMessage.set("")
            LocationUtil.startLocationListen(this)
            // Location listening starts and the view model gets the room name and its type before
            // any shot, on both the immediate and the timed path.
            ownViewModel.beforeCapture(it, roomMap[it] ?: "default")
            if (this@PropertyCaptureActivity.delayTake == 1) {
                countDownTV.set("")
                ownViewModel.changeShootingStatus(true)
                ownViewModel.toTakePhoto()
            } else {
                countDownTimer = TakeCountDownTimer(delayTake * 1000L, 1000, this, delayTake)
                countDownTimer?.start()
            }
        }
    }

    /**
     * The single button's code 0 finishes the activity, so every caller ends the session after the
     * user confirms.
     */
    private fun showFinishRemindDialog(remind: String) {
        MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON, false).also { dialog ->
            dialog.middleText.set(remind)
            dialog.activeText.set(getString(R.string.app_active_confirm))
            dialog.toShow(
                supportFragmentManager,
                ParamCommand({ if (it.first == 0) finish() })
            )
        }
    }

    /**
     * If decoding fails, BitmapFactory returns null and the method returns, leaving the old bitmap
     * shown and unrecycled. The previous bitmap is recycled only after the view has switched to
     * the new one.
     */
    private fun changeBitmap(uri: String) {
        val bpTem = checkPicBitmap
        checkPicBitmap = BitmapFactory.decodeFile(uri) ?: return
        checkPicBitmap?.let {
            mBinding?.captureDrawerView?.captureCheckVr?.loadImageFromBitmap(it, options)
        }
        bpTem?.recycle()
    }


    override fun onResume() {
        super.onResume()
        if (!::propertyId.isInitialized) {
            PropertyDataUtil.checkPropertyData(propertyId)
            finishCaptureProperty()
            return
        }
        // canResumeMap makes the setup below run on the first resume only. Later resumes return
        // here.
        if (!canResumeMap) return
        KFSensorHelper.getInstance().startSensorListen(this)
        canResumeMap = false
        ownViewModel.initGyrosSensor(sensorManager)
        mBinding?.let {
            if (freeCaptureMode == "false") {
                mapHelper = MapHelper(this, it.gyrosSceneView)
                // Where the map session can't be used, Ziyou mode is chosen for the listed camera
                // networks and Shengli mode for all others. checkPhoneBlock records whether the
                // map session started normally.
                when (mapHelper?.initMapSession()) {
                    MapHelper.MapInitResult.MAP_INIT_NORMAL -> {
                        ownViewModel.captureMode = AoranCaptureMode(ownViewModel, false)
                        putInSp(true, "checkPhoneBlock")
                    }
                    MapHelper.MapInitResult.MAP_CANT_SUPPORT,
                    MapHelper.MapInitResult.MAP_INIT_ERROR -> {
                        if (ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN ||
                            ownViewModel.wifiEnum == WifiEnum.WIFI_PI_X_V2 ||
                            ownViewModel.wifiEnum == WifiEnum.WIFI_123KF_PA_V2 ||
                            ownViewModel.wifiEnum == WifiEnum.WIFI_INSTA_ONE_X2
                        ) {
                            ownViewModel.captureMode = ZiyouCaptureMode(ownViewModel, false)
                            if (it.captureDrawerMain.captureMainKfmap.isGone.not()) {
                                it.captureDrawerMain.captureMainKfmap.hideGyroPointer()
                                it.captureDrawerMain.captureMainKfmap.setBaseViewDataScale(1.0f)
                            }
                        } else {
                            ownViewModel.captureMode = ShengliCaptureMode(ownViewModel, false)
                        }
                        putInSp(false, "checkPhoneBlock")
                    }
                    // Both soft requirements stop setup with a finishing dialog. canResumeMap is
                    // already false, so setup is not retried on a later resume.
                    MapHelper.MapInitResult.MAP_NEED_UPDATE -> {
                        showFinishRemindDialog(getString(R.string.vrkanfang_need_necessary_soft))
                        return
                    }
                    MapHelper.MapInitResult.MAP_NEED_INSTALL -> {
                        showFinishRemindDialog(getString(R.string.vrkanfang_need_necessary_soft))
                        return
                    }
                    else -> {}
                }
            } else {
                ownViewModel.captureMode = ZiyouCaptureMode(ownViewModel, false)
                if (it.captureDrawerMain.captureMainKfmap.isGone.not()) {
                    it.captureDrawerMain.captureMainKfmap.hideGyroPointer()
                    it.captureDrawerMain.captureMainKfmap.setBaseViewDataScale(1.0f)
                }
                putInSp(false, "checkPhoneBlock")
            }

            // The map core manager is created after the capture mode and before init, which
            // registers the events that initVMEvent and initMapTrackEvent observe.
            ownViewModel.mapCoreManager = MapCoreManager(propertyId, it.gyrosSceneView)
            // A failed init validates the property data and ends the session before any event
            // observers are attached.
            if (!ownViewModel.init(
                    propertyId,
                    currentFloorId,
                    phoneBatteryManager.getIntProperty(BATTERY_PROPERTY_CAPACITY).toString()
                )
            ) {
                PropertyDataUtil.checkPropertyData(propertyId)
                finishCaptureProperty()
                return
            }
            initVMEvent()
        }
    }

    /**
     * Setting canPauseMap before super.finish() lets the following onPause and onStop run the full
     * teardown.
     */
    override fun finish() {
        canPauseMap = true
        ThreadPoolUtil.stopTimeExecute()
        super.finish()
    }

    /**
     * Data is generated only when the activity is finishing. Ordinary pauses leave capture state
     * untouched.
     */
    override fun onPause() {
        if (canPauseMap) {
            allowTakePhoto.set(false)
            ownViewModel.captureMode.generateData()
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        GyrosJavaWorker.outputLog(propertyId, 2, "前台运行", "BecomeActive")
    }

    /**
     * Without finish(), this only logs going to the background and keeps camera, sensors and map
     * running. After finish it tears down sensors, voice, camera, map, receiver and view model in
     * that order, then ends the process.
     */
    override fun onStop() {
        if (!canPauseMap) {
            // 后台运行
            GyrosJavaWorker.outputLog(propertyId, 2, "后台运行", "EnterBackground")
            super.onStop()
            return
        }
        ownViewModel.stopGyrosSensor(sensorManager)
        MediaUtil.stopSpeakLocalVoice()
        ownViewModel.releaseCameraResource()
        mapHelper?.destroy()
        try {
            unregisterReceiver(ownViewModel.receiver)
        } catch (e: IllegalArgumentException) {
            // receiver was not registered when setup ended early
        }

        GyrosJavaWorker.outputLog(propertyId, 2, "退出拍摄界面", "ExitCapture")

        ownViewModel.destroy()
        super.onStop()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * The receiver is the view model's own instance and reacts to connectivity and Wi‑Fi state
     * changes. onStop unregisters it.
     */
    private fun registerWifiListener() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(ownViewModel.receiver, filter)
    }


    /**
     * Created in onResume only when freeCaptureMode is "false", and destroyed in onStop.
     */
    internal var mapHelper: MapHelper? = null
    /**
     * true until the first onResume runs setup.
     */
    private var canResumeMap = true


    /**
     * Shared by the gyro sensor start in onResume and the stop in onStop.
     */
    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun getLoadingStyleAndLayout(): Pair<Int, Int>? = null

    /**
     * Back presses are ignored, so the session ends only through paths that call finish(), such as
     * the Complete command or the finishing dialogs.
     */
    override fun onBackPressed() {}
}
