/*
 * Shows a bottom-anchored dialog that lists requirement types; picking one passes it to
 * clickAction and closes the dialog.
 */
package com.telveza.vrhouse.aicapture.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgSelectRequirementTypesBinding
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge

class SelectRequirementTypesDialog(
    val data: List<CaptureRequirementTypeModel>,
    val clickAction: (CaptureRequirementTypeModel) -> Unit
): BaseDialog() {

    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog()
            .setGravity(Gravity.BOTTOM)
    }

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_select_requirement_types, null, false)
        try {
            // The setter is looked up by this dialog's runtime class, and a missing setter is only
            // logged.
            val method = DlgSelectRequirementTypesBinding::class.java.getMethod("setView", javaClass)
            method.invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        binding?.lifecycleOwner = this
    }

    /**
     * The cast below needs binding to hold a DlgSelectRequirementTypesBinding from initViews by
     * the time the view is created, or it throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logd("acme -> SelectRequirementTypesDialog data: ${data.size}")
        (binding as DlgSelectRequirementTypesBinding).rvType.adapter = RequirementTypeAdapter(data.toMutableList()) {
            // The caller gets the chosen type before the dialog is dismissed.
            clickAction(it)
            dismiss()
        }
    }
}
