/*
 * Downloads five camera firmware images into the app's external files directory, then sends the
 * one that matches the connected camera over Wi-Fi, moving a single screen through numbered
 * states. Download progress arrives as per-file events taken from a shared event map. Each event
 * makes checkProgress recompute a combined percentage and move uiStatus to the failure state or
 * the done state. uiChange redraws the screen for the current uiStatus, and the two icon animators
 * chain the steps: when outAnim ends it advances uiStatus by one, so state 1 leads to downloading
 * and state 3 leads to the connect prompt. Camera callbacks in stateListener then carry the flow
 * through upgrading to success, or to a dialog that returns to selfScreen.
 */
package com.telveza.vrhouse.measurement.feature.home.self.firmware

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgCameraFirewareBinding
import com.telveza.vrhouse.measurement.utils.CameraHolder
import com.telveza.vrhouse.measurement.utils.DownloadHelper
import com.telveza.vrhouse.measurement.utils.DownloadedFile
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.eventbus.LiveEvent
import com.ralmedex.stone.eventbus.LiveEventBus
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class FirmwareFragment : Hilt_FirmwareFragment<FirmwareUpdateModel, FrgCameraFirewareBinding>() {
    /**
     * Latest download event for each firmware file; null until that file's first event arrives,
     * and checkProgress counts only the non-null ones.
     */
    var oneRFile: DownloadedFile? = null
    var oneXFile: DownloadedFile? = null
    var oneX2File: DownloadedFile? = null
    var oneX3File: DownloadedFile? = null
    var oneRsFile: DownloadedFile? = null

    /**
     * Resting translationY and height of ivMiddle, captured by initWidget when an animation starts
     * and used as the baseline for both slide animations.
     */
    var widgetY = 0f
    var widgetH = 0

    /**
     * 1，未连接wifi  2，下载中    3，下载完成
     * 4， 准备连接insta  5，连接成功开始升级中  6，升级完成  其他：下载失败
     */
    var uiStatus = 1

    /**
     * Each name serves as the local file name, as the download name passed to DownloadHelper and
     * as the event key observed in afterViews, so all three uses must stay in step.
     */
    val oneRName = "Insta360OneRFW.bin"
    val oneXName = "InstaOneXFW.bin"
    val oneX2Name = "Insta360OneX2FW.bin"
    val oneX3Name = "Insta360X3FW.bin"
    val oneRsName = "Insta360OneRSFW.bin"
    val oneRFWUrl = "https://res.insta360.com/static/assets/storage/20200722/178827d48fb86d235f74f4b8d29d45d4/Insta360OneRFW.bin"
    val oneXFWUrl = "https://res.insta360.com/static/assets/storage/20201112/91713c3c47088d259231a1a4073c8fe1/InstaOneXFW.bin"
    val oneX2FWUrl = "https://firmware-storage.example/insta360/Insta360OneX2FW.bin"
    val oneX3FWUrl = "https://firmware-storage.example/insta360/Insta360X3FW.bin"
    val oneRsFWUrl = "https://firmware-storage.example/insta360/Insta360OneRSFW.bin"

    /**
     * Files live under the app-specific external directory of the top activity or application;
     * each path joins that directory and the file name.
     */
    val rootDir = Utils.getTopActivityOrApp().getExternalFilesDir(null)?.absolutePath
    val oneRPath = rootDir + "/" + oneRName
    val oneXPath = rootDir + "/" + oneXName
    val oneX2Path = rootDir + "/" + oneX2Name
    val oneX3Path = rootDir + "/" + oneX3Name
    val oneRsPath = rootDir + "/" + oneRsName

    /**
     * Pops back to selfScreen whatever the current state is.
     */
    val backAction = Command(Action0 {
        gotoSelf()
    })
    /**
     * The single button acts by state: in 1 it plays outAnim, whose end advances to 2 and starts
     * the downloads; in 4 it connects to the camera; in 6 it leaves; in -1, the failure state set
     * by checkProgress, it re-enters 2 to download again. Any other state does nothing.
     */
    val clickAction = Command(Action0 {
        when (uiStatus) {
            1 -> outAnim.start()
            4 -> connectCamera()
            6 -> gotoSelf()
            -1 -> uiChange(2)
        }
    })

    override fun initViews(inflater: LayoutInflater) {
        logd("inflater=$inflater")
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_camera_fireware, null, false)
        if (viewModel == null) {
            // The view model is scoped to the activity, so it is shared with other fragments of
            // that activity and outlives this fragment.
            viewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                requireActivity().defaultViewModelProviderFactory
            ).get(FirmwareUpdateModel::class.java)
        }
        // 通过反射绑定 view 与 viewModel 变量
        try {
            // getMethod needs the exact parameter type, so the setter is looked up with this
            // fragment's runtime class; a missing setter only logs and leaves the layout variable
            // unbound.
            FrgCameraFirewareBinding::class.java.getMethod("setView", javaClass).invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        try {
            FrgCameraFirewareBinding::class.java.getMethod("setViewModel", FirmwareUpdateModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
            e.loge()
        }
        // Lets observable fields in the layout follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
        afterViews()
        // Registered with this fragment as lifecycle owner, so system back goes through backAction
        // only while the fragment is started, and the callback is dropped when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun afterViews() {
        super.afterViews()
        // When the caller sets fileExist, the downloads are skipped and the camera connection
        // starts at once; otherwise the screen opens in state 1 and one observer per file feeds
        // checkProgress.
        if (getParam("fileExist", false)) {
            connectCamera()
        } else {
            uiChange(1)
            // If the key is held by another type, no event is returned and no observer is added,
            // so that file's field stays null and the all-successful check can't pass.
            downloadEvent(oneRName)?.observe(this) {
                logd("oneRName \n $it ")
                oneRFile = it
                checkProgress()
            }
            downloadEvent(oneXName)?.observe(this) {
                logd("oneXName \n $it ")
                oneXFile = it
                checkProgress()
            }
            downloadEvent(oneX2Name)?.observe(this) {
                logd("oneX2Name \n $it ")
                oneX2File = it
                checkProgress()
            }
            downloadEvent(oneX3Name)?.observe(this) {
                logd("oneX3Name \n $it ")
                oneX3File = it
                checkProgress()
            }
            downloadEvent(oneRsName)?.observe(this) {
                logd("oneRsName \n $it ")
                oneRsFile = it
                checkProgress()
            }
        }
    }

    /**
     * 取出 key 对应的下载事件，不存在时新建；key 已被其它类型占用时返回 null
     */
    private fun downloadEvent(key: String): LiveEvent<DownloadedFile>? {
        // Lookup and insert happen under the map's lock, so two callers can't both create an event
        // for the same key. Example: the first call for oneRName stores a new event, a later call
        // returns that same event, and a key holding a pair of another class logs and returns
        // null.
        val eventMap = LiveEventBus.mEventMap
        synchronized(eventMap) {
            val pair = eventMap[key]
            return if (eventMap.containsKey(key) && pair != null) {
                if (pair.first == DownloadedFile::class) {
                    @Suppress("UNCHECKED_CAST")
                    pair.second as LiveEvent<DownloadedFile>
                } else {
                    loge("已经存在不同类型的key。")
                    null
                }
            } else {
                val event = LiveEvent<DownloadedFile>()
                eventMap[key] = Pair(DownloadedFile::class, event)
                event
            }
        }
    }

    override fun onBackPressed() {
        backAction.execute()
    }


    private fun checkProgress() {
        // Sums sizes over the files that have reported; a file with no event yet adds nothing to
        // either total.
        var sizeFinished = 0
        var sizeTotal = 0
        oneRFile?.let {
            sizeTotal += it.bytesTotal!!.toInt()
            sizeFinished += it.bytesDownloaded.toInt()
        }
        oneXFile?.let {
            sizeTotal += it.bytesTotal!!.toInt()
            sizeFinished += it.bytesDownloaded.toInt()
        }
        oneX2File?.let {
            sizeTotal += it.bytesTotal!!.toInt()
            sizeFinished += it.bytesDownloaded.toInt()
        }
        oneX3File?.let {
            sizeTotal += it.bytesTotal!!.toInt()
            sizeFinished += it.bytesDownloaded.toInt()
        }
        oneRsFile?.let {
            sizeTotal += it.bytesTotal!!.toInt()
            sizeFinished += it.bytesDownloaded.toInt()
        }
        // 总大小不足 100 字节（含未知大小）时无法按百分比计算
        val progress = if (sizeTotal >= 100) sizeFinished / (sizeTotal / 100) else 0
        logd("checkProgress = $progress")

        viewModel?.progressText?.set("$progress%")
        // A failure takes precedence over a pause: any failed file moves to state -1, which draws
        // the retry screen through the else branch of uiChange.
        if (oneRFile?.isFailed == true || oneXFile?.isFailed == true || oneX2File?.isFailed == true || oneX3File?.isFailed == true || oneRsFile?.isFailed == true) {
            uiChange(-1)
        } else if (oneRFile?.isPaused == true || oneXFile?.isPaused == true || oneX2File?.isPaused == true || oneX3File?.isPaused == true || oneRsFile?.isPaused == true) {
            "download pause".shortToast()
        } else {
            // Done only when all five files have reported success; the five flags are then stored
            // in shared preferences before moving to state 3.
            if (oneRFile?.isSuccessful == true && oneXFile?.isSuccessful == true && oneX2File?.isSuccessful == true && oneX3File?.isSuccessful == true && oneRsFile?.isSuccessful == true) {
                SPUtil.putBoolean("oneRExist", true)
                SPUtil.putBoolean("oneXExist", true)
                SPUtil.putBoolean("oneX2Exist", true)
                SPUtil.putBoolean("oneX3Exist", true)
                SPUtil.putBoolean("oneRsExist", true)
                uiChange(3)
            }
        }
    }

    /**
     * Deletes any earlier copy, then starts all five downloads. It is called from uiChange on each
     * entry into state 2, so a retry restarts every file, not only the one that failed.
     */
    private fun downloadFW() {
        val fileoneR = File(oneRPath)
        if (fileoneR.exists()) {
            fileoneR.delete()
        }
        val fileoneX = File(oneXPath)
        if (fileoneX.exists()) {
            fileoneX.delete()
        }
        val fileoneX2 = File(oneX2Path)
        if (fileoneX2.exists()) {
            fileoneX2.delete()
        }
        val fileoneX3 = File(oneX3Path)
        if (fileoneX3.exists()) {
            fileoneX3.delete()
        }
        val fileoneRs = File(oneRsPath)
        if (fileoneRs.exists()) {
            fileoneRs.delete()
        }
        DownloadHelper.downloadWithCallback(oneRFWUrl, oneRName)
        DownloadHelper.downloadWithCallback(oneXFWUrl, oneXName)
        DownloadHelper.downloadWithCallback(oneX2FWUrl, oneX2Name)
        DownloadHelper.downloadWithCallback(oneX3FWUrl, oneX3Name)
        DownloadHelper.downloadWithCallback(oneRsFWUrl, oneRsName)
    }

    /**
     * 相机连接与固件升级状态监听
     */
    private val stateListener = object : CameraHolder.StateListener() {
        // Picks the firmware by the camera's Wi-Fi type; any type not listed here gets the oneX
        // file. The upgrade starts and the screen moves to state 5 as soon as the connection
        // succeeds.
        override fun onConnectSuccess() {
            val type = WifiUtil.checkWifiConnect()
            val path = when (type) {
                WifiEnum.WIFI_INSTA_ONE_R -> {
                    oneRPath
                }
                WifiEnum.WIFI_INSTA_ONE_X2 -> {
                    oneX2Path
                }
                WifiEnum.WIFI_INSTA_ONE_X3 -> {
                    oneX3Path
                }
                WifiEnum.WIFI_INSTA_ONE_RS -> {
                    oneRsPath
                }
                else -> {
                    oneXPath
                }
            }
            logd(path)
            CameraHolder.updateFirmware(path)
            uiChange(5)
        }

        // Cancel and failure both stop the upgrade and show the same one-button dialog, whose
        // button returns to selfScreen.
        override fun onUpgradeCancel() {
            logd("2333 onUpgradeCancel")
            CameraHolder.cancelUpdateFirmware()
            MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON).apply {
                middleText.set(UIUtils.getString(R.string.app_camera_firmware_update_failed_remind))
                activeText.set(UIUtils.getString(R.string.app_zhidaole))
            }.toShow(
                parentFragmentManager,
                ParamCommand(Action1 { gotoSelf() })
            )
        }

        override fun onUpgradeFail(errorCode: Int, msg: String?) {
            logd("2333 onUpgradeFail $errorCode $msg")
            CameraHolder.cancelUpdateFirmware()
            MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON).apply {
                this.middleText.set(UIUtils.getString(R.string.app_camera_firmware_update_failed_remind))
                this.activeText.set(UIUtils.getString(R.string.app_zhidaole))
            }.toShow(
                parentFragmentManager,
                ParamCommand(Action1 { gotoSelf() })
            )
        }

        // Reuses the download percentage text for upgrade progress; state 5 resets it to 0% first.
        override fun onUpgradeProgress(progress: Int) {
            viewModel?.progressText?.set("$progress%")
        }

        override fun onUpgradeSuccess() {
            uiChange(6)
        }
    }

    /**
     * Results come back through stateListener. In state 4 this runs from the button; it also runs
     * directly from afterViews when the files already exist.
     */
    fun connectCamera() {
        CameraHolder.connectCamera(stateListener)
    }

    /**
     * A null argument keeps uiStatus and only redraws. Drawing runs on uiScope and does nothing
     * while binding is null, but uiStatus is still updated.
     */
    fun uiChange(ui: Int? = null) {
        ui?.let {
            uiStatus = it
        }
        uiScope.launch {
            binding?.let { b ->
                when (uiStatus) {
                    1 -> {
                        b.ivMiddle.setImageResource(R.mipmap.app_uploading_nonet)
                        b.ivMiddle.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_firmware_change_net)
                        b.tvBtn.visibility = View.VISIBLE
                        b.tvBtn.text = UIUtils.getString(R.string.app_only_download)
                    }
                    2 -> {
                        viewModel?.showButton?.set(false)
                        b.ivMiddle.visibility = View.INVISIBLE
                        b.kfpLoading.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_download_waiting)
                        // Downloading starts as a side effect of drawing state 2, so every redraw
                        // of state 2 starts the downloads again.
                        downloadFW()
                    }
                    3 -> {
                        b.kfpLoading.visibility = View.INVISIBLE
                        b.ivMiddle.setImageResource(R.mipmap.app_download_done)
                        b.ivMiddle.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_download_done)

                        // Plays the icon in, holds it for one second, then plays it out; the end
                        // of outAnim advances 3 to 4, the connect prompt.
                        inAnim.start()
                        delay(1000)
                        outAnim.start()
                    }
                    4 -> {
                        b.ivMiddle.setImageResource(R.mipmap.app_need_connect_insta)
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_after_switch_camera)
                        b.tvBtn.text = UIUtils.getString(R.string.app_camera_firmware_update)
                        viewModel?.showButton?.set(true)
                        inAnim.start()
                    }
                    5 -> {
                        viewModel?.showButton?.set(false)
                        viewModel?.progressText?.set("0%")
                        b.ivMiddle.visibility = View.INVISIBLE
                        b.kfpLoading.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_firmware_updating_remind)
                    }
                    6 -> {
                        viewModel?.showButton?.set(true)
                        b.kfpLoading.visibility = View.INVISIBLE
                        b.ivMiddle.setImageResource(R.mipmap.app_download_done)
                        b.ivMiddle.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_firmware_update_success2)
                        b.tvBtn.text = UIUtils.getString(R.string.app_active_confirm)
                    }
                    else -> {
                        // Any other value, such as -1 from checkProgress, shows the
                        // download-failed screen with a redownload button.
                        b.kfpLoading.visibility = View.INVISIBLE
                        b.ivMiddle.setImageResource(R.mipmap.app_download_fail)
                        b.ivMiddle.visibility = View.VISIBLE
                        b.tvMiddle.text = UIUtils.getString(R.string.app_camera_firmware_check_net)
                        viewModel?.showButton?.set(true)
                        b.tvBtn.text = UIUtils.getString(R.string.app_camera_redownload)
                    }
                }
            }
        }
    }

    private fun initWidget() {
        // Captures the baseline once. While either value is still zero, for example a height of 0
        // before layout, it is read again on the next animation start.
        if (widgetY == 0f || widgetH == 0) {
            widgetY = binding?.ivMiddle?.translationY ?: 0f
            widgetH = binding?.ivMiddle?.height ?: 0
        }
    }

    /**
     * Fades ivMiddle out while lifting it by its own height: at value 0, translationY is widgetY -
     * widgetH. Its second listener advances uiStatus by one when the animation ends, which is what
     * moves state 1 to 2 and state 3 to 4.
     */
    val outAnim: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 500
        addUpdateListener {
            val floatVal = it.animatedValue as Float
            binding?.ivMiddle?.alpha = floatVal
            binding?.ivMiddle?.translationY = widgetY + ((floatVal - 1) * widgetH)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
                initWidget()
            }

            override fun onAnimationEnd(p0: Animator?) {}

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationRepeat(p0: Animator?) {}
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
                // uiStatus is read when the animation ends, so the next state depends on the state
                // at that moment, not the state when the animation started.
                uiChange(uiStatus + 1)
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationRepeat(p0: Animator?) {}

        })
    }

    /**
     * Fades ivMiddle in from widgetH below its baseline up to widgetY; at value 0.5 it sits
     * widgetH / 2 lower. Unlike outAnim, it changes no state.
     */
    val inAnim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        addUpdateListener {
            val floatVal = it.animatedValue as Float
            binding?.ivMiddle?.alpha = floatVal
            binding?.ivMiddle?.translationY = widgetY + ((1 - floatVal) * widgetH)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
                initWidget()
            }

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationRepeat(p0: Animator?) {}

        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
                // Snaps ivMiddle back to the exact baseline after the last frame.
                binding?.ivMiddle?.translationY = widgetY
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationRepeat(p0: Animator?) {}

        })
    }

    /**
     * 返回到 selfScreen
     */
    fun gotoSelf() {
        // Pops the back stack down to selfScreen without removing selfScreen itself, so it becomes
        // the visible destination.
        uiScope.launch {
            findNavController().popBackStack(R.id.selfScreen, false)
        }
    }
}
