/*
 * Shows a bottom dialog where the user enters a requirement's text and type, then builds a
 * CaptureRequirementModel and passes it to clickAction. The type starts as the first entry of
 * data. Tapping the type label or the arrow opens SelectRequirementTypesDialog, and its callback
 * updates both the label and selectRequirementTypeModel. initViews must create the binding before
 * onViewCreated wires the listeners, because every listener casts binding to
 * DlgAddRequirementsBinding.
 */
package com.telveza.vrhouse.aicapture.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgAddRequirementsBinding
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.telveza.widget.longToast
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.loge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException

class AddRequirementsDialog(
    val data: List<CaptureRequirementTypeModel>,
    val act: FragmentActivity,
    val clickAction: (CaptureRequirementModel) -> Unit
) :
    BaseDialog() {
    /**
     * The text is read only when the add button is pressed, and null or blank text stops the
     * submission.
     */
    var requirementContent = ObservableField<String>("")
    var selectRequirementTypeModel: CaptureRequirementTypeModel? = null

    init {
        // first() throws on an empty list, so empty data leaves the selection null. The model then
        // falls back to type 0 and an empty name.
        selectRequirementTypeModel = try {
            val m = data.first()
            m
        } catch (e: NoSuchElementException) {
            null
        }
    }

    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog().setGravity(Gravity.BOTTOM)
    }

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_add_requirements, null, false)
        // getMethod looks for setView taking this dialog's runtime class. If the lookup or the
        // call fails, the error is only logged and the dialog still opens without that variable
        // bound.
        try {
            // Bind this dialog to the layout's "view" variable
            DlgAddRequirementsBinding::class.java.getMethod("setView", this.javaClass).invoke(binding, this)
        } catch (e: Exception) {
            e.loge()
        }
        // Lets the binding observe lifecycle-aware data tied to this dialog.
        binding?.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DlgAddRequirementsBinding).tvType.text = selectRequirementTypeModel?.name
        (binding as DlgAddRequirementsBinding).tvType.setOnClickListener {
            // Replacing the selection here means a later add uses the picked type instead of the
            // default.
            val dlg = SelectRequirementTypesDialog(data) {
                (binding as DlgAddRequirementsBinding).tvType.text = it.name
                selectRequirementTypeModel = it
            }
            dlg.show(act.supportFragmentManager, "SelectRequirementTypesDialog")
        }
        (binding as DlgAddRequirementsBinding).stvAddBtn.setOnClickListener {
            val content = requirementContent.get() ?: ""
            if (content.isBlank()) {
                getString(R.string.common_no_empty).longToast()
                return@setOnClickListener
            }
            // Besides content, the model gets an empty first string, an empty list, the selected
            // type and name, and today's date formatted as year-month-day.
            clickAction.invoke(
                CaptureRequirementModel(
                    "",
                    content,
                    listOf(),
                    selectRequirementTypeModel?.type ?: 0,
                    selectRequirementTypeModel?.name ?: "",
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT)).format(Date())
                )
            )
            // Dismissed only after clickAction returns.
            dismiss()
        }
        (binding as DlgAddRequirementsBinding).ivPullDown.setOnClickListener {
            // Same as the label tap, so both controls open the same picker.
            val dlg = SelectRequirementTypesDialog(data) {
                (binding as DlgAddRequirementsBinding).tvType.text = it.name
                selectRequirementTypeModel = it
            }
            dlg.show(act.supportFragmentManager, "SelectRequirementTypesDialog")
        }
    }
}
