/*
 * Confirmation dialog shown before an upload, displaying the property name, customer id,
 * orientation text, optional user comments, an optional layout value and, when needMosaic is
 * non-null, a mosaic on/off switch. The confirm action passes the current mosaic choice to
 * resultCommand and then dismisses. Cancelling only dismisses. The layout's view variable is set
 * to this dialog by reflection in initViews, so every observable field below is read by the layout
 * binding.
 */
package com.telveza.vrhouse.measurement.feature.dialog.remind

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgMiddleUploadConfirmBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge

/**
 * 上传确认弹窗
 */
class UploadConfirmDialog(
    name: String,
    customerId: String,
    ori: Int,
    needMosaic: Boolean?,
    userComments: String?,
    private val resultCommand: ParamCommand<Boolean>,
    val layout: String? = ""
) : BaseDialog() {

    val propertyName = ObservableField(name)
    val customerPropertyId = ObservableField(customerId)
    /**
     * Only the eight multiples of 45 from 0 to 315 have a direction label; for example, ori 90
     * gives the east string, while ori 360 or -90 leaves orientation holding null.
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

    val orientation = ObservableField(oriList[ori])
    /**
     * A null needMosaic hides the switch and leaves openMosaic false, so confirming then reports
     * false.
     */
    val showMosaicView = ObservableBoolean(needMosaic != null)
    private var openMosaic = needMosaic ?: false
    val showUserComments = ObservableBoolean(userComments != null)
    val userCommentsContent = ObservableField(userComments ?: "")
    val showLayout by lazy { ObservableBoolean(!layout.isNullOrEmpty()) }
    var switchState = ObservableField(if (needMosaic == true) R.mipmap.open_switch else R.mipmap.close_switch)

    /**
     * 切换打码开关状态
     */
    val mosaicAction = Command {
        // The flag and the switch icon change together, so the icon always matches the value that
        // activeAction will report.
        openMosaic = !openMosaic
        switchState.set(if (openMosaic) R.mipmap.open_switch else R.mipmap.close_switch)
    }

    val activeAction = Command {
        // The choice is delivered before dismiss(), so the receiver runs while the dialog is still
        // attached.
        resultCommand.execute(openMosaic)
        dismiss()
    }

    val inactiveAction = Command {
        dismiss()
    }

    override fun initBuilder(): DialogBuilder {
        // The horizontal margin is 10% of the screen width on each side; for example, a
        // 1080-pixel-wide screen gives 108.
        val margin = (UIUtils.screenW * 0.1).toInt()
        return DialogBuilder.newDialog()
            .setGravity(Gravity.CENTER)
            .setMargin(margin, 0, margin, 0)
    }

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_upload_confirm, null, false)
        try {
            // setView is looked up with this object's runtime class as the parameter type. If no
            // such method exists, the exception is only logged and the layout gets no data.
            val btm = DlgMiddleUploadConfirmBinding::class.java.getMethod("setView", this::class.java)
            btm.invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        binding?.lifecycleOwner = this
    }
}
