/*
 * Shows a bottom-anchored, margin-free dialog that lists capture requirements. initViews binds the
 * layout to this dialog and fills the list from a copy of requirementData, and showEmpty drives
 * the empty state. Tapping an image sends its string to clickImgAction and closes the dialog.
 * openAddComments passes a newly added requirement to clickAction and then reloads the list.
 */
package com.telveza.vrhouse.aicapture.widget

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgRequirementsBinding
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.loge

class RequirementsDialog(
    val requirementData: List<CaptureRequirementModel>,
    val typeData: List<CaptureRequirementTypeModel>,
    val act: AppCompatActivity,
    val clickAction: (CaptureRequirementModel) -> Unit,
    val clickImgAction: (String) -> Unit
): BaseDialog() {

    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog()
            .setGravity(Gravity.BOTTOM)
            .setMargin(0, 0, 0, 0)
    }

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_requirements, null, false)
        try {
            // The setter is looked up by this dialog's runtime class. If the binding has no
            // matching setter, the exception is only logged and the layout never receives its view
            // variable.
            val method = DlgRequirementsBinding::class.java.getMethod("setView", javaClass)
            method.invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        binding?.lifecycleOwner = this
        showEmpty.set(requirementData.isEmpty())
        // The adapter holds its own copy, so later changes to requirementData appear only after
        // setNewInstance.
        commentAdapter = RequirementsAdapter(requirementData.toMutableList()) {
            // click image
            clickImgAction(it)
            dismiss()
        }
        (binding as DlgRequirementsBinding).rvRequirement.adapter = commentAdapter
        (binding as DlgRequirementsBinding).rvRequirement.layoutManager = LinearLayoutManager(act)
    }

    val showEmpty = ObservableField(true)
    lateinit var commentAdapter: RequirementsAdapter

    /**
     * This must run after initViews, because commentAdapter is lateinit. The reload copies
     * requirementData again, so it shows only what that list holds after clickAction returns, and
     * showEmpty is cleared either way.
     */
    fun openAddComments() {
        AddRequirementsDialog(typeData, act) {
            clickAction(it)
            commentAdapter.setNewInstance(requirementData.toMutableList())
            showEmpty.set(false)
        }.show(parentFragmentManager, "AddRequirementsDialog")
    }

    fun toShow(context: FragmentActivity, tag: String) {
        show(context.supportFragmentManager, tag)
    }
}
