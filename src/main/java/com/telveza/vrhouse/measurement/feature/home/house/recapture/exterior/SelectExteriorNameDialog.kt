/*
 * Shows a bottom-anchored dialog that lists the name pairs in mData, lets the user add a name
 * through an input dialog, and hands the chosen pair to confirmAction on confirm. The caller must
 * fill mData before the view is created, because onCreateView preselects the first entry. Both
 * tapping a row and adding a name change the adapter's select, and confirmSelect reads that value.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgSelectExteriorNameBinding
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.UIUtils

class SelectExteriorNameDialog(val hostActivity:FragmentActivity? = null): DialogFragment() {

    /**
     * Created in onCreateView; addExteriorName and confirmSelect assume it is already initialised.
     */
    lateinit var mAdapter:ExteriorNameAdapter
    var confirmAction : ((Pair<String, String>)->Unit)? = null

    val mData : MutableList<Pair<String, String>> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A copy that the system restores has neither the names nor the confirm action of its host: it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val dataBinding =
            DataBindingUtil.inflate<DlgSelectExteriorNameBinding>(
                inflater,
                R.layout.dlg_select_exterior_name, null, false
            )

        dataBinding.tvAddName.setOnClickListener {
            addExteriorName()
        }

        dataBinding.tvConfirm.setOnClickListener {
            confirmSelect()
        }

        mAdapter = ExteriorNameAdapter(mData)
        // Throws if mData is empty, because the first pair is the default selection.
        mAdapter.select = mData[0]
        dataBinding.rvExteriorName.layoutManager = LinearLayoutManager(hostActivity)
        dataBinding.rvExteriorName.adapter = mAdapter

        return dataBinding.root
    }

    fun addExteriorName(){
        logd("123KF -> run addExteriorName")
        val dlgAddExteriorName = MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT).apply {
            title.set(UIUtils.getString(R.string.add_exterior_name_title))
            middleHint.set(UIUtils.getString(R.string.input_exterior_name))
            activeText.set(UIUtils.getString(R.string.app_active_confirm))
            inactiveText.set(UIUtils.getString(R.string.app_cancel))
        }
        dlgAddExteriorName.toShow(
            parentFragmentManager,ParamCommand(
                object : Action1<Pair<Int, String>> {
                    override fun call(src: Pair<Int, String>) {
                        // A first value of 0 is treated as confirm; any other value leaves the
                        // list untouched.
                        if(src.first==0){
                            val newName:String = src.second

                            if(newName.isNotBlank()){
                                // The new pair reuses the first entry's first value with the typed
                                // name. For example, a first entry (k, A) plus input B gives (k,
                                // B), which is selected and appended at the end.
                                mAdapter.select = Pair(mData.first().first,newName)
                                mData.add(mAdapter.select)
                                mAdapter.notifyDataSetChanged()
                            }
                        }else{
                            //取消，则不作处理
                        }
                    }
                }
            ))

    }

    fun confirmSelect(){
        logd("123KF -> run confirmSelect")
        // Passes whatever pair the adapter currently has selected, then closes the dialog whether
        // or not an action was set.
        confirmAction?.invoke(mAdapter.select)
        dismiss()
    }


    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog window exists: full width, content height, pinned to
        // the bottom with a white rounded background.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.drawable.bg_top25r_white)
        }
    }
}
