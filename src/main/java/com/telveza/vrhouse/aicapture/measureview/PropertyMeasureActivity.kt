package com.telveza.vrhouse.aicapture.measureview

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.aicapture.BR
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ActivityPropertyMeasureBinding
import com.telveza.vrhouse.aicapture.gyrosview.MapHelper
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.OtherBaseActivity
import com.ralmedex.stone.utils.DataBindingConfig
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.StatusBarUtil
import com.ralmedex.stone.utils.logd
import java.io.File

class PropertyMeasureActivity : OtherBaseActivity<PropertyMeasureViewModel, ActivityPropertyMeasureBinding>() {
    private lateinit var mapHelper: MapHelper
    /**
     * Set true on the first tracking-lost report and cleared when tracking returns or the plan
     * closes; the delayed check in initVMEvent shows the error only if it is still true three
     * seconds later.
     */
    var remindRestartDelay = false

    var titleText = ObservableField("")
    var arRemindText = ObservableField("")
    /**
     * Makes onResume build MapHelper, ARMeasureManager and the observers on the first resume only,
     * so later resumes do not create a second session or duplicate observers.
     */
    private var canResumeMap = true
    /**
     * 0 hides the guide and 1 to 4 are guide pages; a fresh install starts on page 1 until
     * nextGuideAction stores "guided".
     */
    var uiGuideStatus = ObservableInt(if (SPUtil.getBoolean("guided", false)) 0 else 1)

    private val vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    private val textToSpeech: TextToSpeech by lazy {
        // The init callback ignores the engine status.
        TextToSpeech(this) {
        }
    }

