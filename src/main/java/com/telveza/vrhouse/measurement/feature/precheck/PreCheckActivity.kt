/*
 * Guides the user through a numbered set-up sequence and then opens PropertyCaptureActivity. The
 * view model's uiStatus holds the current step. nextAction, the photo-check callback and
 * actionToActivity move it forward and call uiChange, which draws each step on the UI thread and
 * can chain straight into the next step. A gyroscope listener keeps motionState up to date, so
 * step 4 can skip the tripod prompt once the phone has been still long enough. Before capture
 * starts, actionToActivity requires a camera Wi-Fi connection and rejects camera names that appear
 * on a blocked list.
 */
package com.telveza.vrhouse.measurement.feature.precheck

import com.telveza.vrhouse.measurement.data.KFConstants
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import android.provider.Settings
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.ActPrecheckBinding
import com.telveza.vrhouse.measurement.feature.dialog.wifi.WifiAutoConnectDialog
import com.telveza.vrhouse.measurement.utils.PhoneCameraHelper
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.showText
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.getIntInSp
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.putInSp
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

/**
 * Implements SensorEventListener so that it can receive gyroscope events itself. It registers in
 * initSensor and unregisters either just before launching capture or in onDestroy.
 */
@AndroidEntryPoint(BaseActivity::class)
class PreCheckActivity : Hilt_PreCheckActivity<ActPrecheckBinding, PreCheckViewModel>(), SensorEventListener {
    /**
     * Starts as RUNNING (see motionState) and becomes STATIC only after every gyroscope axis has
     * stayed within motionThreshold for runLimit milliseconds.
     */
    enum class MotionState {
        STATIC, RUNNING
    }

    /**
     * Filled from intent extras in afterViews, with an empty string when an extra is missing.
     * exitAction and the launch extras read these, so they must not be used before afterViews
     * runs.
     */
    private lateinit var houseId: String
    private lateinit var floorId: String
    private lateinit var layout: String

    var phoneCameraHelper: PhoneCameraHelper? = null
    /**
     * Written only by callback. When first is 0, step 5 shows the photo whose location is in
     * second; any other value goes on to actionToActivity. While this is null, step 5 does
     * nothing.
     */
    var cameraCheckResult: Pair<Int, String>? = null
    /**
     * Width of tvContent in pixels, recorded when step 2 is drawn. Step 6 uses it to scale its
     * text, and a value of 0 turns that scaling off.
     */
    var contentWidth = 0

    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * Becomes true on the first call that gets past the Wi-Fi and camera-brand checks, so capture
     * is launched at most once.
     */
    private var alTurn = false
    /**
     * elapsedRealtime of the last over-threshold reading. 0 means no sensor event has arrived yet,
     * and onSensorChanged seeds it on the first event.
     */
    private var runTimestamp: Long = 0
    /**
     * Compared against the absolute value of each gyroscope axis, which Android reports in radians
     * per second.
     */
    private val motionThreshold = 0.5f
    var motionState = MotionState.RUNNING
    /**
     * Milliseconds without over-threshold motion that must pass before the phone counts as STATIC.
     */
    private var runLimit = 3000
    private var ssid = ""
    private var pass = ""
    /**
     * Makes sure the Wi-Fi dialog opens only once. Later calls while still disconnected return
     * without doing anything.
     */
    private var skipWifiOpen = false

    /**
     * Advances one step. At step 4, when the "checkPhoneBlock" preference is false, it skips the
     * photo check and goes straight to the launch path. Otherwise it increments uiStatus and draws
     * the new value, so from step 4 it moves to 5.
     */
    val nextAction = Command {
        viewModel?.uiStatus?.let { uiStatus ->
            if (uiStatus.get() == 4 && !"checkPhoneBlock".getBooleanInSp(true)) {
                actionToActivity()
            } else {
                uiStatus.set(uiStatus.get() + 1)
                uiChange(uiStatus.get())
            }

        }
    }

