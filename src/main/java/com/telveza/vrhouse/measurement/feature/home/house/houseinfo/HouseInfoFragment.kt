/*
 * Shows and edits a selected property's basic info. It inflates the data-binding layout, binds
 * this fragment and an activity-scoped view model into it, then fills the name, id, door facing,
 * edit permission and capture requirements from the app-wide selected property. Remote properties
 * are loaded through the view model's getInfo. Local ones read their orientation from the local
 * database first and otherwise fall back to the selected property's own orientation. The view
 * model's postEvent drives navigation, and the commands below open pickers and dialogs; every path
 * back clears focus and the keyboard first.
 */
package com.telveza.vrhouse.measurement.feature.home.house.houseinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog
import com.telveza.vrhouse.aicapture.widget.RequirementsAdapter
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgHouseinfoBinding
import com.telveza.vrhouse.measurement.feature.adapter.OrientationAdapter
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_HouseInfoFragment on top of BaseFragment and injects appViewModel through
 * it.
 */
@AndroidEntryPoint(BaseFragment::class)
class HouseInfoFragment : Hilt_HouseInfoFragment<HouseInfoViewModel, FrgHouseinfoBinding>() {

    @Inject
    lateinit var appViewModel: AppViewModel
    /**
     * Assigned in afterViews; clearFocus depends on it, so backAction and openDirectionAction must
     * not run before afterViews.
     */
    private lateinit var inputManager: InputMethodManager
    lateinit var commentAdapter: RequirementsAdapter
    /**
     * Holds the "form" navigation parameter when one is passed; otherwise it stays an empty
     * string.
     */
    var form = ""
    /**
     * Read by the layout: true only when requirements are enabled for the user, the property is a
     * capture task and its state is below 10003.
     */
    val showRequirements = ObservableBoolean(false)
    /**
     * Shows the empty-requirements state; addCaptureRequirementModel clears it once an item is
     * added.
     */
    val showRequirementsEmpty = ObservableBoolean(false)