    /**
     * Created once and reused, so the isShowing check in dialogKeyDownListener refers to this same
     * instance.
     */
    private val remindCloseDialog by lazy {
        MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON, false).apply {
            middleText.set(this@PropertyMeasureActivity.getString(R.string.app_close_start_point))
            activeText.set(this@PropertyMeasureActivity.getString(R.string.app_active_confirm))
            inactiveText.set(this@PropertyMeasureActivity.getString(R.string.app_dont_close))
            keyDownListener = dialogKeyDownListener
        }
    }

    /**
     * On result 0 the last point is removed before closeFloorPlanData runs, so the polygon closes
     * on the remaining points; any other result leaves the points untouched.
     */
    private val closeCommand by lazy {
        ParamCommand<Pair<Int, String>> {
            if (it.first == 0) {
                mBinding?.measureMapView?.measureBaseView?.floorPlanPoints?.removeLast()
                //重新闭合和画面
                mBinding?.measureMapView?.closeFloorPlanData()
            }
        }
    }

    /**
     * onBackPressed does nothing, so this confirmation dialog is the only back route in this
     * class; confirming calls finish and its folder cleanup.
     */
    val backAction = Command {
        MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON, false).apply {
            middleText.set(this@PropertyMeasureActivity.getString(R.string.app_abandon_measure))
            activeText.set(this@PropertyMeasureActivity.getString(R.string.app_active_confirm))
            inactiveText.set(this@PropertyMeasureActivity.getString(R.string.app_cancel))
            toShow(supportFragmentManager, ParamCommand<Pair<Int, String>> {
                if (it.first == 0) {
                    finish()
                }
            })
        }
    }

    val clickReStart = Command {
        finish()
    }

    /**
     * Steps 1→2→3→4; from page 4 the next value is 5, which exceeds 4, so it becomes 0 and
     * "guided" is saved, and the guide is skipped on later launches.
     */
    val nextGuideAction = Command {
        var pageNum = uiGuideStatus.get() + 1
        if (pageNum > 4) {
            pageNum = 0
            SPUtil.putBoolean("guided", true)
        }
        uiGuideStatus.set(pageNum)
    }

    /**
     * Three outcomes: an already closed plan uploads at once; with no points list it finishes;
     * fewer than 3 points only shows a toast. For example, with 3 points a dialog appears, and
     * confirming closes and then uploads.
     */
    val clickComplete = Command {
        val alreadyClose = mBinding?.measureMapView?.alreadyClose == true
        if (alreadyClose) {
            finishCaptureProperty()
        } else {
            val floorPlanPoints = mBinding?.measureMapView?.measureBaseView?.floorPlanPoints
            if (floorPlanPoints == null) {
                finish()
                return@Command
            }
            val roomNum = floorPlanPoints.size
            if (roomNum < 3) {
                val closeHint = getString(R.string.app_cant_close)
                closeHint.longToast()
                return@Command
            }
            val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON, false).apply {
                middleText.set(this@PropertyMeasureActivity.getString(R.string.app_close_to_upload))
                activeText.set(this@PropertyMeasureActivity.getString(R.string.app_active_confirm))
                inactiveText.set(this@PropertyMeasureActivity.getString(R.string.app_cancel))
            }
            dialog.toShow(supportFragmentManager, ParamCommand<Pair<Int, String>> {
                if (it.first == 0) {
                    mBinding?.measureMapView?.closeFloorPlanData()
                    finishCaptureProperty()
                }
            })
        }
    }

    /**
     * Presses within 500 ms of the last added point are ignored. For example, with pointAddTime
     * 10000 a press at 10300 gives 300, which is not over 500, so nothing happens. Returning true
     * makes the dialog consume every key, back included.
     */
    val dialogKeyDownListener: DialogInterface.OnKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        val now = System.currentTimeMillis()
        val pointAddTime = mBinding?.measureMapView?.pointAddTime ?: 0L
        if (now - pointAddTime > 500) {
            if (remindCloseDialog.isShowing) {
                addPoint(keyCode)
            }
        }
        true
    }

    /**
     * The guide include gets its own view and vm bindings because the root config only binds the
     * outer layout.
     */
    override fun bindOtherBinding(binding: ActivityPropertyMeasureBinding) {
        super.bindOtherBinding(binding)
        binding.layoutGuide.view = this
        binding.layoutGuide.vm = getOwnViewModel()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_property_measure, BR.vm)
            .addBindingParams(BR.view, this)
    }

    override fun initViewModel(): PropertyMeasureViewModel {
        return ViewModelProvider(this).get(PropertyMeasureViewModel::class.java)
    }

    override fun beforeViewCreated() {
        super.beforeViewCreated()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setColor(this, Color.BLACK)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun afterViewCreated() {
        super.afterViewCreated()
        // A missing extra becomes an empty id, which is then used for the data paths in finish.
        getOwnViewModel().propertyId = intent.getStringExtra("propertyId") ?: ""
        titleText.set(intent.getStringExtra("roomName") ?: "")
        // A blank utterance is queued with QUEUE_FLUSH, so nothing audible is spoken.
        textToSpeech.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onResume() {
        super.onResume()
        if (canResumeMap) {
            canResumeMap = false
            mBinding?.apply {
                val mapAR = measureSceneView
                mapHelper = MapHelper(this@PropertyMeasureActivity, mapAR)
                // initMapSession runs before any sensors start; only MAP_INIT_NORMAL goes on to
                // start sensor listening and resume the map.
                val result = mapHelper.initMapSession()
                when (result) {
                    MapHelper.MapInitResult.MAP_INIT_NORMAL -> {
                        KFSensorHelper.getInstance().startSensorListen(this@PropertyMeasureActivity)
                        mapHelper.requireResume()
                    }
                    MapHelper.MapInitResult.MAP_CANT_SUPPORT, MapHelper.MapInitResult.MAP_INIT_ERROR -> {
                        showFinishRemindDialog(getString(R.string.app_cant_support_ar))
                        // Returning here skips ARMeasureManager creation and initVMEvent; the
                        // one-button dialog then finishes the activity.
                        return
                    }
                    MapHelper.MapInitResult.MAP_NEED_UPDATE, MapHelper.MapInitResult.MAP_NEED_INSTALL -> {
                        showFinishRemindDialog(getString(R.string.vrkanfang_need_necessary_soft))
                        return
                    }
                }
                // Built after the session exists, since it takes the same scene view and the
                // property id set in afterViewCreated.
                getOwnViewModel().arMeasureManager = ARMeasureManager(getOwnViewModel().propertyId, mapAR)
                initVMEvent()
            }
        }
    }

    private fun initVMEvent() {
        getOwnViewModel().trackInfoUpdateEvent.observe(this, EventObserver {
            mBinding?.apply {
                measureMapView.updateTrackInfo(it)
            }
        })
        val arMeasureManager = getOwnViewModel().arMeasureManager
        // Codes 0, 2, 3, 4 and 5 map to hint text, and 0 clears it; any other code leaves the
        // current hint shown.
        arMeasureManager?.trackFailEvent?.observe(this, EventObserver {
            when (it) {
                0 -> {
                    arRemindText.set("")
                }
                2 -> {
                    arRemindText.set(getString(R.string.vrkanfang_dont_move_fast))
                }
                3 -> {
                    arRemindText.set(getString(R.string.vrkanfang_lens_sample))
                }
                4 -> {
                    arRemindText.set(getString(R.string.vrkanfang_open_light))
                }
                5 -> {
                    arRemindText.set(getString(R.string.vrkanfang_close_other_app))
                }
            }
        })
        arMeasureManager?.trackLostEvent?.observe(this, EventObserver {
            if (it) {
                if (!remindRestartDelay) {
                    remindRestartDelay = true
                    // Only the first lost report in a streak schedules this check; repeated lost
                    // reports while the flag is set schedule nothing more.
                    mBinding?.measureMapView?.postDelayed({
                        if (remindRestartDelay) {
                            // A null manager or a null makeSureLost still counts as lost here,
                            // because only an explicit false suppresses the error.
                            if (getOwnViewModel().arMeasureManager?.makeSureLost != false) {
                                mBinding?.propertyMeasureError?.isGone = false
                                textToSpeech.speak(getString(R.string.app_phone_measure_error), TextToSpeech.QUEUE_FLUSH, null, null)
                            }
                        }
                    }, 3000)
                }
            } else {
                remindRestartDelay = false
            }
        })
        mBinding?.measureMapView?.remindCloseListener?.observe(this, EventObserver {
            textToSpeech.speak(getString(R.string.app_close_start_point), TextToSpeech.QUEUE_FLUSH, null, null)
            // The same lazy dialog is shown with closeCommand, which decides whether the last
            // point is dropped before closing.
            remindCloseDialog.toShow(supportFragmentManager, closeCommand)
        })
        mBinding?.measureMapView?.alreadyCloseListener?.observe(this, EventObserver {
            // Once the polygon is closed, the view model stops state checks and any pending
            // lost-tracking error is cancelled by clearing the flag.
            getOwnViewModel().needCheckState = it.not()
            if (it) {
                if (remindRestartDelay) {
                    remindRestartDelay = false
                }
            }
        })
        // Work starts only after every observer is registered, so early events are not missed.
        getOwnViewModel().startWork()
        mBinding?.measureMapView?.let { mapView ->
            mapView.postDelayed({
                // Point adding stays disabled for the first 2000 ms after setup, so key presses
                // before then go to addPoint but are refused by the map view.
                mapView.canAddPoint = true
            }, 2000)
        }
    }

    /**
     * The upload link is opened only when floor plan data was written; on failure a dialog offers
     * a finish, which then removes the folder because the data file is missing.
     */
    internal fun finishCaptureProperty() {
        val generate = generateFloorPlanData()
        if (generate) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Both placeholders are filled with Uri.encode values, so spaces or & in a room name
            // cannot break the query string.
            val data = "kf://decorate/uploading?propertyId={propertyId}&mode=PhoneAR&roomName={roomName}"
                .replace("{propertyId}", Uri.encode(getOwnViewModel().propertyId))
                .replace("{roomName}", Uri.encode(titleText.get() ?: ""))
            intent.data = Uri.parse(data)
            logd("02debug url=$data")
            startActivity(intent)
            finish()
        } else {
            showFinishRemindDialog(getString(R.string.app_create_plan_error))
        }
    }

    /**
     * Deletes the property folder only when no floor plan data file exists; File.delete removes
     * only an empty directory and returns false otherwise.
     */
    override fun finish() {
        val floorPlanDataPath = PropertyDataUtil.getFloorPlanDataPath(getOwnViewModel().propertyId)
        if (!File(floorPlanDataPath).exists()) {
            val propertyPath = PropertyDataUtil.getPropertyPath(getOwnViewModel().propertyId)
            File(propertyPath).delete()
        }
        super.finish()
    }

    private fun generateFloorPlanData(): Boolean {
        return getOwnViewModel().generateFloorPlanData(
            mBinding?.measureMapView?.measureBaseView?.floorPlanPoints ?: return false,
            titleText.get() ?: ""
        )
    }

    private fun showFinishRemindDialog(content: String) {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON, false).apply {
            middleText.set(content)
            activeText.set(this@PropertyMeasureActivity.getString(R.string.app_active_confirm))
        }
        dialog.toShow(supportFragmentManager, ParamCommand<Pair<Int, String>> {
            if (it.first == 0) {
                finish()
            }
        })
    }

    /**
     * Stops the sensor listening started in onResume and releases the map session and the speech
     * engine before the base class cleanup.
     */
    override fun onDestroy() {
        ThreadPoolUtil.stopTimeExecute()
        KFSensorHelper.getInstance().stopSensorListen()
        mapHelper.destroy()
        textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // do nothing
    }

    /**
     * Only the volume keys are claimed; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val handle = addPoint(keyCode)
        return if (handle) {
            handle
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Success gives a 200 ms vibration and failure a 1000 ms one, both at amplitude 1, so the user
     * can tell the outcome without looking.
     */
    private fun addPoint(keyCode: Int): Boolean {
        var handle = false
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                handle = true
                val add = mBinding?.measureMapView?.addPoint()
                if (add == true) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, 1))
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(1000, 1))
                }
            }
        }
        return handle
    }

    override fun getLoadingStyleAndLayout(): Pair<Int, Int>? {
        return null
    }
}
