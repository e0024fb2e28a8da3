/*
 * A centered confirm dialog that inflates one of five data-binding layouts, chosen by the dialog
 * type, and binds itself to that layout as "view". Callers set the observable text and color
 * fields, then call toShow with a callback. The callback is stored in resultCommand, and each
 * button's command reports a result pair through it before dismissing. The result is 0 for the
 * active button and -1 for the inactive one. Only the input type returns text.
 */
package com.telveza.widget.middle

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import com.telveza.widget.R
import com.telveza.widget.databinding.DlgMiddleInputTwoBinding
import com.telveza.widget.databinding.DlgMiddleTextOneBinding
import com.telveza.widget.databinding.DlgMiddleTextTwoBinding
import com.telveza.widget.databinding.DlgMiddleTitleOneBinding
import com.telveza.widget.databinding.DlgMiddleTitleTwoBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge

/**
 * Both arguments are nullable. A null type falls back to the single-button title layout, and a
 * null allowCancel means not cancelable.
 */
class MiddleDialogForYWVR(
    val type: DialogTypeForYWVR? = DialogTypeForYWVR.TITLE_BUTTON_ONE,
    private val allowCancel: Boolean? = false
) : BaseDialog() {

    companion object {
        fun instance(
            type: DialogTypeForYWVR? = DialogTypeForYWVR.TITLE_BUTTON_ONE,
            allowCancel: Boolean? = false
        ): MiddleDialogForYWVR = MiddleDialogForYWVR(type, allowCancel)
    }

    /**
     * These observable fields are read by the bound layout, so values set before or after showing
     * are reflected in the views.
     */
    var title: ObservableField<String> = ObservableField("")
    var middleText: ObservableField<String> = ObservableField("")
    var activeText: ObservableField<String> = ObservableField(UIUtils.getString(R.string.app_confirm))
    var inactiveText: ObservableField<String> = ObservableField(UIUtils.getString(R.string.app_cancel))
    var middleHint: ObservableField<String> = ObservableField("")

    /**
     * Zero means unset; initViews replaces it with the theme accent color.
     */
    var activeColor: ObservableInt = ObservableInt(0)
    /**
     * Stays null until toShow. If the dialog is shown another way, the buttons only dismiss.
     */
    var resultCommand: ParamCommand<Pair<Int, String>>? = null
    /**
     * For INPUT_BUTTON_TWO the second value is whatever middleText holds at click time (null
     * becomes ""); every other type sends 0 to "".
     */
    val activeAction: Command = Command { /// 点击是
        when (type) {
            DialogTypeForYWVR.INPUT_BUTTON_TWO -> resultCommand?.execute(0 to middleText.get().orEmpty());
            else -> resultCommand?.execute(0 to "")
        }
        dismiss()
    }
    val inactiveAction: Command = Command { /// 点击否
        resultCommand?.execute(-1 to "")
        dismiss()
    }

    /**
     * Gives the dialog a 15% horizontal margin on each side of the screen width. On a 1080 px wide
     * screen that is 162 px per side, leaving 756 px for the dialog.
     */
    override fun initBuilder(): BaseDialog.DialogBuilder {
        val horizon = (UIUtils.screenW * 0.15).toInt()
        return BaseDialog.DialogBuilder.newDialog().setGravity(Gravity.CENTER).setMargin(horizon, 0, horizon, 0)
    }

    /**
     * Each branch binds through reflection, so a layout without a matching setView method only
     * logs the exception; the dialog still shows, but without this class's texts and actions.
     */
    override fun initViews(inflater: LayoutInflater) {
        when (type) {
            DialogTypeForYWVR.TITLE_BUTTON_TWO -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_title_two, null, false)
                try {
                    val setView = DlgMiddleTitleTwoBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
            DialogTypeForYWVR.TITLE_BUTTON_ONE -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_title_one, null, false)
                try {
                    val setView = DlgMiddleTitleOneBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
            DialogTypeForYWVR.TEXT_BUTTON_ONE -> {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.dlg_middle_text_one, null, false)
                try {
                    val setView = DlgMiddleTextOneBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
            DialogTypeForYWVR.TEXT_BUTTON_TWO -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_text_two, null, false)
                try {
                    val setView = DlgMiddleTextTwoBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
            DialogTypeForYWVR.INPUT_BUTTON_TWO -> {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.dlg_middle_input_two, null, false)
                try {
                    val setView = DlgMiddleInputTwoBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
            else -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_title_one, null, false)
                try {
                    val setView = DlgMiddleTitleOneBinding::class.java.getMethod("setView", MiddleDialogForYWVR::class.java)
                    setView.invoke(binding, this)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.lifecycleOwner = this
            }
        }

        // Cancelling by back press or outside touch is off unless allowCancel is true, so results
        // normally come only from the buttons.
        builder.setCancelable(allowCancel ?: false)

        if (binding != null) {
            val themeColor = UIUtils.themeAccentColorInHex
            // A caller's nonzero activeColor is kept; the theme color is applied only when the
            // field is still 0 and the theme color is nonzero.
            if (activeColor.get() == 0 && themeColor != 0) {
                activeColor.set(themeColor)
            }
        }
    }

    /**
     * The guard makes repeated calls harmless while the dialog is showing or attached, and skips a
     * destroyed manager. In those cases the new callback is not stored.
     */
    fun toShow(manager: FragmentManager, tmpCommand: ParamCommand<Pair<Int, String>>) {
        if (manager.isDestroyed || isShowing || isAdded) {
            return
        }
        resultCommand = tmpCommand
        // The fragment tag is the type's name, or null when type is null.
        show(manager, type?.name)
    }

    enum class DialogTypeForYWVR {
        TITLE_BUTTON_TWO, // 标题+两个按钮
        TITLE_BUTTON_ONE, // 标题+一个按钮
        TEXT_BUTTON_ONE, // 内容+一个按钮
        TEXT_BUTTON_TWO, // 内容+两个按钮
        INPUT_BUTTON_TWO //标题+输入框+两个按钮
    }
}
