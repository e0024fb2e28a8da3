/*
 * Reacts to each layout string emitted to it by having the parent's model check it and, when the
 * model returns a triple, opening an upload confirmation dialog. The collector keeps no state of
 * its own. It reads and writes the parent's model, entity, layout and activity. Confirming records
 * the mosaic choice, then work starts through ioRun. Depending on the triple's flag and the user
 * config, it either checks whether the property already exists before calling
 * UploadingActivity.checkData, or shows a layout-mismatch dialog.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class CheckRepeatLayoutCollector(val parent: CheckRepeatLayoutState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // If model is null or checkLayout returns null, nothing is shown. triple.first becomes the
        // parent's layout and is passed to the dialog. The second and first values fill the
        // mismatch text, and third chooses the path.
        parent.model?.checkLayout(value)?.let { triple ->
            parent.layout = triple.first
            // Empty userComments are passed as null instead of an empty string.
            UploadConfirmDialog(
                parent.entity.propertyName,
                parent.entity.customerPropertyId,
                parent.entity.orientation,
                null,
                if (parent.entity.userComments.isEmpty()) null else parent.entity.userComments,
                ParamCommand(Action1<Boolean> { mosaicOn ->
                    parent.entity.needMosaic = mosaicOn
                    // needMosaic is set before this work starts, so any upload begun below sees
                    // the user's choice.
                    parent.activity.ioRun {
                        if (triple.third) {
                            val limitPropertyStatus = User.currentUser.userConfig.limitPropertyStatus
                            // The existence check only runs when limitPropertyStatus holds text.
                            // Null or blank goes straight to checkData.
                            if (!limitPropertyStatus.isNullOrBlank()) {
                                (parent.activity.getViewModel() as Show123WebViewModel?)?.propertyRepository?.propertyIsExistByConfigLimit(parent.entity.customerPropertyId)
                                    ?.catch { CheckRepeatErrorStringCatch(R.string.homeactivity_service_errror).handle(it) }?.collect { exists -> parent.activity.uiRun {
                                        if (exists) {
                                            // An existing property blocks the upload and only
                                            // shows a one-button notice.
                                            DlgManager.openOneButton(parent.activity, UIUtils.getString(R.string.homeactivity_exist_house_id),
                                                ParamCommand(CheckRepeatOnCloudPairAction1))
                                        } else {
                                            // The check above uses customerPropertyId, but the
                                            // upload is keyed by propertyId.
                                            UploadingActivity.checkData(parent.activity, parent.entity.propertyId)
                                        }
                                    } }
                            } else {
                                parent.activity.uiRun { UploadingActivity.checkData(parent.activity, parent.entity.propertyId) }
                            }
                        } else {
                            // A false third value means the layouts do not match, and the user is
                            // told instead of uploading.
                            parent.activity.uiRun {
                                DlgManager.openOneButton(
                                    parent.activity,
                                    UIUtils.getString(R.string.homeactivity_houselayout_notmatch, triple.second, triple.first),
                                    ParamCommand(CheckRepeatOnCloudPairAction2)
                                )
                            }
                        }
                    }
                }),
                parent.layout).show(parent.activity.supportFragmentManager, null)
        }
    }
}
