/*
 * Singleton factory that builds a fresh progress-style MiddleDialog, with false as its second
 * argument, on every invoke.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.widget.middle.MiddleDialog
import kotlin.jvm.functions.Function0

internal object LoadingDialogFactory : Function0<MiddleDialog> {
    override fun invoke(): MiddleDialog {
        return MiddleDialog(MiddleDialog.DialogType.WITH_PROGRESS, false)
    }

}
