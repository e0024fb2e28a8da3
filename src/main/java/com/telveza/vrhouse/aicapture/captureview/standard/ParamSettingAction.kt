/*
 * Opens camera parameter settings, picking the UI by camera type. For an Insta360 camera it shows
 * a settings dialog seeded from the stored montage mode and the view model's exposure mode, and
 * writes both back when the user confirms. For other cameras it starts parameter setting in the
 * view model, opens the drawer and shows the Theta preview vertically centred.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import android.view.View
import androidx.core.view.GravityCompat
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.SPUtil

class ParamSettingAction(private val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        if (activity.ownViewModel.cameraIsInsta360.get()) {
            var instaMontageMode = SPUtil.getInt("instaMontageMode", -1)
            // -1 marks an unset preference, so the first use stores 1 as the default before the
            // dialog reads it.
            if (instaMontageMode == -1) {
                instaMontageMode = 1
                SPUtil.putInt("instaMontageMode", instaMontageMode)
            }
            DlgManager.openInsta360CaptureSetting(
                activity, ParamCommand(Action1 {
                    // The first value is persisted across sessions, but the exposure mode in the
                    // second value is kept only on the view model.
                    SPUtil.putInt("instaMontageMode", it.first)
                    activity.ownViewModel.instaExposureMode = it.second
                }), instaMontageMode, activity.ownViewModel.instaExposureMode
            )
        } else {
            activity.mBinding?.apply {
                activity.ownViewModel.startSetCameraParam()
                captureDrawerLayout.openDrawer(GravityCompat.START)
                // measuredHeight comes from the last layout pass, because openDrawer does not
                // re-measure synchronously.
                val measuredHeight = captureDrawerLayout.measuredHeight
                cameraPreviewTheta.visibility = View.VISIBLE
                // The preview is centred by integer division, so a drawer height of 1000 and a
                // preview height of 401 give y = 599 / 2 = 299.
                cameraPreviewTheta.y = ((measuredHeight - cameraPreviewTheta.measuredHeight) / 2).toFloat()
            }
        }
    }
}
