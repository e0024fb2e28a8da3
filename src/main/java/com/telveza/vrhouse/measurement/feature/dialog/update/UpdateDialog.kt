/*
 * Update prompt dialog. toShow fills the version, message, download URL and mustUpdate fields from
 * a map, then shows the dialog. The main button routes on uiStatus: state 0 downloads to
 * rootPath/yw__update.apk and streams its progress into the button text, state 2 opens that file
 * in the package installer through a FileProvider URI, and state 1 is ignored. Cancel dismisses
 * the dialog and, when the host is SplashActivity, runs its nextAction. The binding is reattached
 * on every resume.
 */
package com.telveza.vrhouse.measurement.feature.dialog.update

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgMiddleUpdateBinding
import com.telveza.vrhouse.measurement.feature.splash.SplashActivity
import com.telveza.vrhouse.measurement.utils.DownLoadManager
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseSampleDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.ioRun
import com.ralmedex.stone.utils.loge
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

@AndroidEntryPoint(BaseSampleDialog::class)
class UpdateDialog : Hilt_UpdateDialog(R.layout.dlg_middle_update) {

    companion object {
        fun instance(): UpdateDialog {
            return UpdateDialog()
        }
    }

    /**
     * The label is resolved once, at construction, and is reused to reset the button after an
     * error or in toShow.
     */
    private val UPDATE_INSTALL = UIUtils.getString(R.string.dlg_update_intall)

    var version = ObservableField("")
    var versionContent = ObservableField("")
    var isMustUpdate = ObservableField(false)
    var activeColor = ObservableInt(Color.parseColor("#41cba4"))
    var btnActiveText = ObservableField(UPDATE_INSTALL)
    var uiStatus = ObservableField(0) // 0: 未下载  1:下载中  2:下载完成
    var downloadApkUrl = ""

    override fun onResume() {
        super.onResume()
        // Binding the content view again on each resume keeps the layout's view variable pointing
        // at this dialog.
        afterView()
    }

    val activeAction = Command {
        when (uiStatus.get()) {
            // While a download is running (state 1), taps do nothing, so a second download cannot
            // start.
            0 -> downloadApk()
            2 -> installApk()
        }

    }

    /**
     * 取消更新
     */
    var inactiveAction = Command {
        dismiss()
        try {
            (activity as? SplashActivity)?.nextAction?.execute()
        } catch (e: Exception) {
        }
    }

    private fun afterView() {
        @Suppress("UselessCallOnNotNull")
        this.contentView?.run {
            DataBindingUtil.bind<DlgMiddleUpdateBinding>(this)?.let {
                it.view = this@UpdateDialog
            }
        }
    }

    /**
     * 安装下载的apk
     */
    private fun installApk() {
        try {
            val topActivityOrApp = Utils.getTopActivityOrApp()
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // This is the same path that downloadApk writes to.
            val apkFile = File("${UIUtils.rootPath}/yw__update.apk")
            // If the file is missing or empty, a failure toast is shown and no install intent is
            // sent.
            if (!apkFile.exists() || apkFile.length() <= 0) {
                UIUtils.getString(R.string.app_download_app_failed).longToast()
                return
            }
            val contentUri = FileProvider.getUriForFile(
                topActivityOrApp,
                "com.telveza.vrhouse.measurement.fileprovider",
                apkFile
            )
            // Without the read grant, the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            topActivityOrApp.startActivity(intent)
            // When the top component is an Activity, it is finished after the installer is
            // launched.
            if (topActivityOrApp is Activity) topActivityOrApp.finish()
        } catch (e: Exception) {
            UIUtils.getString(R.string.app_download_app_failed).longToast()
            e.loge("toInstall")
        }
    }

    /**
     * 下载apk
     */
    private fun downloadApk() {
        if (downloadApkUrl.isBlank()) {
            UIUtils.getString(R.string.app_download_app_failed).longToast()
            return
        }
        // The earlier mustUpdate value is kept so that the Error branch can restore it. mustUpdate
        // stays true while downloading and after Done.
        val wasMustUpdate = isMustUpdate.get() ?: false
        uiStatus.set(1)
        isMustUpdate.set(true)
        btnActiveText.set(UIUtils.getString(R.string.downloading_now) + "  0%")
        ioRun {
            if (downloadApkUrl.isNotBlank()) {
                // Any earlier APK is deleted first, so the download always starts from an empty
                // file.
                File(UIUtils.rootPath, "yw__update.apk").apply {
                    delete()
                }.let {
                    val apkPath = it.absolutePath
                    DownLoadManager.download(downloadApkUrl, apkPath).flowOn(Dispatchers.IO).collect { status ->
                        when (status) {
                            is DownLoadManager.DownloadStatus.Progress -> {
                                // For example, a progress value of 42 shows the downloading label
                                // followed by " 42%".
                                btnActiveText.set(UIUtils.getString(R.string.downloading_now) + " ${status.value}%")
                            }
                            is DownLoadManager.DownloadStatus.Done -> {
                                // Done moves to state 2, so the next tap on the button installs
                                // the APK.
                                uiStatus.set(2)
                                btnActiveText.set(UIUtils.getString(R.string.install_now))
                            }
                            is DownLoadManager.DownloadStatus.Error -> {
                                // An error returns to state 0, so the next tap retries the
                                // download.
                                uiStatus.set(0)
                                isMustUpdate.set(wasMustUpdate)
                                btnActiveText.set(UPDATE_INSTALL)
                                UIUtils.getString(R.string.app_download_app_failed).longToast()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initBuilder(): DialogBuilder? {
        return DialogBuilder
            .newDialog()
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setCancelable(false)
    }

    fun toShow(manager: FragmentManager, map: Map<String, Any>) {
        // A versionName of "2.1" shows as "V2.1". Values that are not strings are ignored, and
        // missing keys leave the previous value in place.
        map["versionName"]?.let { if (it is String) version.set("V$it") }
        map["msg"]?.let { if (it is String) versionContent.set(it) }
        map["url"]?.let { if (it is String) downloadApkUrl = it }

        // The download state and button label are reset, so a reused instance starts at "not
        // downloaded".
        uiStatus.set(0)
        btnActiveText.set(UPDATE_INSTALL)
        // Only the exact string "1" forces the update; an Int 1, "true" or a missing key all give
        // false.
        isMustUpdate.set(
            when (map["mustUpdate"]) {
                "1" -> true
                else -> false
            }
        )

        show(manager, "update_dlg")
    }
}
