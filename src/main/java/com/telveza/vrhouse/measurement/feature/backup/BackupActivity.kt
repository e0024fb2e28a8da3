/*
 * Runs one property's backup upload and mirrors its progress in BackupViewModel. checkData opens
 * the screen only for a property that can be uploaded, and passes its id as the "propertyId"
 * extra. afterViews loads the property on the IO helper, starts a KFBackupManager and maps each
 * status it emits to progress, success or failure text. Back cancels the upload through the stored
 * manager before closing.
 */
package com.telveza.vrhouse.measurement.feature.backup

import android.content.Intent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.ActBackupBinding
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(BaseActivity::class)
class BackupActivity : Hilt_BackupActivity<ActBackupBinding, BackupViewModel>() {
    companion object {
        // A property with something to back up opens the backup screen; otherwise the user is told.
        fun checkData(act: FragmentActivity, id: String) {
            if (PropertyDataUtil.checkCanUpload(id)) {
                act.startActivity(Intent(act, BackupActivity::class.java).putExtra("propertyId", id))
            } else {
                act.getString(R.string.app_cant_upload_empty).longToast()
            }
        }
    }

    private var manager: KFBackupManager? = null

    val backAction = Command {
        manager?.cancelUpload()
        finish()
    }

    val clickBackupSuccess = Command { finish() }

    override fun afterViews() {
        // Keeps the screen on for the length of the upload.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initBinding<BackupViewModel, ActBackupBinding>(R.layout.act_backup)
        // Without an id, nothing starts.
        val id = intent.getStringExtra("propertyId") ?: return
        ioRun {
            val property = PropertyDataUtil.getDBPropertyById(id) ?: return@ioRun
            // Stored so that backAction can cancel this upload. Until then manager is null and
            // back only closes the screen.
            val backup = KFBackupManager(id).also { manager = it }
            // RUNNING carries an int progress. UPDATEUI carries progress as a "progress" string,
            // which is ignored when missing or not an integer. Any other status changes nothing.
            backup.startUpload(KFPropertyListEntity(property)).collect { status ->
                when (status) {
                    is KFBackupManager.BackupStatus.RUNNING -> viewModel?.progress?.set(status.progress)
                    is KFBackupManager.BackupStatus.UPDATEUI ->
                        status.map["progress"]?.toIntOrNull()?.let { viewModel?.progress?.set(it) }
                    is KFBackupManager.BackupStatus.SUCCEEDED -> {
                        // 300 is the top of the view model's progress scale.
                        viewModel?.progress?.set(300)
                        viewModel?.succeeded?.set(true)
                    }
                    is KFBackupManager.BackupStatus.FAILED -> viewModel?.failMsg?.set(status.msg)
                    else -> {}
                }
            }
        }
    }

    /**
     * Hardware back does the same as the screen's back command.
     */
    override fun onBackPressed() = backAction.execute()
}