    /**
     * Opens the system Wi-Fi settings. When the user comes back, onResume recomputes
     * alConnectWifi.
     */
    val gotoSettingAction = Command {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Before closing, removes the stored property for houseId when it has no rooms, handing its
     * packageId to deleteKFPropertyIfNoPhoto. The camera-limit dialog also calls this.
     */
    val exitAction = Command {
        val pro = PropertyDataUtil.getDBPropertyById(houseId)
        if (pro != null && pro.roomNum <= 0) {
            PropertyDataUtil.deleteKFPropertyIfNoPhoto(pro.packageId)
        }
        finish()
    }

    /**
     * Starts another photo capture. Its result comes back through callback.
     */
    val reAction = Command {
        phoneCameraHelper?.startTake()
    }

    /**
     * Goes to the launch path from any step. actionToActivity first redirects through step 7 when
     * uiStatus is not already 7.
     */
    val skipPhotoCheck = Command {
        actionToActivity()
    }


    val skipAction = Command {
    }


    /**
     * Receives the photo-check result from PhoneCameraHelper, stores it, and draws step 5, which
     * then chooses between showing the photo and launching capture.
     */
    private val callback = ParamCommand<Pair<Int, String>> { data ->
        println("takePhotoCommand result : $data")
        cameraCheckResult = data
        uiChange(5)
    }

    override fun beforeViews() {
        // Prepares the local voice prompts before the base class builds views, because later steps
        // call speakLocalVoice.
        MediaUtil.initLocalVoice()
        super.beforeViews()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on the IO scope whether the current SSID is in WifiUtil.cameraArray. This keeps
        // the view model's Wi-Fi flag current after the user returns from settings.
        ioScope.launch {
            viewModel?.alConnectWifi?.set(
                WifiUtil.cameraArray.contains(
                    WifiUtil.checkWifiConnect()
                )
            )
        }
    }

    override fun onDestroy() {
        // Stops gyroscope updates when the screen goes away. The launch path also unregisters
        // earlier.
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Binds the layout and view model, reads the extras, starts the sensor and the optional Wi-Fi
     * connection, then picks the first step. The order matters: houseId must be set before
     * initSensor and PhoneCameraHelper use it.
     */
    override fun afterViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_precheck)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[PreCheckViewModel::class.java]
        try {
            // The binding setters are looked up by name through reflection. Any exception is
            // ignored, so a layout that lacks one of the variables still loads.
            ActPrecheckBinding::class.java.getMethod("setView", javaClass)
                .invoke(binding, this@PreCheckActivity)
        } catch (ignored: Exception) {
        }
        try {
            ActPrecheckBinding::class.java.getMethod("setViewModel", PreCheckViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (ignored: Exception) {
        }
        binding?.lifecycleOwner = this
        viewModel?.alConnectWifi?.set(
            WifiUtil.cameraArray.contains(
                WifiUtil.checkWifiConnect()
            )
        )

        houseId = intent.getStringExtra("houseId") ?: ""
        floorId = intent.getStringExtra("floorId") ?: ""
        layout = intent.getStringExtra("layout") ?: ""

        initSensor()
        // The helper gets callback, which is the only place cameraCheckResult is written.
        phoneCameraHelper = PhoneCameraHelper(this@PreCheckActivity, houseId, callback)


        ssid = intent.getStringExtra("ssid") ?: ""
        pass = intent.getStringExtra("pass") ?: ""
        logd("ssid=$ssid")
        // Runs only when a non-blank "ssid" extra was passed.
        connectWifi()

        // The first pre-check ever starts at step 1 and stores 1, so every later visit starts at
        // step 2.
        KFConstants.preCheckCount.getIntInSp().let { preCheckCount ->
            if (preCheckCount < 1) {
                viewModel?.uiStatus?.set(1)
                uiChange(1)
                1.putInSp(KFConstants.preCheckCount)
            } else {
                // Sets step 2 through ioRun. uiChange moves the drawing itself onto the UI thread.
                ioRun {
                    viewModel?.uiStatus?.set(2)
                    uiChange(2)
                }
            }
        }

        binding?.vvShow?.apply {
            // Mutes the video at every prepare.
            setOnPreparedListener { mp ->
                mp.setVolume(0f, 0f)
            }
            // Switches between two states each time playback ends. From visible (alpha 1) it hides
            // the video and shows the text and Next button. From hidden it makes the video visible
            // again and reloads a fixed resource URI.
            setOnCompletionListener {
                when (binding?.vvShow?.alpha == 1f) {
                    true -> {
                        binding?.tvContent?.isVisible = true
                        binding?.btnNext?.isVisible = true
                        binding?.vvShow?.alpha = 0f
                    }
                    false -> {
                        binding?.vvShow?.alpha = 1f
                        viewModel?.uri?.set("android.resource://$packageName/2131755008")
                    }
                }
            }
        }

    }

    private fun initSensor() {
        // Without a gyroscope, only a log entry is written and motionState stays RUNNING. As a
        // result, step 4 always shows its prompt and the launch path logs PhoneNotOnTripod.
        val gyroscopeSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) //陀螺仪
        if (gyroscopeSensor == null) {
            AICaptureSDK.outputLog(houseId, 2, "手机不支持陀螺仪", "Move in shooting")
        } else {
            sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * First drops the current connection through WifiAutoConnectDialog.disconnect, then asks
     * WifiUtils to join ssid/pass within 15 000 ms. Success and failure are only logged; nothing
     * waits on the result.
     */
    private fun connectWifi() {
        if (ssid.isBlank()) {
            return
        }
        WifiAutoConnectDialog.disconnect(this)
        WifiUtils.withContext(this)
            .connectWith(ssid, pass)
            .setTimeout(15000)
            .onConnectionResult(object : ConnectionSuccessListener {
                override fun success() {
                    logd("2333 connectWifi success")
                }

                override fun failed(errorCode: ConnectionErrorCode) {
                    loge("2333 ssid=$ssid errorCode=$errorCode")
                }
            }).start()
    }

    /**
     * Final gate before capture, called many times from different steps. The first call from any
     * other step redirects to step 7, and step 7 calls back here. On the second pass it requires
     * camera Wi-Fi, then rejects blocked camera names, then launches once.
     */
    fun actionToActivity() {

        // Counts as connected only when the current SSID appears in WifiUtil.cameraArray.
        val connected = WifiUtil.cameraArray.contains(WifiUtil.checkWifiConnect())
        viewModel?.alConnectWifi?.set(connected)
        if (viewModel?.uiStatus?.get() != 7) {
            uiChange(7)
            return
        } else {
            // When not connected, shows the Wi-Fi dialog once. Its command calls this method again
            // so the checks run a second time after the user acts.
            if (!connected) {
                if (skipWifiOpen) {
                    return
                }
                skipWifiOpen = true
                WifiAutoConnectDialog.openWifiDlg(
                    this@PreCheckActivity,
                    false,
                    ParamCommand {
                        actionToActivity()
                    },
                    true
                )
                return
            } else {


                // Builds a comma-separated list of camera names whose Wi-Fi is blocked: three
                // built-in names plus userLimitCameraBrand. The trailing comma produces empty
                // items, which the check below skips.
                var permissions =
                    "ONE X2,ONE RS,X3 ," + (User.currentUser.userConfig.userLimitCameraBrand ?: "")
                if (User.currentUser.userConfig.userOnlyUseCameraBrand?.isNotBlank() == true) {
                    // Removes each allowed brand together with its following comma. "X3" is
                    // matched as "X3 " because that is how it appears in the list. For example,
                    // allowing "X3" leaves "ONE X2,ONE RS," followed by the user's limit list.
                    User.currentUser.userConfig.userOnlyUseCameraBrand?.split(",")?.forEach {
                        permissions = permissions.replace(
                            (if (it == "X3") {
                                "X3 "
                            } else it) + ",", ""
                        )
                    }
                }


                if (permissions.isNotBlank()) {
                    val name = WifiUtil.getWifiName()
                    permissions.split(",").forEach {
                        // "ONE X" gets a trailing space so it matches only that exact name in the
                        // Wi-Fi name, not "ONE X2".
                        val realName = if (it == "ONE X") {
                            "ONE X "
                        } else it
                        // If any blocked name appears in the current Wi-Fi name, shows a
                        // one-button dialog whose button runs exitAction, and stops here.
                        if (realName.isNotBlank() && name.contains(realName)) {
                            val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON, false)
                            dialog.activeText.set(UIUtils.getString(R.string.app_active_confirm))
                            dialog.title.set(UIUtils.getString(R.string.app_camera_limit_error))
                            dialog.toShow(supportFragmentManager,
                                ParamCommand<Pair<Int, String>> {
                                    exitAction.execute()
                                })
                            return
                        }
                    }
                }





                // The launch steps below run at most once, even if several paths call this again.
                if (alTurn) {
                    return
                }
                MediaUtil.stopSpeakLocalVoice()
                alTurn = true

                // Logs only. Launch still goes ahead when the phone is not still.
                if (motionState == MotionState.RUNNING) {
                    AICaptureSDK.outputLog(houseId, 2, "PhoneNotOnTripod", "PhoneNotOnTripod")
                }
                // Motion is no longer needed once capture is handed off.
                sensorManager.unregisterListener(this)

                // Sends empty strings when the user has no room names or does not need to bind a
                // camera.
                val roomTypesJson =
                    if (User.currentUser.userConfig.configRoomNames != null) Gson().toJson(User.currentUser.userConfig.configRoomNames) else ""
                val userBoundCameraList =
                    if (User.currentUser.userConfig.userNeedBindCamera) Gson().toJson(User.currentUser.userConfig.cameraBoundList) else ""
                val bundleData = arrayOf(
                    Pair("propertyId", houseId),
                    Pair("floorId", floorId),
                    Pair("layout", layout),
                    Pair("userName", User.currentUser.userName),
                    Pair("roomTypesJson", roomTypesJson),
                    Pair("pictureCheck", KFConstants.checkPic.getBooleanInSp(true).toString()),
                    Pair("supportExtraPhoto", (User.currentUser.userConfig.configExtraNames != null).toString()),
                    Pair("userBoundCameraList", userBoundCameraList),
                    Pair("isMultiFloor", "true"), // 控制是不是支持多楼层分段抓夹
                    Pair("zeroCaptureMode", "${User.currentUser.userConfig.zeroCaptureMode}"),
                    Pair("freeCaptureMode", "${User.currentUser.userConfig.freeCaptureMode}"),
                    Pair("noRoomName", "${User.currentUser.userConfig.noRoomName}"),
                    Pair("enableCaptureRequest", "${User.currentUser.userConfig.enableAppRequirements}"),
                )
                val intent = Intent(this@PreCheckActivity, PropertyCaptureActivity::class.java)
                // Every value is passed as a String extra, including the booleans.
                for (pair in bundleData) {
                    logd("123KF -> pairKey : ${pair.first} pair value: ${pair.second}")
                    intent.putExtra(pair.first, pair.second)
                }
                startActivity(intent)
                // Closes this screen so that Back from capture does not return to the pre-check.
                finish()
            }
        }

    }

    /** A step's text at size sp with lines of lineHeight sp. */
    private fun showText(tv: TextView, text: String, size: Float, lineHeight: Float) {
        tv.textSize = size
        // Line height is given in sp and converted to pixels. For example, 32 sp at a
        // scaledDensity of 2.0 sets a line height of 64 px.
        TextViewCompat.setLineHeight(tv, (lineHeight * resources.displayMetrics.scaledDensity).toInt())
        tv.showText(text, null)
    }

    /**
     * Draws one step. Because runOnUiThread runs at once when already on the UI thread, a step
     * that sets uiStatus and calls uiChange again (3, 4, 5, 7) moves into the next step within the
     * same call.
     */
    fun uiChange(status: Int) {
        runOnUiThread {
            binding?.let {
                when (status) {
                    1 -> {
                        showText(it.tvContent, getString(R.string.app_install_guide_1), 24f, 32f)
                        it.btnNext.text = getString(R.string.app_next_step)
                        // Waits 500 ms and then plays the voice and video only if the user is
                        // still on step 1.
                        it.vvShow.postDelayed({
                            if (viewModel?.uiStatus?.get() == 1) {
                                MediaUtil.speakLocalVoice(5, 0)
                                viewModel?.uri?.set("android.resource://$packageName/2131755010")
                            }
                        }, 500)

                    }
                    2 -> {
                        showText(it.tvContent, getString(R.string.app_install_guide_2), 24f, 32f)

                        MediaUtil.speakLocalVoice(6, 0)
                        viewModel?.uri?.set("android.resource://$packageName/2131755008")
                        // Read here because tvContent has its step-2 text and is usually laid out
                        // by now. Step 6 relies on this value.
                        contentWidth = it.tvContent.width
                    }
                    3 -> {
                        // Step 3 has no screen of its own and passes straight to step 4.
                        viewModel?.uiStatus?.set(4)
                        uiChange(4)
                    }
                    4 -> {
                        // A phone already still skips the tripod prompt. It goes to the photo
                        // check when "checkPhoneBlock" is true, otherwise straight to launch.
                        if (motionState == MotionState.STATIC) {
                            if ("checkPhoneBlock".getBooleanInSp(true)) {
                                viewModel?.uiStatus?.set(5)
                                uiChange(5)
                            } else
                                actionToActivity()
                            return@runOnUiThread
                        }
                        viewModel?.uri?.set("android.resource://$packageName/2131755008")
                        showText(it.tvContent, getString(R.string.app_install_guide_6), 24f, 32f)
                        MediaUtil.speakLocalVoice(11, 0)
                        it.btnNext.text = getString(R.string.app_install_guide_done)
                    }
                    5 -> {
                        // Does nothing until callback has stored a result. A non-zero first value
                        // means launch without showing the photo.
                        cameraCheckResult?.let { check ->
                            if (check.first == 0) {
                                binding?.ivShow?.let { photo ->
                                    viewModel?.uiStatus?.set(6)
                                    uiChange(6)
                                    photo.isVisible = true
                                    Glide.with(photo).load(check.second).into(photo)
                                }
                            } else {
                                actionToActivity()
                            }
                        }
                    }
                    6 -> {
                        logd("cameraCheckResult=$cameraCheckResult")
                        viewModel?.uri?.set("android.resource://$packageName/2131755009")
                        // Posted so the view has been laid out and left/width are real values. The
                        // horizontal bias is 0.33 when the view's left edge is at or beyond half
                        // its own width, and 0 otherwise.
                        it.stvCameraBlocked.post {
                            when (it.stvCameraBlocked.left >= it.stvCameraBlocked.width / 2) {
                                true -> it.clContainerLeft.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    horizontalBias = 0.33f
                                }
                                false -> it.clContainerLeft.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    horizontalBias = 0f
                                }
                            }
                        }

                        val spanText = SpannableStringBuilder()
                        spanText.append(getString(R.string.app_install_guide_5))
                        val clickSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                binding?.stvCameraBlocked?.let { stv ->
                                    stv.callOnClick()
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                        }

                        // Hides the video area while the photo result is on screen.
                        it.vvContainer.alpha = 0f

                        // Shrink the text when the reference line is wider than the content area
                        val size = when {
                            // Scales the whole text by contentWidth / desiredWidth when the
                            // reference string is wider than contentWidth. For example, with 600
                            // px available and 800 px needed, the scale is 0.75.
                            Locale.getDefault().language == Locale.CHINESE.getLanguage() -> {
                                val desiredWidth = Layout.getDesiredWidth(getString(R.string.app_install_guide_5part_5), it.tvContentLeft.paint)

                                when {
                                    contentWidth != 0 && desiredWidth > contentWidth -> contentWidth / desiredWidth
                                    else -> null
                                }
                            }
                            else -> {
                                // For other languages the same ratio is multiplied by 3/2, so 600
                                // px available and 800 px needed gives 1.125. The scale can
                                // therefore be above 1.
                                val desiredWidth = Layout.getDesiredWidth(getString(R.string.app_install_guide_5part_5), it.tvContentLeft.paint)

                                when {
                                    contentWidth != 0 && desiredWidth > contentWidth -> contentWidth / desiredWidth * 3 / 2
                                    else -> null
                                }
                            }
                        }
                        size?.let { relativeSize ->
                            spanText.setSpan(RelativeSizeSpan(relativeSize), 0, spanText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }

                        // Makes the text from the first '(' through the matching ')' clickable and
                        // green. The click forwards to stvCameraBlocked. The span is set only when
                        // '(' exists and is not the first character.
                        val clickableText = spanText.indexOf('(')
                        val end = spanText.indexOf(')') + 1
                        if (clickableText > 0) {
                            spanText.setSpan(clickSpan, clickableText, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                            spanText.setSpan(ForegroundColorSpan(getColor(R.color.green_light)), clickableText, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }


                        binding?.tvContentLeft?.text = spanText
                        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                        binding?.tvContentLeft?.movementMethod = LinkMovementMethod.getInstance()
                        MediaUtil.speakLocalVoice(12, 0)

                    }
                    // Sets the title and marks step 7 before calling actionToActivity, so that
                    // call takes the Wi-Fi and brand-check path instead of redirecting again.
                    7 -> {
                        it.tvBarTitle?.let { bar ->
                            bar.text = UIUtils.getString(R.string.app_connect_camera_wifi)
                        }
                        viewModel?.uiStatus?.set(7)
                        actionToActivity()
                    }
                }
            }
        }
    }

    /**
     * --------------------------------------------------------- 陀螺仪 用来检验手机是否是运动状态 ---------------------------------------------------------
     */

    /**
     * 传感器检测到所运动
     *
     * @param sensorEvent 参数
     */
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // The first event starts the stillness timer, so STATIC cannot be reached until runLimit
        // ms after the sensor starts reporting.
        if (runTimestamp == 0L) {
            runTimestamp = SystemClock.elapsedRealtime()
        }
        if (sensorEvent?.sensor == null) {
            return
        }
        val mSensor = sensorEvent.sensor
        if (mSensor.type == Sensor.TYPE_GYROSCOPE) {
            val motion = toNedFrame(sensorEvent.values)
            // Any axis above the threshold restarts the timer. Otherwise the phone becomes STATIC
            // once runLimit ms have passed since the last motion. For example, with motion at 1
            // 000 ms, it becomes STATIC on the first event after 4 000 ms.
            if (abs(motion[0]) > motionThreshold || abs(motion[1]) > motionThreshold || abs(motion[2]) > motionThreshold) {
                motionState = MotionState.RUNNING
                runTimestamp = SystemClock.elapsedRealtime()
            } else if (SystemClock.elapsedRealtime() > runTimestamp + runLimit) {
                // 判定手机是静止状态
                motionState = MotionState.STATIC
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}
    /**
     * Swaps x and y and negates z into a new array. Only absolute values are compared afterwards,
     * so this remapping does not change the threshold result.
     */
    @Synchronized
    private fun toNedFrame(data: FloatArray): FloatArray {
        val motion = FloatArray(data.size)
        // change to North East Down(NED) frame which is immovable with respect to ground
        motion[0] = data[1]
        motion[1] = data[0]
        motion[2] = -data[2]
        // Returns a copy of the new array, so callers never share motion with this method.
        return motion.clone()
    }
}
