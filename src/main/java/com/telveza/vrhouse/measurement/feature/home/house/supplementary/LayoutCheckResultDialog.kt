/*
 * Shows what follows a layout check. A passed check opens the upload confirm dialog wired to
 * CheckRepeatMosaicAction, and a failed one opens UploadCheckFailedDialog with a mismatch message.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils

/**
 * it.third is the pass flag, and it.second fills the first placeholder of the mismatch string;
 * it.first is never read.
 */
class LayoutCheckResultDialog(private val it: Triple<String, String, Boolean>, private val outer: UploadDialogContext) {
    fun run() {
        // Unlike ConfirmUploadAction, this passes outer.layout.element as the last argument and
        // hands the mosaic result to CheckRepeatMosaicAction rather than handling it inline.
        if (it.third) {// 户型校验通过，确认上传
            (UploadConfirmDialog(
                outer.entity.propertyName,
                outer.entity.customerPropertyId,
                outer.entity.orientation,
                null,
                if (outer.entity.userComments.isEmpty()) null else outer.entity.userComments,
                resultCommand = ParamCommand(CheckRepeatMosaicAction(outer.activity, outer.entity)),
                outer.layout.element
            )
                    ).show(outer.activity.supportFragmentManager, null)
        } else { // 户型不匹配
            (UploadCheckFailedDialog(
                outer.entity.propertyName,
                outer.entity.customerPropertyId,
                outer.entity.orientation,
                outer.layout.element,
                UIUtils.getString(R.string.homeactivity_houselayout_notmatch, it.second, outer.layout.element)
            )
                    ).show(outer.activity.supportFragmentManager, null)
        }
    }
}
