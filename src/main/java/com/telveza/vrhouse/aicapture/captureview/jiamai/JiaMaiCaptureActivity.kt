/*
 * Sets the capture screen up in two stages: after view creation it reads the intent extras, loads
 * the property and registers a network receiver. The first onResume after a successful load then
 * picks the capture mode, creates the map manager, initialises the view model and subscribes to
 * its events. A shot passes through allowTakePhoto, a countdown and checkPicEvent, which either
 * opens the review drawer or records the point at once. Resources are released in onStop only
 * after finish has set canPauseMap.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.OtherBaseActivity
import com.ralmedex.stone.utils.DataBindingConfig
import com.ralmedex.stone.utils.StatusBarUtil
import com.telveza.vrhouse.aicapture.BR
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ShengliCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ZiyouCaptureMode
import com.telveza.vrhouse.aicapture.captureview.ywvr.RemindParamAction
import com.telveza.vrhouse.aicapture.databinding.ActivityJiamaiCaptureBinding
import com.telveza.vrhouse.aicapture.gyrosview.MapHelper
import com.telveza.vrhouse.aicapture.kfaiprocess.MapCoreManager
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast

/**
 * The JiaMai capture screen: rooms are numbered in shooting order, each shot is reviewed in the end
 * drawer and kept or retaken; camera events go to CaptureEventHandler, the delay to ClickTakeDelayAction,
 * the countdown to TakeTimer.
 */
class JiaMaiCaptureActivity : OtherBaseActivity<JiaMaiCaptureViewModel, ActivityJiamaiCaptureBinding>() {
    lateinit var propertyId: String
    private var currentFloorId = ""
    /**
     * Only the exact string "true" opens the review drawer; any other value records each shot
     * without review.
     */
    private var pictureCheck = "true"
    /**
     * Cleared by the first onResume setup so that it runs once; onStop also reads it so it
     * releases only after that setup started.
     */
    private var canResumeMap = true
    /**
     * Set only by finish, so onStop releases resources when the screen closes, not when it is
     * merely hidden.
     */
    private var canPauseMap = false
    /**
     * True only after the property loaded; it gates the onResume setup and unregistering the
     * receiver, which is registered only then.
     */
    private var propertyLoaded = false
    lateinit var mapHelper: MapHelper

    /**
     * One above the shown delay: 6 runs a 6000 ms timer while the counter starts at 5, matching
     * the default "5s".
     */
    var delayTake = 6
    var countDownTimer: CountDownTimer? = null
    /**
     * Set when the camera restarts; the next connect success clears it and presses the shoot
     * button once.
     */
    var autoTakePhoto = false
    val countDownTV = ObservableField("")
    val currentCaptureDelay = ObservableField("5s")
    val currentCaptureMessage = ObservableField("")
    /**
     * Stays false until the camera reports a connection and is cleared as soon as a shot starts,
     * so repeated taps are ignored.
     */
    val allowTakePhoto = ObservableBoolean(false)
    internal val remindParamCommand = ParamCommand<Pair<Int, String>>(RemindParamAction)

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val options = VrPanoramaView.Options().apply { inputType = VrPanoramaView.Options.TYPE_MONO }

    /**
     * Button 0 retries the wifi check; any other button closes the screen.
     */
    private val restartCommand = ParamCommand<Pair<Int, String>> {
        if (it.first == 0) checkWifiConnect() else finish()
    }

    val clickTakeBtn = Command {
        if (!allowTakePhoto.get()) return@Command
        allowTakePhoto.set(false)
        countDownTV.set((delayTake - 1).toString())
        // The room is named by the next number: with 3 rooms recorded it is "4".
        ownViewModel.beforeCapture((ownViewModel.currentProperty.roomSize + 1).toString(), "default")
        countDownTimer = TakeTimer(delayTake * 1000L, 1000L, this, delayTake).start()
    }

    val clickTakeDelay = Command(ClickTakeDelayAction(this))

    val clickConfirmUse = Command {
        ownViewModel.clickRecordPoint(false)
        mBinding?.captureJiamaiLayout?.closeDrawers()
    }

    val clickReCamera = Command {
        ownViewModel.clickObsoletePoint()
        allowTakePhoto.set(true)
        mBinding?.captureJiamaiLayout?.closeDrawers()
    }

    val clickComplete = Command {
        ownViewModel.captureMode.generateData()
        finish()
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_jiamai_capture, BR.vm).addBindingParams(BR.view, this)

