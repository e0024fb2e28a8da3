/*
 * Bottom dialog with three commands. The top and bottom commands each close the dialog and then
 * run the action the caller set, and cancel only closes it. Both actions default to doing nothing,
 * so setTopAction and setBottomAction must be called before a tap for it to have any effect.
 */
package com.telveza.vrhouse.measurement.feature.home

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgBottomRecaptureBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseDialog

/**
 * Continue a patch: the top entry recaptures rooms, the bottom one takes exterior photos.
 */
class BottomRecaptureDialog : BaseDialog() {
    private var topAction: () -> Unit = {}
    private var bottomAction: () -> Unit = {}

    fun setTopAction(action: () -> Unit) {
        topAction = action
    }

    fun setBottomAction(action: () -> Unit) {
        bottomAction = action
    }

    val topCommand = Command {
        // The action runs after dismiss has been called.
        dismiss()
        topAction()
    }

    val bottomCommand = Command {
        dismiss()
        bottomAction()
    }

    val cancelCommand = Command { dismiss() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<DlgBottomRecaptureBinding>(inflater, R.layout.dlg_bottom_recapture, null, false)
        // Gives the layout's view variable this dialog, so the layout can reach its commands.
        b.view = this
        binding = b
    }

    /**
     * Full-width at the bottom with no margins, and cancelable.
     */
    override fun initBuilder(): DialogBuilder = DialogBuilder.newDialog()
        .setGravity(Gravity.BOTTOM)
        .setMargin(0, 0, 0, 0)
        .setCancelable(true)
}
