/*
 * Shows a centered reminder dialog that gives its data-bound layout a property's name, customer
 * id, orientation label and reminder text as observable fields. initViews passes this dialog to
 * the binding as its view variable, and activeAction closes the dialog.
 */
package com.telveza.vrhouse.measurement.feature.dialog.remind

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgUploadCheckFailedBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge

class UploadCheckFailedDialog(
    name: String,
    customerId: String,
    ori: Int,
    val layout: String? = "",
    val remindString: String
) : BaseDialog() {

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_upload_check_failed, null, false)
        try {
            DlgUploadCheckFailedBinding::class.java.getMethod("setView", this.javaClass).invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        binding?.lifecycleOwner = this
    }

    override fun initBuilder(): DialogBuilder {
        // The side margin is 10% of the screen width on each side; for example, a 1080-pixel-wide
        // screen gives margins of 108 on the left and right.
        val margin = (UIUtils.screenW * 0.10).toInt()
        return DialogBuilder.newDialog().setGravity(Gravity.CENTER).setMargin(margin, 0, margin, 0)
    }

    val remindContent = ObservableField<String>(remindString)

    val propertyName = ObservableField<String>(name)
    //房源名称


    val customerPropertyId = ObservableField<String>(customerId)

    /**
     * Only multiples of 45 from 0 to 315 have labels. Any other ori, such as 360 or -90, yields
     * null, so orientation starts empty.
     */
    val oriList = mapOf(
        90 to UIUtils.getString(R.string.app_east),
        180 to UIUtils.getString(R.string.app_south),
        270 to UIUtils.getString(R.string.app_west),
        0 to UIUtils.getString(R.string.app_north),
        45 to UIUtils.getString(R.string.app_east_north),
        135 to UIUtils.getString(R.string.app_east_south),
        225 to UIUtils.getString(R.string.app_west_south),
        315 to UIUtils.getString(R.string.app_west_north)
    )
    val orientation = ObservableField<String>(oriList[ori])
    val remindText = ObservableField<String>("")
    /**
     * This command only dismisses the dialog and reports nothing back to the caller.
     */
    val activeAction = Command {
        dismiss()
    }

}