    override fun initViewModel(): JiaMaiCaptureViewModel = ViewModelProvider(this).get(JiaMaiCaptureViewModel::class.java)

    /**
     * The local voice is set up before the base setup; the screen stays on and in portrait for the
     * whole session.
     */
    override fun beforeViewCreated() {
        MediaUtil.initLocalVoice()
        super.beforeViewCreated()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setColor(this, Color.BLACK)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The included layouts get the same view and vm variables as the root, so their bindings reach
     * this activity and the view model.
     */
    override fun bindOtherBinding(binding: ActivityJiamaiCaptureBinding) {
        super.bindOtherBinding(binding)
        listOf(binding.captureJiamaiMain, binding.captureJiamaiEdit, binding.captureJiamaiView).forEach {
            it.setVariable(BR.view, this)
            it.setVariable(BR.vm, ownViewModel)
        }
    }

    override fun afterViewCreated() {
        super.afterViewCreated()
        propertyId = intent.getStringExtra("propertyId") ?: ""
        currentFloorId = intent.getStringExtra("floorId") ?: ""
        ownViewModel.userName = intent.getStringExtra("userName") ?: ""
        pictureCheck = intent.getStringExtra("pictureCheck") ?: "true"
        // The drawer can't be swiped open; only checkPicEvent opens it.
        mBinding?.captureJiamaiLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val property = PropertyDataUtil.readProperty(propertyId)
        // With no property the dialog closes the screen and propertyLoaded stays false, so
        // onResume sets nothing up.
        if (property == null) {
            DlgManager.openOneButton(this, getString(R.string.vrkanfang_property_not_exist), ParamCommand { finish() })
            return
        }
        ownViewModel.currentProperty = property
        propertyLoaded = true
        IntentFilter().let {
            it.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            it.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            registerReceiver(ownViewModel.receiver, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the setup only on the first resume after a successful load; later resumes return
        // here.
        if (!canResumeMap || !propertyLoaded) return
        canResumeMap = false
        KFSensorHelper.getInstance().startSensorListen(this)
        ownViewModel.initGyrosSensor(sensorManager)
        val binding = mBinding ?: return
        mapHelper = MapHelper(this, binding.gyrosSceneView)
        // A normal map session means AR tracking. MAP_NEED_UPDATE or MAP_NEED_INSTALL shows a
        // dialog that closes the screen. Otherwise, XiXun camera wifi gets Ziyou mode and any
        // other wifi gets Shengli.
        ownViewModel.captureMode = when (mapHelper.initMapSession()) {
            MapHelper.MapInitResult.MAP_INIT_NORMAL -> AoranCaptureMode(ownViewModel, true)
            MapHelper.MapInitResult.MAP_NEED_UPDATE, MapHelper.MapInitResult.MAP_NEED_INSTALL -> {
                DlgManager.openOneButton(this, getString(R.string.vrkanfang_need_necessary_soft), ParamCommand { finish() })
                // canResumeMap is already false here, so the setup is not retried on a later
                // resume.
                return
            }
            else -> if (ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN) ZiyouCaptureMode(ownViewModel, true) else ShengliCaptureMode(ownViewModel, true)
        }
        // Created before initVMEvent, which subscribes to its track-lost event.
        ownViewModel.mapCoreManager = MapCoreManager(propertyId, binding.gyrosSceneView)
        val battery = (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        ownViewModel.init(propertyId, currentFloorId, battery.toString())
        initVMEvent()
    }

    /**
     * Called once from the onResume setup, so each observer is registered a single time.
     */
    private fun initVMEvent() {
        ownViewModel.remindMsgEvent.observe(this, EventObserver(CaptureEventHandler(this)))
        ownViewModel.connectCameraEvent.observe(this, EventObserver<Boolean> {
            val binding = mBinding ?: return@EventObserver
            val wifiEnum = ownViewModel.wifiEnum
            // Picks the connect call and preview view by ownViewModel.wifiEnum; an unmatched value
            // only shows a message and connects nothing.
            when {
                wifiEnum in WifiUtil.instaArray -> ownViewModel.cameraDelegate?.connectInstaCamera(binding.cameraPreviewInsta)
                wifiEnum in WifiUtil.thetaArray -> ownViewModel.cameraDelegate?.connectThetaCamera(binding.cameraPreviewTheta)
                wifiEnum == WifiEnum.WIFI_XIXUN -> ownViewModel.cameraDelegate?.connectXiXunCamera(this, binding.cameraPreviewXixun)
                wifiEnum == WifiEnum.WIFI_PI_X_V2 || wifiEnum == WifiEnum.WIFI_123KF_PA_V2 -> ownViewModel.cameraDelegate?.connectPiCamera(binding.cameraPreviewPi)
                else -> currentCaptureMessage.set(getString(R.string.vrkanfang_unknown_camera_wifi))
            }
        })
        ownViewModel.cameraConnectSuccessEvent.observe(this, EventObserver<Boolean> {
            allowTakePhoto.set(true)
            currentCaptureMessage.set(getString(R.string.app_now_can_capture))
            // After a camera restart, the reconnect shoots at once, and only once.
            if (autoTakePhoto) {
                autoTakePhoto = false
                clickTakeBtn.execute()
            }
        })
        ownViewModel.showRestartDialogEvent.observe(this, EventObserver<String> {
            // The timer is cancelled but kept; taking photos stays off until a retry from the
            // dialog leads to a new connect success.
            countDownTimer?.cancel()
            allowTakePhoto.set(false)
            ownViewModel.changeShootingStatus(false)
            DlgManager.openRestartCamera(this, getString(R.string.app_camera_disconnect_to_restart), restartCommand)
        })
        ownViewModel.finishRemindEvent.observe(this, EventObserver<Int> {
            DlgManager.openOneButton(this, getString(R.string.vrkanfang_phone_dont_support), ParamCommand { finish() })
        })
        ownViewModel.picDownProgress.observe(this, EventObserver<String> { currentCaptureMessage.set(it) })
        ownViewModel.cameraBatteryEvent.observe(this, EventObserver<Int> {
            mBinding?.captureJiamaiMain?.captureMainKfmap?.postCameraBattery(it)
        })
        ownViewModel.checkPicEvent.observe(this, EventObserver<Boolean> {
            ownViewModel.changeShootingStatus(false)
            currentCaptureMessage.set("")
            allowTakePhoto.set(true)
            if (pictureCheck == "true") {
                // If the image can't be decoded, decodeFile gives null and the drawer opens
                // without the preview.
                BitmapFactory.decodeFile(PropertyDataUtil.getPanoramaImagesPath(propertyId) + ownViewModel.currentPoint.fileName)?.let {
                    mBinding?.captureJiamaiView?.captureCheckVr?.loadImageFromBitmap(it, options)
                }
                mBinding?.captureJiamaiLayout?.openDrawer(GravityCompat.END)
            } else {
                ownViewModel.captureMode.recordPoint()
            }
        })
        ownViewModel.mapCoreManager?.getTrackLostEvent()?.observe(this, EventObserver<Boolean> {
            if (it) ownViewModel.trackLost() else ownViewModel.trackNormal()
        })
    }

    /**
     * On a camera wifi where onlyConnectCamera returns true nothing more happens; otherwise button
     * 0 of the restart dialog calls this again, so the user can retry until connected or close the
     * screen.
     */
    fun checkWifiConnect() {
        val wifiEnum = WifiUtil.checkWifiConnect()
        if (wifiEnum in WifiUtil.cameraArray && ownViewModel.onlyConnectCamera(wifiEnum)) return
        longToast(getString(R.string.app_not_connect_camera), ColorOfViewUnderToast.BLACK, 0.15)
        DlgManager.openRestartCamera(this, getString(R.string.app_connect_before_camera), restartCommand)
    }

    /**
     * Back does nothing; the screen closes only through finish.
     */
    override fun onBackPressed() {
    }

    override fun finish() {
        // Set before super.finish so the onStop that follows releases resources.
        canPauseMap = true
        countDownTimer?.cancel()
        super.finish()
    }

    override fun onStop() {
        // Full release only when finishing, and only if the onResume setup started.
        if (canPauseMap && !canResumeMap) {
            ownViewModel.stopGyrosSensor(sensorManager)
            MediaUtil.stopSpeakLocalVoice()
            ownViewModel.releaseCameraResource()
            mapHelper.destroy()
            ownViewModel.destroy()
        }
        // Unregisters only when the receiver was registered, that is after a successful property
        // load.
        if (canPauseMap && propertyLoaded) {
            unregisterReceiver(ownViewModel.receiver)
        }
        super.onStop()
    }
}