    override fun initViews(inflater: LayoutInflater) {
        logd("inflater=$inflater")
        setBinding(DataBindingUtil.inflate<FrgHouseinfoBinding>(inflater, R.layout.frg_houseinfo, null, false))
        // The view model is scoped to the activity's store, so it is shared with other fragments
        // of the same activity and outlives this fragment.
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                requireActivity().defaultViewModelProviderFactory
            ).get(HouseInfoViewModel::class.java)
        }
        // Bind the fragment and its view model to the layout variables
        try {
            // The setter is found by reflection; if the layout lacks this variable, the error is
            // only logged and the binding stays unset.
            FrgHouseinfoBinding::class.java.getMethod("setView", javaClass)
                .invoke(getBinding<FrgHouseinfoBinding>(), this)
        } catch (e: Exception) {
            loge(e)
        }
        try {
            FrgHouseinfoBinding::class.java.getMethod("setViewModel", HouseInfoViewModel::class.java)
                .invoke(getBinding<FrgHouseinfoBinding>(), viewModel)
        } catch (e: Exception) {
            loge(e)
        }
        // Lets LiveData used in layout expressions update the views.
        getBinding<FrgHouseinfoBinding>()?.lifecycleOwner = this
        // Runs before any data is loaded, so inputManager and the postEvent observer are ready
        // first.
        afterViews()
        // Always enabled and tied to this fragment's lifecycle, so back presses here only navigate
        // up.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        val binding: FrgHouseinfoBinding? = getBinding<FrgHouseinfoBinding>()
        if (binding != null) {
            val dataOrDefault = getParam("form")
            dataOrDefault?.let { form = it }
            // The adapter passes an image path; Glide loads it into pivShow, using the default
            // image while loading and on error, and the enlarged-image overlay becomes visible.
            commentAdapter = RequirementsAdapter(mutableListOf()) { imgPath ->
                binding.pivShow.apply {
                    Glide.with(this)
                        .load(imgPath)
                        .placeholder(R.mipmap.comments_default_img)
                        .error(R.mipmap.comments_default_img)
                        .into(this)
                }
                binding.clPinchImg.visibility = View.VISIBLE
            }
            binding.rvComments.adapter = commentAdapter
            binding.rvComments.layoutManager = LinearLayoutManager(requireContext())
            // Lets the list scroll with its parent instead of on its own.
            binding.rvComments.isNestedScrollingEnabled = false

            // With no selected property, none of the fields below are filled.
            val selectProperty = appViewModel.selectedProperty.value
            if (selectProperty != null) {
                binding.selectedProperty = selectProperty

                if (!selectProperty.isLocal) {
                    // 远程房源
                    viewModel?.getInfo(selectProperty.panoramaDataUrl)
                } else {
                    // 本地房源
                    var localDBOk = false
                    // 首先从本地读取
                    PropertyDataUtil.getDBPropertyById(selectProperty.propertyId)
                        ?.let { dbProperty ->
                            viewModel?.doorFacingIndex?.let {
                                it.set(dbProperty.orientation)
                                localDBOk = true
                            }
                        }

                    if (!localDBOk) {
                        // The fallback applies only when the orientation is a key of directionList
                        // with a non-null value; an unknown orientation leaves doorFacingIndex
                        // unchanged.
                        viewModel?.directionList?.get(selectProperty.orientation)?.let {
                            viewModel?.doorFacingIndex?.set(selectProperty.orientation)
                        }
                    }
                }

                // Editing is blocked for states 11000–19999, 9000 and 10003; for example, 10002
                // allows edits, while 10003 or 15000 do not.
                viewModel?.allowModify?.set(
                    (selectProperty.propertyState !in 11000..19999 && selectProperty.propertyState != 9000)
                            && selectProperty.propertyState != 10003
                )

                viewModel?.nameInput?.set(selectProperty.propertyName)
                viewModel?.idInput?.set(selectProperty.customerPropertyId)

                PropertyDataUtil.readProperty(selectProperty.propertyId)?.let {
                    // Stored so that the add-requirements dialog and addCaptureRequirementModel
                    // work on the same model.
                    viewModel?.selectedPropertyModel = it
                    showRequirements.set(
                        User.currentUser.userConfig.enableAppRequirements
                                && it.isCaptureTask
                                && selectProperty.propertyState < 10003
                    )

                    if (it.captureRequirements.isEmpty()) {
                        showRequirementsEmpty.set(true)
                    } else {
                        showRequirementsEmpty.set(false)
                        commentAdapter.setList(it.captureRequirements)
                    }
                }
            }
        }
    }

    private fun showError() {
        try {
            // Any exception while building or showing the dialog is ignored, so no dialog appears.
            val dialog = MiddleDialog(
                MiddleDialog.DialogType.WITH_ONE_BUTTON
            )
            dialog.title.set(getString(R.string.app_get_house_info_fail))
            dialog.activeText.set(getString(R.string.app_active_confirm))
            // The button callback ignores its pair and simply goes back.
            dialog.toShow(parentFragmentManager, ParamCommand(Action1<Pair<Int, String>> { _ ->
                backAction.execute()
            }))
        } catch (e: Exception) {

        }
    }

    override fun afterViews() {
        inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The fragment is the lifecycle owner; the empty string posted by backAction matches
        // neither case.
        viewModel?.postEvent?.observe(this, Observer<String> {
            when (it) {
                "save" -> backAction.execute()
                "getInfoErr" -> showError()
            }
        })
    }

    private fun clearFocus() {
        getBinding<FrgHouseinfoBinding>()?.let {
            val focusView = it.root.findFocus()
            if (null != focusView) {
                focusView.clearFocus()
                // The keyboard is hidden through the focused view's window token, and only while
                // the input method is active.
                if (inputManager.isActive) {
                    inputManager.hideSoftInputFromWindow(focusView.applicationWindowToken, 0)
                }
            }
        }
    }

    val backAction =
        Command(Action0 {
            clearFocus()
            // The shared, activity-scoped LiveData keeps its last value, so it is reset to stop a
            // later observer from replaying "save" or "getInfoErr".
            viewModel?.postEvent?.postValue("")
            findNavController().navigateUp()
        })

    val openDirectionAction = Command(Action0 {
        clearFocus()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.widget_recycler_list, null)
        val rvShow = view.findViewById<RecyclerView>(R.id.rv_show)
        // Builds a bottom sheet whose list shows the view model's directionList entries.
        val dialog = BottomDialog.instance()
        dialog.title.set(getString(R.string.app_house_ori))

        rvShow.layoutManager = LinearLayoutManager(requireContext())
        viewModel?.let {
            // The clicked row's door facing (directionList's key) is stored as doorFacingIndex.
            rvShow.adapter = OrientationAdapter(it.directionList.toList().toMutableList()).apply {
                setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    // Rows follow the map's iteration order, so position 2 selects the third key.
                    it.doorFacingIndex.set(it.directionList.keys.elementAt(position))
                }
            }
        }
        dialog.toShow(parentFragmentManager, view)
    })

    val openAddRequirementsDialog = Command(Action0 {
        // With no requirement types available, the dialog is not opened; the case is only logged.
        if (viewModel?.selectedPropertyModel?.captureRequirementTypes.isNullOrEmpty()) {
            logd("app -> captureRequirementTypes is empty")
        } else {
            AddRequirementsDialog(
                viewModel?.selectedPropertyModel?.captureRequirementTypes?.toMutableList() ?: mutableListOf(),
                requireActivity()
            ) {
                // The new requirement goes to the top of the list, and the adapter receives a
                // fresh copy.
                commentAdapter.setNewInstance(addCaptureRequirementModel(it))
            }.show(parentFragmentManager, "AddCommentsDialog")
        }
    })

    /**
     * Inserts crm at index 0 of the model's own list, so the stored model changes too, and returns
     * a copy. Without a model, nothing is stored and an empty list is returned, which empties the
     * adapter.
     */
    fun addCaptureRequirementModel(crm: CaptureRequirementModel): MutableList<CaptureRequirementModel> {
        val captureRequirements = viewModel?.selectedPropertyModel?.captureRequirements
        if (captureRequirements != null) {
            captureRequirements.add(0, crm)
            showRequirementsEmpty.set(false)
            return captureRequirements.toMutableList()
        }
        return mutableListOf()
    }

    val closePinchImage = Command(Action0 {
        logd("app -> click closePinchImage")
        // Hides the overlay that the adapter's image callback showed.
        getBinding<FrgHouseinfoBinding>()?.clPinchImg?.visibility = View.GONE
    })

}
