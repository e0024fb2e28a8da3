/*
 * Shows a bottom-anchored settings dialog where the user picks a montage mode (0 or 1) and an
 * exposure mode (0, 1 or 2). Tapping an option restyles the option cards so that the chosen one is
 * green with white text and the others are grey. The fields initMontage and initExposure hold the
 * current choice: the change methods write them, and onDismiss reports them as a pair through
 * resultCommand. Views exist only after initViews, so a change made before then is stored but not
 * drawn until initViews reapplies it.
 */
package com.telveza.vrhouse.aicapture.widget

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgInstaCaptureSettingBinding
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.loge

import java.lang.reflect.Method

/**
 * The constructor values are only the starting selection; both properties are overwritten by every
 * changeMontageMode or changeExposureMode call.
 */
class InstaCaptureSettingDialog(var initMontage: Int = 1, var initExposure: Int = 1) : BaseDialog() {
    /**
     * Assigned by toShow; while it is null, dismissing reports nothing.
     */
    var resultCommand: ParamCommand<Pair<Int, Int>>? = null
    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog().setGravity(Gravity.BOTTOM).setMargin(0, 0, 0, 0)
    }

    override fun initViews(inflater: LayoutInflater) {
        // The binding is inflated with no parent and is kept in the BaseDialog binding field,
        // which the change methods cast back to DlgInstaCaptureSettingBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_insta_capture_setting, null, false)
        try {
            // Looks up a setView setter whose parameter type is exactly this dialog's runtime
            // class; if the binding has no such setter, the exception is logged and the dialog
            // still opens.
            val method: Method =
                DlgInstaCaptureSettingBinding::class.java.getMethod("setView", this::class.java)
            method.invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        // Gives the binding a lifecycle owner so that LiveData-backed expressions in the layout
        // can update.
        binding?.setLifecycleOwner(this)
        // Reapplies the starting selection now that the views exist.
        changeMontageMode(initMontage)
        changeExposureMode(initExposure)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the last values stored, so picking the camera card (1) and then Strong (2)
        // delivers (1, 2); this runs before the superclass dismiss logic.
        resultCommand?.execute(initMontage to initExposure)
        super.onDismiss(dialog)
    }

    /**
     * Mode 0 highlights the cloud card and mode 1 the camera card; any other value is still stored
     * but greys both cards.
     */
    fun changeMontageMode(selectMode: Int) {
        initMontage = selectMode
        // The value is stored before this check, so a call made before inflation still changes the
        // reported result.
        val b = (binding as? DlgInstaCaptureSettingBinding) ?: return
        b.apply {
            cvMontageCloud.setBackgroundResource(if (selectMode == 0) R.drawable.bg_12r_green else R.drawable.bg_12r_gray_f5f5f5)
            tvMontageCloudTitle.setTextColor(if (selectMode == 0) Color.parseColor("#FFFFFF") else Color.parseColor("#111111"))
            tvMontageCloudContent.setTextColor(if (selectMode == 0) Color.parseColor("#FFFFFF") else Color.parseColor("#828289"))

            cvMontageCamera.setBackgroundResource(if (selectMode == 1) R.drawable.bg_12r_green else R.drawable.bg_12r_gray_f5f5f5)
            tvMontageCameraTitle.setTextColor(if (selectMode == 1) Color.parseColor("#FFFFFF") else Color.parseColor("#111111"))
            tvMontageCameraContent.setTextColor(if (selectMode == 1) Color.parseColor("#FFFFFF") else Color.parseColor("#828289"))
        }
    }

    /**
     * Exactly one of the three exposure cards is highlighted; any value outside 0 to 2 is stored,
     * but the styling is left as it was.
     */
    fun changeExposureMode(selectMode: Int) {
        initExposure = selectMode
        val b = (binding as? DlgInstaCaptureSettingBinding) ?: return
        b.apply {
            when (selectMode) {
                // Weak
                0 -> {
                    cvExposureWeak.setBackgroundResource(R.drawable.bg_12r_green)
                    cvExposureNormal.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    cvExposureStrong.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    tvExposureWeakTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    tvExposureNormalTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureStrongTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureWeakContent.setTextColor(Color.parseColor("#FFFFFF"))
                    tvExposureNormalContent.setTextColor(Color.parseColor("#828289"))
                    tvExposureStrongContent.setTextColor(Color.parseColor("#828289"))
                }
                // Normal
                1 -> {
                    cvExposureWeak.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    cvExposureNormal.setBackgroundResource(R.drawable.bg_12r_green)
                    cvExposureStrong.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    tvExposureWeakTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureNormalTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    tvExposureStrongTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureWeakContent.setTextColor(Color.parseColor("#828289"))
                    tvExposureNormalContent.setTextColor(Color.parseColor("#FFFFFF"))
                    tvExposureStrongContent.setTextColor(Color.parseColor("#828289"))
                }
                // Strong
                2 -> {
                    cvExposureWeak.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    cvExposureNormal.setBackgroundResource(R.drawable.bg_12r_gray_f5f5f5)
                    cvExposureStrong.setBackgroundResource(R.drawable.bg_12r_green)
                    tvExposureWeakTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureNormalTitle.setTextColor(Color.parseColor("#111111"))
                    tvExposureStrongTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    tvExposureWeakContent.setTextColor(Color.parseColor("#828289"))
                    tvExposureNormalContent.setTextColor(Color.parseColor("#828289"))
                    tvExposureStrongContent.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    /**
     * Shows the dialog first and sets the callback afterwards, so a dismissal that happened before
     * this assignment would report nothing.
     */
    fun toShow(context: FragmentActivity, tag: String, tmpCommand: ParamCommand<Pair<Int, Int>>) {
        show(context.supportFragmentManager, tag)
        resultCommand = tmpCommand
    }
}
