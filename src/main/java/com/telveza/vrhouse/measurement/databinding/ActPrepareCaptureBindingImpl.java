/*
 * Binds a capture-preparation screen: values from an activity's command getters and a view model's
 * observable fields are copied into 85 view slots. The slots form two parallel sets, plain and
 * requirement-prefixed, which mostly receive the same values, and edited text is written back into
 * the view model's fields. Setters and observable callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, reads only the
 * values whose bits are set, re-registers the observables it read, and pushes the results into the
 * views. The constructor must end with invalidateAll, because text watchers and height click
 * listeners are attached only in a pass carrying that bit.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.R;

/**
 * Implements the click-listener Listener interface so the two OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with source id 1 or 2. The view fields and
 * the mView and mViewModel variables used throughout are inherited from the superclass.
 */
public class ActPrepareCaptureBindingImpl extends ActPrepareCaptureBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null here and every view is reached
     * directly through the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that carry an id but no
     * binding expression. mapBindings fills those slots by id, while the lower slots hold views
     * located through their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 52 to 84 are assigned here, one per id, and each number must match the index the
        // constructor casts from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.simple_layout, 52);
        sViewsWithIds.put(R.id.line_bar, 53);
        sViewsWithIds.put(R.id.tv_house_name, 54);
        sViewsWithIds.put(R.id.line_house_name, 55);
        sViewsWithIds.put(R.id.line_house_id, 56);
        sViewsWithIds.put(R.id.tv_house_door_facing, 57);
        sViewsWithIds.put(R.id.iv_right_door_facing, 58);
        sViewsWithIds.put(R.id.line_house_door_facing, 59);
        sViewsWithIds.put(R.id.tv_property_height, 60);
        sViewsWithIds.put(R.id.line_property_height, 61);
        sViewsWithIds.put(R.id.iv_right_camera_height, 62);
        sViewsWithIds.put(R.id.cl_property_comments, 63);
        sViewsWithIds.put(R.id.tv_property_comments, 64);
        sViewsWithIds.put(R.id.line_property_comments, 65);
        sViewsWithIds.put(R.id.requirement_layout, 66);
        sViewsWithIds.put(R.id.requirement_line_bar, 67);
        sViewsWithIds.put(R.id.cl_head, 68);
        // Example of the slot contract: abl_show is stored at 69, and the constructor passes
        // bindings[69] as the first superclass view argument. Changing a number here without
        // changing the matching cast there would hand the wrong view to the superclass or fail
        // with ClassCastException.
        sViewsWithIds.put(R.id.abl_show, 69);
        sViewsWithIds.put(R.id.abl_show_toolbar, 70);
        sViewsWithIds.put(R.id.requirement_tv_house_name, 71);
        sViewsWithIds.put(R.id.requirement_line_house_name, 72);
        sViewsWithIds.put(R.id.requirement_line_house_id, 73);
        sViewsWithIds.put(R.id.requirement_tv_house_door_facing, 74);
        sViewsWithIds.put(R.id.requirement_iv_right_door_facing, 75);
        sViewsWithIds.put(R.id.requirement_line_house_door_facing, 76);
        sViewsWithIds.put(R.id.requirement_tv_property_height, 77);
        sViewsWithIds.put(R.id.requirement_line_property_height, 78);
        sViewsWithIds.put(R.id.requirement_iv_right_camera_height, 79);
        sViewsWithIds.put(R.id.cl_contain, 80);
        sViewsWithIds.put(R.id.tv_comments_title, 81);
        sViewsWithIds.put(R.id.nsv_show, 82);
        sViewsWithIds.put(R.id.rv_comments, 83);
        sViewsWithIds.put(R.id.piv_show, 84);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views below have binding expressions but no id, so they exist only as private fields; the
     * number in each name is its slot, so mboundView1 is bindings[1]. mboundView1 and mboundView25
     * both carry the back command and the canBack visibility, one per view set.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView11 and mboundView35 both receive the activity's openDirectionAction, one in each
     * view set.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * mboundView15 and mboundView39 receive openHouseTypeAction and are passed showHouseType for
     * their visibility.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Start button paired with stvStart: both get startAction, a btn_green or btn_gray solid
     * color, and their enabled state from allowClickStart.
     */
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.view.View mboundView39;
    /**
     * Click handler with source id 1, attached to etPropertyHeight in the initial pass. The field
     * is final and built once in the constructor; the activity is read from mView at click time,
     * not held by the listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source id 2, attached to requirementEtPropertyHeight; _internalCallbackOnClick sends it to
     * the same activity method as id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCheckUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse direction of the etCheckUser text binding: the watcher attached in the initial
        // pass calls this after each text change, and the current text is copied into
        // viewModel.userCheckInput. The view model and field are read when the edit happens, so an
        // edit made before setViewModel, or while getUserCheckInput returns null, is dropped
        // without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.userCheckInput.get()
            //         is viewModel.userCheckInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCheckUser);
            // localize variables for thread safety
            // viewModel.userCheckInput != null
            boolean viewModelUserCheckInputJavaLangObjectNull = false;
            // viewModel.userCheckInput
            androidx.databinding.ObservableField<java.lang.String> viewModelUserCheckInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserCheckInput = viewModel.getUserCheckInput();

                viewModelUserCheckInputJavaLangObjectNull = (viewModelUserCheckInput) != (null);
                if (viewModelUserCheckInputJavaLangObjectNull) {




                    // ObservableField.set notifies its callbacks, which reach onFieldChange slot
                    // 2, set bit 0x4 and schedule a rebind. That pass writes the string to both
                    // etCheckUser and requirementEtCheckUser, and TextViewBindingAdapter.setText
                    // leaves a view alone when its text already matches, so the echo ends there.
                    viewModelUserCheckInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etHouseId into viewModel.idInput. Its twin requirementEtHouseId writes the
     * same field, so an edit in either view reaches the other through the rebind for bit 0x400.
     */
    private androidx.databinding.InverseBindingListener etHouseIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idInput.get()
            //         is viewModel.idInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHouseId);
            // localize variables for thread safety
            // viewModel.idInput != null
            boolean viewModelIdInputJavaLangObjectNull = false;
            // viewModel.idInput
            androidx.databinding.ObservableField<java.lang.String> viewModelIdInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIdInput = viewModel.getIdInput();

                viewModelIdInputJavaLangObjectNull = (viewModelIdInput) != (null);
                if (viewModelIdInputJavaLangObjectNull) {




                    viewModelIdInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * etHouseName feeds viewModel.nameInput, slot 3 and bit 0x8. Both name inputs are enabled or
     * disabled by canModify in executeBindings; this listener does not check that flag itself.
     */
    private androidx.databinding.InverseBindingListener etHouseNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.get()
            //         is viewModel.nameInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHouseName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel.nameInput
            androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNameInput = viewModel.getNameInput();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {




                    viewModelNameInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * etPropertyComments is the only view bound to viewModel.comments, so there is no twin for the
     * rebind to update; its bit is 0x8000.
     */
    private androidx.databinding.InverseBindingListener etPropertyCommentsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comments.get()
            //         is viewModel.comments.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPropertyComments);
            // localize variables for thread safety
            // viewModel.comments != null
            boolean viewModelCommentsJavaLangObjectNull = false;
            // viewModel.comments
            androidx.databinding.ObservableField<java.lang.String> viewModelComments = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelComments = viewModel.getComments();

                viewModelCommentsJavaLangObjectNull = (viewModelComments) != (null);
                if (viewModelCommentsJavaLangObjectNull) {




                    viewModelComments.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * etPropertyHeight writes viewModel.cameraHeight, bit 0x20. The same view also receives
     * mCallback18 as its click listener in the initial pass.
     */
    private androidx.databinding.InverseBindingListener etPropertyHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cameraHeight.get()
            //         is viewModel.cameraHeight.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPropertyHeight);
            // localize variables for thread safety
            // viewModel.cameraHeight
            androidx.databinding.ObservableField<java.lang.String> viewModelCameraHeight = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;
            // viewModel.cameraHeight != null
            boolean viewModelCameraHeightJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCameraHeight = viewModel.getCameraHeight();

                viewModelCameraHeightJavaLangObjectNull = (viewModelCameraHeight) != (null);
                if (viewModelCameraHeightJavaLangObjectNull) {




                    viewModelCameraHeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Requirement-set twin of etCheckUser; both write viewModel.userCheckInput, so whichever view
     * changed last sets the value both will show.
     */
    private androidx.databinding.InverseBindingListener requirementEtCheckUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userCheckInput.get()
            //         is viewModel.userCheckInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requirementEtCheckUser);
            // localize variables for thread safety
            // viewModel.userCheckInput
            androidx.databinding.ObservableField<java.lang.String> viewModelUserCheckInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userCheckInput != null
            boolean viewModelUserCheckInputJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserCheckInput = viewModel.getUserCheckInput();

                viewModelUserCheckInputJavaLangObjectNull = (viewModelUserCheckInput) != (null);
                if (viewModelUserCheckInputJavaLangObjectNull) {




                    viewModelUserCheckInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Requirement-set twin of etHouseId, also writing viewModel.idInput and refreshed from it
     * through bit 0x400.
     */
    private androidx.databinding.InverseBindingListener requirementEtHouseIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idInput.get()
            //         is viewModel.idInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requirementEtHouseId);
            // localize variables for thread safety
            // viewModel.idInput != null
            boolean viewModelIdInputJavaLangObjectNull = false;
            // viewModel.idInput
            androidx.databinding.ObservableField<java.lang.String> viewModelIdInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIdInput = viewModel.getIdInput();

                viewModelIdInputJavaLangObjectNull = (viewModelIdInput) != (null);
                if (viewModelIdInputJavaLangObjectNull) {




                    viewModelIdInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Requirement-set twin of etHouseName, writing viewModel.nameInput and refreshed from it
     * through bit 0x8.
     */
    private androidx.databinding.InverseBindingListener requirementEtHouseNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.get()
            //         is viewModel.nameInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requirementEtHouseName);
            // localize variables for thread safety
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameInput
            androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNameInput = viewModel.getNameInput();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {




                    viewModelNameInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Requirement-set twin of etPropertyHeight; it shares viewModel.cameraHeight and also carries
     * mCallback19 for clicks.
     */
    private androidx.databinding.InverseBindingListener requirementEtPropertyHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cameraHeight.get()
            //         is viewModel.cameraHeight.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requirementEtPropertyHeight);
            // localize variables for thread safety
            // viewModel.cameraHeight != null
            boolean viewModelCameraHeightJavaLangObjectNull = false;
            // viewModel.cameraHeight
            androidx.databinding.ObservableField<java.lang.String> viewModelCameraHeight = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCameraHeight = viewModel.getCameraHeight();

                viewModelCameraHeightJavaLangObjectNull = (viewModelCameraHeight) != (null);
                if (viewModelCameraHeightJavaLangObjectNull) {




                    viewModelCameraHeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The house-layout text views both display viewModel.houseLayout and copy any change of their
     * own text back into it, slot 11 and bit 0x800.
     */
    private androidx.databinding.InverseBindingListener requirementTvHouseLayoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.houseLayout.get()
            //         is viewModel.houseLayout.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requirementTvHouseLayout);
            // localize variables for thread safety
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.houseLayout != null
            boolean viewModelHouseLayoutJavaLangObjectNull = false;
            // viewModel.houseLayout
            androidx.databinding.ObservableField<java.lang.String> viewModelHouseLayout = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHouseLayout = viewModel.getHouseLayout();

                viewModelHouseLayoutJavaLangObjectNull = (viewModelHouseLayout) != (null);
                if (viewModelHouseLayoutJavaLangObjectNull) {




                    viewModelHouseLayout.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Plain-set counterpart of the listener above; since both views display and write houseLayout,
     * a change in one reaches the other on the next pass.
     */
    private androidx.databinding.InverseBindingListener tvHouseLayoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.houseLayout.get()
            //         is viewModel.houseLayout.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvHouseLayout);
            // localize variables for thread safety
            // viewModel.houseLayout != null
            boolean viewModelHouseLayoutJavaLangObjectNull = false;
            // viewModel
            com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;
            // viewModel.houseLayout
            androidx.databinding.ObservableField<java.lang.String> viewModelHouseLayout = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHouseLayout = viewModel.getHouseLayout();

                viewModelHouseLayoutJavaLangObjectNull = (viewModelHouseLayout) != (null);
                if (viewModelHouseLayoutJavaLangObjectNull) {




                    viewModelHouseLayout.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActPrepareCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Entry used on inflation: mapBindings walks root and collects 85 views into an array,
        // using binding tags for the low slots and sViewsWithIds for slots 52 to 84, then passes
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; each cast below must match the view type at that slot, or
     * construction fails with ClassCastException.
     */
    private ActPrepareCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable registration slots, matching ids 0 to 15 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange; adding an
        // observed field requires raising it.
        super(bindingComponent, root, 16
            , (com.google.android.material.appbar.AppBarLayout) bindings[69]
            , (androidx.appcompat.widget.Toolbar) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.telveza.widget.edittext.PasteEditText) bindings[18]
            , (com.telveza.widget.edittext.PasteEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[61]
            , (androidx.core.widget.NestedScrollView) bindings[82]
            , (com.telveza.widget.pinch.PinchImageView) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.telveza.widget.edittext.PasteEditText) bindings[42]
            , (com.telveza.widget.edittext.PasteEditText) bindings[28]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[78]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (com.coorchice.library.SuperTextView) bindings[47]
            , (com.coorchice.library.SuperTextView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[19]
            );
        // Removes the layout's binding tag from each view that mapBindings located by tag, once it
        // has been stored; views found through sViewsWithIds are not listed here.
        this.clPinchImg.setTag(null);
        this.clPropertyHeight.setTag(null);
        this.etCheckUser.setTag(null);
        this.etHouseId.setTag(null);
        this.etHouseName.setTag(null);
        this.etPropertyComments.setTag(null);
        this.etPropertyHeight.setTag(null);
        this.ivNoComments.setTag(null);
        this.ivRightHouseType.setTag(null);
        this.lineCheckUser.setTag(null);
        this.lineHouseLayout.setTag(null);
        this.lineHouseType.setTag(null);
        // The root sits in slot 0; its tag is cleared like the others before setRootTag marks root
        // with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView24 = (com.coorchice.library.SuperTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.requirementClPropertyHeight.setTag(null);
        this.requirementEtCheckUser.setTag(null);
        this.requirementEtHouseId.setTag(null);
        this.requirementEtHouseName.setTag(null);
        this.requirementEtPropertyHeight.setTag(null);
        this.requirementIvRightHouseType.setTag(null);
        this.requirementLineCheckUser.setTag(null);
        this.requirementLineHouseLayout.setTag(null);
        this.requirementLineHouseType.setTag(null);
        this.requirementTvCheckUser.setTag(null);
        this.requirementTvHouseDoorFacingContent.setTag(null);
        this.requirementTvHouseId.setTag(null);
        this.requirementTvHouseLayout.setTag(null);
        this.requirementTvHouseType.setTag(null);
        this.requirementTvHouseTypeContent.setTag(null);
        this.requirementTvIdRemind.setTag(null);
        this.requirementTvLayoutTitle.setTag(null);
        this.requirementTvLayoutUpdate.setTag(null);
        this.requirementTvUserCheckRemind.setTag(null);
        this.stvCommentsAdd.setTag(null);
        this.stvStart.setTag(null);
        this.tvCheckUser.setTag(null);
        this.tvHouseDoorFacingContent.setTag(null);
        this.tvHouseId.setTag(null);
        this.tvHouseLayout.setTag(null);
        this.tvHouseType.setTag(null);
        this.tvHouseTypeContent.setTag(null);
        this.tvIdRemind.setTag(null);
        this.tvLayoutTitle.setTag(null);
        this.tvLayoutUpdate.setTag(null);
        this.tvNoComments.setTag(null);
        this.tvUserCheckRemind.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback19 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        // Each OnClickListener keeps this binding and a source id; on click it calls
        // _internalCallbackOnClick with 2 for mCallback19 and 1 for mCallback18.
        mCallback18 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        // Must stay last: it replaces the all-ones initial mDirtyFlags with 0x40000 and schedules
        // the first pass. That pass binds every group because each group mask includes that bit,
        // and it is also the pass that attaches the text watchers and height click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x40000, which suffices
                // because every group test in executeBindings includes it. Example: 0x40000 &
                // 0x60400 is nonzero, so the id text is rebound even though 0x400 itself is clear.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind asks the base class to schedule executeBindings instead of running it
        // here, so several invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Checks only this binding's own bits, since there are no included child bindings to ask. The
     * flags are nonzero from construction until the first executeBindings clears them, so this
     * returns true in that window.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id: 10 sets the activity, 11 the view model. The cast
        // throws ClassCastException for an object of another type; null is accepted and clears the
        // reference. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and marks bit 0x10000, which lies in the 0x50000 mask, so the next pass
     * re-reads its commands and show flags. It then notifies property-change callbacks of variable
     * 10 and schedules a rebind; the field is written outside the lock and read by executeBindings
     * after it takes the flags.
     */
    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 sits in every view-model mask (0x6ffff and each 0x6xxxx test), so replacing the
     * view model re-reads all sixteen observables and moves each registration slot from the old
     * fields to the new ones.
     */
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId notifies; the slot numbers are the
     * first argument of updateRegistration in executeBindings. Each case marks bit 1 << slot, so
     * slot 5, cameraHeight, sets 0x20. A slot outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdRemind((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUserCheckInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAllowClickStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCameraHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCanModify((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelUserCheckStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCanBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIdInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelHouseLayout((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowHouseLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelUserCheckRemind((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDoorFacingIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelComments((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id the observable types report when their value
     * is set. It records its dirty bit under the lock and returns true so the base class schedules
     * a rebind; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelIdRemind(androidx.databinding.ObservableField<java.lang.String> ViewModelIdRemind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt and ObservableBoolean handlers follow the same rule: the value is not read
     * here, only flagged, and executeBindings fetches it again.
     */
    private boolean onChangeViewModelIdStatus(androidx.databinding.ObservableInt ViewModelIdStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCheckInput(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCheckInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllowClickStart(androidx.databinding.ObservableBoolean ViewModelAllowClickStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelCameraHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanModify(androidx.databinding.ObservableBoolean ViewModelCanModify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCheckStatus(androidx.databinding.ObservableInt ViewModelUserCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanBack(androidx.databinding.ObservableBoolean ViewModelCanBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdInput(androidx.databinding.ObservableField<java.lang.String> ViewModelIdInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseLayout(androidx.databinding.ObservableField<java.lang.String> ViewModelHouseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHouseLayout(androidx.databinding.ObservableBoolean ViewModelShowHouseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCheckRemind(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCheckRemind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 makes the next pass recompute doorFacingContent and read either doorFacingRemind
     * or the directionList entry.
     */
    private boolean onChangeViewModelDoorFacingIndex(androidx.databinding.ObservableInt ViewModelDoorFacingIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 leads only to etPropertyComments being rewritten.
     */
    private boolean onChangeViewModelComments(androidx.databinding.ObservableField<java.lang.String> ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in phases: read activity and view-model values for the groups whose bits are set,
     * derive visibility, colors and the door-facing text, then apply them. Locals default to null,
     * false or 0, so a missing view model yields empty texts, GONE remind rows, disabled id and
     * name inputs, INVISIBLE back buttons and the btn_gray start color instead of an exception.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; an observable that changes while this pass
        // runs sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity view = mView;
        com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel viewModel = mViewModel;
        com.ralmedex.stone.action.Command startAction = null;
        com.ralmedex.stone.action.Command openDirectionAction = null;
        boolean showCameraHeight = false;
        com.ralmedex.stone.action.Command backAction = null;
        boolean showHouseType = false;
        com.ralmedex.stone.action.Command openAddRequirementsDialog = null;
        com.ralmedex.stone.action.Command openHouseTypeAction = null;
        com.ralmedex.stone.action.Command closePinchImage = null;
        com.ralmedex.stone.action.ParamCommand<java.lang.String> checkValidByUser = null;
        com.ralmedex.stone.action.ParamCommand<java.lang.String> checkValidByID = null;
        com.ralmedex.stone.action.ParamCommand<java.lang.String> checkValidByName = null;
        com.ralmedex.stone.action.Command checkIDByNet = null;
        com.ralmedex.stone.action.Command updateLayout = null;
        com.ralmedex.stone.action.Command checkUserByNet = null;
        androidx.databinding.ObservableField<java.lang.String> idRemind = null;
        java.lang.String idRemindGet = null;
        androidx.databinding.ObservableInt idStatus = null;
        int idStatusGet = 0;
        boolean idStatusGreaterThanZero = false;
        boolean idStatusIsEqualToTwo = false;
        int idRemindVisibility = 0;
        int tvHouseIdTextColor = 0;
        int requirementTvHouseIdTextColor = 0;
        int tvIdRemindTextColor = 0;
        int requirementTvIdRemindTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> userCheckInput = null;
        java.lang.String userCheckInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> nameInput = null;
        java.lang.String nameInputGet = null;
        androidx.databinding.ObservableBoolean allowClickStart = null;
        boolean allowClickStartGet = false;
        int mboundView24SolidColor = 0;
        int stvStartSolidColor = 0;
        androidx.databinding.ObservableField<java.lang.String> cameraHeight = null;
        java.lang.String cameraHeightGet = null;
        androidx.databinding.ObservableBoolean canModify = null;
        boolean canModifyGet = false;
        androidx.databinding.ObservableInt userCheckStatus = null;
        int userCheckStatusGet = 0;
        boolean userCheckStatusIsEqualToTwo = false;
        boolean userCheckStatusGreaterThanZero = false;
        int userCheckVisibility = 0;
        int tvCheckUserTextColor = 0;
        int requirementTvCheckUserTextColor = 0;
        int tvUserCheckRemindTextColor = 0;
        int requirementTvUserCheckRemindTextColor = 0;
        androidx.databinding.ObservableBoolean canBack = null;
        boolean canBackGet = false;
        int backVisibility = 0;
        androidx.databinding.ObservableBoolean showEmpty = null;
        boolean showEmptyGet = false;
        int showEmptyVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> idInput = null;
        java.lang.String idInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> houseLayout = null;
        java.lang.String houseLayoutGet = null;
        androidx.databinding.ObservableBoolean showHouseLayout = null;
        boolean showHouseLayoutGet = false;
        int showHouseLayoutVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> userCheckRemind = null;
        java.lang.String userCheckRemindGet = null;
        androidx.databinding.ObservableInt doorFacingIndex = null;
        int doorFacingIndexGet = 0;
        boolean doorFacingIndexLessThanZero = false;
        androidx.databinding.ObservableField<java.lang.String> comments = null;
        java.lang.String commentsGet = null;
        java.util.Map<java.lang.Integer, java.lang.String> directionList = null;
        java.lang.String directionListGet = null;
        java.lang.String doorFacingRemind = null;
        java.lang.String doorFacingContent = null;

        // 0x50000 is the activity bit plus the initial bit. With a null activity every command
        // stays null and both show flags stay false, and those values are still applied below.
        if ((dirtyFlags & 0x50000L) != 0) {
            if (view != null) {
                // read view.startAction
                startAction = view.getStartAction();
                // read view.openDirectionAction
                openDirectionAction = view.getOpenDirectionAction();
                // read view.showCameraHeight
                showCameraHeight = view.getShowCameraHeight();
                // read view.backAction
                backAction = view.getBackAction();
                // read view.showHouseType
                showHouseType = view.getShowHouseType();
                // read view.openHouseTypeAction
                openHouseTypeAction = view.getOpenHouseTypeAction();
                // read view.closePinchImage
                closePinchImage = view.getClosePinchImage();
                // read view.openAddRequirementsDialog
                openAddRequirementsDialog = view.getOpenAddRequirementsDialog();
            }
        }
        // 0x6ffff covers the sixteen observable bits, the view-model bit and the initial bit;
        // inside it each field is handled only when its own bit or one of the two broad bits is
        // set.
        if ((dirtyFlags & 0x6ffffL) != 0) {


            // Pattern for every observable: fetch it from the view model, register it in its slot,
            // then read its value. updateRegistration runs even when the fetched field is null, so
            // the slot drops its previous observable when the view model is removed.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idRemind
                    idRemind = viewModel.getIdRemind();
                }
                updateRegistration(0, idRemind);


                if (idRemind != null) {
                    // read viewModel.idRemind.get()
                    idRemindGet = idRemind.get();
                }
            }
            // idStatus feeds two tests. Example: 0 gives GONE and black house-id text; 1 gives
            // VISIBLE with black house-id text and green remind text; 2 gives VISIBLE with both in
            // redE02020. Negative values behave like 0.
            if ((dirtyFlags & 0x60002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idStatus
                    idStatus = viewModel.getIdStatus();
                }
                updateRegistration(1, idStatus);


                if (idStatus != null) {
                    // read viewModel.idStatus.get()
                    idStatusGet = idStatus.get();
                }


                // read viewModel.idStatus.get() > 0
                idStatusGreaterThanZero = (idStatusGet) > (0);
                // read (viewModel.idStatus.get()) == (2)
                idStatusIsEqualToTwo = (idStatusGet) == (2);
            // These OR-ed bits record in the local copy which branch each test took; they are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x60002L) != 0) {
                if(idStatusGreaterThanZero) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x60002L) != 0) {
                if(idStatusIsEqualToTwo) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }


                // read viewModel.idStatus.get() > 0 ? View.VISIBLE : View.GONE
                idRemindVisibility = ((idStatusGreaterThanZero) ? (0) : (8));
                // read (viewModel.idStatus.get()) == (2) ? @color/redE02020 : @color/black111111
                tvHouseIdTextColor = ((idStatusIsEqualToTwo) ? (getColorFromResource(tvHouseId, R.color.redE02020)) : (getColorFromResource(tvHouseId, R.color.black111111)));
                // read (viewModel.idStatus.get()) == (2) ? @color/redE02020 : @color/green2BC689
                requirementTvIdRemindTextColor = ((idStatusIsEqualToTwo) ? (getColorFromResource(requirementTvIdRemind, R.color.redE02020)) : (getColorFromResource(requirementTvIdRemind, R.color.green2BC689)));
                // read (viewModel.idStatus.get()) == (2) ? @color/redE02020 : @color/black111111
                requirementTvHouseIdTextColor = ((idStatusIsEqualToTwo) ? (getColorFromResource(requirementTvHouseId, R.color.redE02020)) : (getColorFromResource(requirementTvHouseId, R.color.black111111)));
                // read (viewModel.idStatus.get()) == (2) ? @color/redE02020 : @color/green2BC689
                tvIdRemindTextColor = ((idStatusIsEqualToTwo) ? (getColorFromResource(tvIdRemind, R.color.redE02020)) : (getColorFromResource(tvIdRemind, R.color.green2BC689)));
            }
            // Command and ParamCommand objects come from plain getters, not observables, so they
            // are re-read only on the view-model bit or the initial bit; replacing one inside the
            // view model needs setViewModel or invalidateAll to take effect.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkValidByName
                    checkValidByName = viewModel.getCheckValidByName();
                    // read viewModel.checkValidByUser
                    checkValidByUser = viewModel.getCheckValidByUser();
                    // read viewModel.checkIDByNet
                    checkIDByNet = viewModel.getCheckIDByNet();
                    // read viewModel.checkUserByNet
                    checkUserByNet = viewModel.getCheckUserByNet();
                    // read viewModel.checkValidByID
                    checkValidByID = viewModel.getCheckValidByID();
                    // read viewModel.updateLayout
                    updateLayout = viewModel.getUpdateLayout();
                }
            }
            // Shared by etCheckUser and requirementEtCheckUser through slot 2.
            if ((dirtyFlags & 0x60004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userCheckInput
                    userCheckInput = viewModel.getUserCheckInput();
                }
                updateRegistration(2, userCheckInput);


                if (userCheckInput != null) {
                    // read viewModel.userCheckInput.get()
                    userCheckInputGet = userCheckInput.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameInput
                    nameInput = viewModel.getNameInput();
                }
                updateRegistration(3, nameInput);


                if (nameInput != null) {
                    // read viewModel.nameInput.get()
                    nameInputGet = nameInput.get();
                }
            }
            // allowClickStart chooses btn_green when true and btn_gray when false for both start
            // buttons; the same boolean sets their enabled state below.
            if ((dirtyFlags & 0x60010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allowClickStart
                    allowClickStart = viewModel.getAllowClickStart();
                }
                updateRegistration(4, allowClickStart);


                if (allowClickStart != null) {
                    // read viewModel.allowClickStart.get()
                    allowClickStartGet = allowClickStart.get();
                }
            if((dirtyFlags & 0x60010L) != 0) {
                if(allowClickStartGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }


                // read viewModel.allowClickStart.get() ? @color/btn_green : @color/btn_gray
                mboundView24SolidColor = ((allowClickStartGet) ? (getColorFromResource(mboundView24, R.color.btn_green)) : (getColorFromResource(mboundView24, R.color.btn_gray)));
                // read viewModel.allowClickStart.get() ? @color/btn_green : @color/btn_gray
                stvStartSolidColor = ((allowClickStartGet) ? (getColorFromResource(stvStart, R.color.btn_green)) : (getColorFromResource(stvStart, R.color.btn_gray)));
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cameraHeight
                    cameraHeight = viewModel.getCameraHeight();
                }
                updateRegistration(5, cameraHeight);


                if (cameraHeight != null) {
                    // read viewModel.cameraHeight.get()
                    cameraHeightGet = cameraHeight.get();
                }
            }
            // canModify has no derived value; its boolean goes straight to setEnabled on the four
            // id and name inputs, so a null field or view model disables them.
            if ((dirtyFlags & 0x60040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canModify
                    canModify = viewModel.getCanModify();
                }
                updateRegistration(6, canModify);


                if (canModify != null) {
                    // read viewModel.canModify.get()
                    canModifyGet = canModify.get();
                }
            }
            // userCheckStatus mirrors idStatus: above 0 shows the check-user rows, exactly 2 turns
            // label and remind text redE02020, otherwise labels are black111111 and reminds
            // green2BC689. Example: status 1 shows the rows with a black label and green remind.
            if ((dirtyFlags & 0x60080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userCheckStatus
                    userCheckStatus = viewModel.getUserCheckStatus();
                }
                updateRegistration(7, userCheckStatus);


                if (userCheckStatus != null) {
                    // read viewModel.userCheckStatus.get()
                    userCheckStatusGet = userCheckStatus.get();
                }


                // read (viewModel.userCheckStatus.get()) == (2)
                userCheckStatusIsEqualToTwo = (userCheckStatusGet) == (2);
                // read viewModel.userCheckStatus.get() > 0
                userCheckStatusGreaterThanZero = (userCheckStatusGet) > (0);
            if((dirtyFlags & 0x60080L) != 0) {
                if(userCheckStatusIsEqualToTwo) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x4000000000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x60080L) != 0) {
                if(userCheckStatusGreaterThanZero) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read (viewModel.userCheckStatus.get()) == (2) ? @color/redE02020 : @color/green2BC689
                tvUserCheckRemindTextColor = ((userCheckStatusIsEqualToTwo) ? (getColorFromResource(tvUserCheckRemind, R.color.redE02020)) : (getColorFromResource(tvUserCheckRemind, R.color.green2BC689)));
                // read (viewModel.userCheckStatus.get()) == (2) ? @color/redE02020 : @color/black111111
                requirementTvCheckUserTextColor = ((userCheckStatusIsEqualToTwo) ? (getColorFromResource(requirementTvCheckUser, R.color.redE02020)) : (getColorFromResource(requirementTvCheckUser, R.color.black111111)));
                // read (viewModel.userCheckStatus.get()) == (2) ? @color/redE02020 : @color/green2BC689
                requirementTvUserCheckRemindTextColor = ((userCheckStatusIsEqualToTwo) ? (getColorFromResource(requirementTvUserCheckRemind, R.color.redE02020)) : (getColorFromResource(requirementTvUserCheckRemind, R.color.green2BC689)));
                // read (viewModel.userCheckStatus.get()) == (2) ? @color/redE02020 : @color/black111111
                tvCheckUserTextColor = ((userCheckStatusIsEqualToTwo) ? (getColorFromResource(tvCheckUser, R.color.redE02020)) : (getColorFromResource(tvCheckUser, R.color.black111111)));
                // read viewModel.userCheckStatus.get() > 0 ? View.VISIBLE : View.GONE
                userCheckVisibility = ((userCheckStatusGreaterThanZero) ? (0) : (8));
            }
            // When canBack is false the back views become INVISIBLE, value 4, not GONE, so they
            // keep their space in the layout while hidden.
            if ((dirtyFlags & 0x60100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canBack
                    canBack = viewModel.getCanBack();
                }
                updateRegistration(8, canBack);


                if (canBack != null) {
                    // read viewModel.canBack.get()
                    canBackGet = canBack.get();
                }
            if((dirtyFlags & 0x60100L) != 0) {
                if(canBackGet) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read viewModel.canBack.get() ? View.VISIBLE : View.INVISIBLE
                backVisibility = ((canBackGet) ? (0) : (4));
            }
            // showEmpty switches the empty-comments image and text between VISIBLE and GONE.
            if ((dirtyFlags & 0x60200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    showEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(9, showEmpty);


                if (showEmpty != null) {
                    // read viewModel.showEmpty.get()
                    showEmptyGet = showEmpty.get();
                }
            if((dirtyFlags & 0x60200L) != 0) {
                if(showEmptyGet) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }


                // read viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
                showEmptyVisibility = ((showEmptyGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idInput
                    idInput = viewModel.getIdInput();
                }
                updateRegistration(10, idInput);


                if (idInput != null) {
                    // read viewModel.idInput.get()
                    idInputGet = idInput.get();
                }
            }
            // houseLayout text goes to both house-layout text views, whose watchers write any
            // change back to this same field.
            if ((dirtyFlags & 0x60800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.houseLayout
                    houseLayout = viewModel.getHouseLayout();
                }
                updateRegistration(11, houseLayout);


                if (houseLayout != null) {
                    // read viewModel.houseLayout.get()
                    houseLayoutGet = houseLayout.get();
                }
            }
            // One showHouseLayout value drives eight views: the layout line, title, text and
            // update view in each set.
            if ((dirtyFlags & 0x61000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showHouseLayout
                    showHouseLayout = viewModel.getShowHouseLayout();
                }
                updateRegistration(12, showHouseLayout);


                if (showHouseLayout != null) {
                    // read viewModel.showHouseLayout.get()
                    showHouseLayoutGet = showHouseLayout.get();
                }
            if((dirtyFlags & 0x61000L) != 0) {
                if(showHouseLayoutGet) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read viewModel.showHouseLayout.get() ? View.VISIBLE : View.GONE
                showHouseLayoutVisibility = ((showHouseLayoutGet) ? (0) : (8));
            }
            // Remind text for the check-user rows, applied to tvUserCheckRemind and
            // requirementTvUserCheckRemind.
            if ((dirtyFlags & 0x62000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userCheckRemind
                    userCheckRemind = viewModel.getUserCheckRemind();
                }
                updateRegistration(13, userCheckRemind);


                if (userCheckRemind != null) {
                    // read viewModel.userCheckRemind.get()
                    userCheckRemindGet = userCheckRemind.get();
                }
            }
            // Only the sign of the index is decided here; the text itself is fetched after the
            // main block. With no view model the value stays 0, which counts as non-negative and
            // leads to a directionList lookup.
            if ((dirtyFlags & 0x64000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doorFacingIndex
                    doorFacingIndex = viewModel.getDoorFacingIndex();
                }
                updateRegistration(14, doorFacingIndex);


                if (doorFacingIndex != null) {
                    // read viewModel.doorFacingIndex.get()
                    doorFacingIndexGet = doorFacingIndex.get();
                }


                // read viewModel.doorFacingIndex.get() < 0
                doorFacingIndexLessThanZero = (doorFacingIndexGet) < (0);
            // Bit 0x80000000 requests the directionList lookup and bit 0x100000000 the
            // doorFacingRemind read, so only the value the final choice will use is fetched.
            if((dirtyFlags & 0x64000L) != 0) {
                if(doorFacingIndexLessThanZero) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            }
            // comments is read and registered in slot 15 but applied to etPropertyComments alone.
            if ((dirtyFlags & 0x68000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.comments
                    comments = viewModel.getComments();
                }
                updateRegistration(15, comments);


                if (comments != null) {
                    // read viewModel.comments.get()
                    commentsGet = comments.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000000L) != 0) {

                // Runs only when the index test chose the list branch. directionList is a plain
                // Map read without registration, so a change to its contents alone triggers no
                // rebind; a later doorFacingIndex or view-model change does.
                if (viewModel != null) {
                    // read viewModel.directionList
                    directionList = viewModel.getDirectionList();
                }


                // The int index is boxed to an Integer key; index 2 returns the entry stored under
                // key 2, and an index with no key yields null, which setText shows as empty text.
                if (directionList != null) {
                    // read viewModel.directionList[viewModel.doorFacingIndex.get()]
                    directionListGet = directionList.get(doorFacingIndexGet);
                }
        }
        // Taken only for a negative index, when the view model's doorFacingRemind string replaces
        // the direction name.
        if ((dirtyFlags & 0x100000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doorFacingRemind
                    doorFacingRemind = viewModel.getDoorFacingRemind();
                }
        }

        // Example: index -1 gives doorFacingRemind; index 0 gives directionList.get(0). Both
        // door-facing text views receive the same result.
        if ((dirtyFlags & 0x64000L) != 0) {

                // read viewModel.doorFacingIndex.get() < 0 ? viewModel.doorFacingRemind : viewModel.directionList[viewModel.doorFacingIndex.get()]
                doorFacingContent = ((doorFacingIndexLessThanZero) ? (doorFacingRemind) : (directionListGet));
        }
        // batch finished
        if ((dirtyFlags & 0x50000L) != 0) {

            // Applies the activity's values: clPinchImg gets closePinchImage as its click command,
            // and showCameraHeight and showHouseType go to the isVisible adapter for the views of
            // both sets. Null commands from a missing activity are passed on unchanged.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.clPinchImg, closePinchImage);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.clPropertyHeight, showCameraHeight);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.ivRightHouseType, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.lineHouseType, showHouseType);
            // Both back views share backAction; mboundView11 and mboundView35 share
            // openDirectionAction, and mboundView15 and mboundView39 share openHouseTypeAction,
            // one of each pair per view set.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, backAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView11, openDirectionAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView15, openHouseTypeAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.mboundView15, showHouseType);
            // Both start buttons share startAction, but their enabled state and color come from
            // allowClickStart further down, not from the activity.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView24, startAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView25, backAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView35, openDirectionAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView39, openHouseTypeAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.mboundView39, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.requirementClPropertyHeight, showCameraHeight);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.requirementIvRightHouseType, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.requirementLineHouseType, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.requirementTvHouseType, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.requirementTvHouseTypeContent, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.stvCommentsAdd, openAddRequirementsDialog);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.stvStart, startAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvHouseType, showHouseType);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvHouseTypeContent, showHouseType);
        }
        // Pushes userCheckInput into both check-user inputs; setText skips a view whose text
        // already equals the value, which keeps its watcher from writing it back repeatedly.
        if ((dirtyFlags & 0x60004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCheckUser, userCheckInputGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementEtCheckUser, userCheckInputGet);
        }
        // Applies userCheckVisibility to the eight check-user views across both sets along with
        // the precomputed colors; labels and remind views each get their own color value.
        if ((dirtyFlags & 0x60080L) != 0) {

            this.etCheckUser.setVisibility(userCheckVisibility);
            this.lineCheckUser.setVisibility(userCheckVisibility);
            this.requirementEtCheckUser.setVisibility(userCheckVisibility);
            this.requirementLineCheckUser.setVisibility(userCheckVisibility);
            this.requirementTvCheckUser.setTextColor(requirementTvCheckUserTextColor);
            this.requirementTvCheckUser.setVisibility(userCheckVisibility);
            this.requirementTvUserCheckRemind.setVisibility(userCheckVisibility);
            this.requirementTvUserCheckRemind.setTextColor(requirementTvUserCheckRemindTextColor);
            this.tvCheckUser.setTextColor(tvCheckUserTextColor);
            this.tvCheckUser.setVisibility(userCheckVisibility);
            this.tvUserCheckRemind.setVisibility(userCheckVisibility);
            this.tvUserCheckRemind.setTextColor(tvUserCheckRemindTextColor);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

            // Runs only for the initial bit, so watchers and click listeners are attached once per
            // invalidateAll. Each watcher calls its inverse listener on text change, and since
            // those listeners read mViewModel when they fire, a later setViewModel needs no
            // reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCheckUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCheckUserandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouseId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPropertyComments, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPropertyCommentsandroidTextAttrChanged);
            // A direct click listener rather than a command adapter: a tap on the plain height
            // field calls _internalCallbackOnClick with source id 1.
            this.etPropertyHeight.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPropertyHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPropertyHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requirementEtCheckUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requirementEtCheckUserandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requirementEtHouseId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requirementEtHouseIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requirementEtHouseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requirementEtHouseNameandroidTextAttrChanged);
            this.requirementEtPropertyHeight.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requirementEtPropertyHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requirementEtPropertyHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requirementTvHouseLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requirementTvHouseLayoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHouseLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHouseLayoutandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60000L) != 0) {

            // editTextCommand receives null for its first two commands and a validation
            // ParamCommand as the third; both inputs of each twin pair get the same command, and
            // it is rebound whenever the view model changes.
            com.telveza.widget.BindingViewKt.editTextCommand(this.etCheckUser, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByUser);
            com.telveza.widget.BindingViewKt.editTextCommand(this.etHouseId, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByID);
            com.telveza.widget.BindingViewKt.editTextCommand(this.etHouseName, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByName);
            com.telveza.widget.BindingViewKt.editTextCommand(this.requirementEtCheckUser, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByUser);
            com.telveza.widget.BindingViewKt.editTextCommand(this.requirementEtHouseId, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByID);
            com.telveza.widget.BindingViewKt.editTextCommand(this.requirementEtHouseName, (com.ralmedex.stone.action.ParamCommand)null, (com.ralmedex.stone.action.ParamCommand)null, checkValidByName);
            // Remind and update texts act as buttons: id remind views run checkIDByNet, user
            // remind views run checkUserByNet, and layout update views run updateLayout, in both
            // view sets.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.requirementTvIdRemind, checkIDByNet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.requirementTvLayoutUpdate, updateLayout);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.requirementTvUserCheckRemind, checkUserByNet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvIdRemind, checkIDByNet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvLayoutUpdate, updateLayout);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvUserCheckRemind, checkUserByNet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // Only the id and name inputs follow canModify; the check-user, height and comments
            // inputs are not changed by it.
            this.etHouseId.setEnabled(canModifyGet);
            this.etHouseName.setEnabled(canModifyGet);
            this.requirementEtHouseId.setEnabled(canModifyGet);
            this.requirementEtHouseName.setEnabled(canModifyGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Both id inputs show idInput; editing either updates the field, and this block then
            // refreshes the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHouseId, idInputGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementEtHouseId, idInputGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHouseName, nameInputGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementEtHouseName, nameInputGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPropertyComments, commentsGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // Both height inputs display cameraHeight, bit 0x20, and copy edits back through their
            // watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPropertyHeight, cameraHeightGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementEtPropertyHeight, cameraHeightGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // The empty-comments image and text stay GONE unless showEmpty is true.
            this.ivNoComments.setVisibility(showEmptyVisibility);
            this.tvNoComments.setVisibility(showEmptyVisibility);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // The eight layout views share one visibility value, so a single showHouseLayout
            // change shows or hides the layout rows of both sets together.
            this.lineHouseLayout.setVisibility(showHouseLayoutVisibility);
            this.requirementLineHouseLayout.setVisibility(showHouseLayoutVisibility);
            this.requirementTvHouseLayout.setVisibility(showHouseLayoutVisibility);
            this.requirementTvLayoutTitle.setVisibility(showHouseLayoutVisibility);
            this.requirementTvLayoutUpdate.setVisibility(showHouseLayoutVisibility);
            this.tvHouseLayout.setVisibility(showHouseLayoutVisibility);
            this.tvLayoutTitle.setVisibility(showHouseLayoutVisibility);
            this.tvLayoutUpdate.setVisibility(showHouseLayoutVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            // Both back views become INVISIBLE when canBack is false, as computed above.
            this.mboundView1.setVisibility(backVisibility);
            this.mboundView25.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // stvSolidColor sets the fill color and setEnabled follows the same flag, so a gray
            // start button is also disabled and receives no clicks.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.mboundView24, mboundView24SolidColor);
            this.mboundView24.setEnabled(allowClickStartGet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.stvStart, stvStartSolidColor);
            this.stvStart.setEnabled(allowClickStartGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // Runs for doorFacingIndex or view-model changes, so both door-facing texts always
            // show the same doorFacingContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementTvHouseDoorFacingContent, doorFacingContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseDoorFacingContent, doorFacingContent);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // idStatus sets the colors and the remind visibility; the remind text comes from
            // idRemind in a separate block, so text and color may be refreshed in different
            // passes.
            this.requirementTvHouseId.setTextColor(requirementTvHouseIdTextColor);
            this.requirementTvIdRemind.setTextColor(requirementTvIdRemindTextColor);
            this.requirementTvIdRemind.setVisibility(idRemindVisibility);
            this.tvHouseId.setTextColor(tvHouseIdTextColor);
            this.tvIdRemind.setTextColor(tvIdRemindTextColor);
            this.tvIdRemind.setVisibility(idRemindVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // Text of both house-layout views; their watchers echo it into houseLayout, and the
            // following pass stops at setText because the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementTvHouseLayout, houseLayoutGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseLayout, houseLayoutGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // The idRemind text is shown in both remind views; whether they are visible depends on
            // idStatus, not on whether this text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementTvIdRemind, idRemindGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdRemind, idRemindGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // Remind text for the check-user rows in both sets, with visibility and color set from
            // userCheckStatus elsewhere.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementTvUserCheckRemind, userCheckRemindGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCheckRemind, userCheckRemindGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_1) {
        // localize variables for thread safety
        // mView
        com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity mView1 = mView;
        // mView != null
        boolean mViewJavaLangObjectNull1 = false;



        // Source 1 is the plain height field and source 2 the requirement one; both call
        // openChooseCameraHeight on the activity read at click time. A null activity or any other
        // source id does nothing.
        switch(sourceId) {
            case 2: {
                // mView != null
                mViewJavaLangObjectNull1 = (mView1) != (null);
                if (mViewJavaLangObjectNull1) {



                    mView1.openChooseCameraHeight();
                }
                break;
            }
            case 1: {
                // mView != null
                mViewJavaLangObjectNull1 = (mView1) != (null);
                if (mViewJavaLangObjectNull1) {



                    mView1.openChooseCameraHeight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idRemind
        flag 1 (0x2L): viewModel.idStatus
        flag 2 (0x4L): viewModel.userCheckInput
        flag 3 (0x8L): viewModel.nameInput
        flag 4 (0x10L): viewModel.allowClickStart
        flag 5 (0x20L): viewModel.cameraHeight
        flag 6 (0x40L): viewModel.canModify
        flag 7 (0x80L): viewModel.userCheckStatus
        flag 8 (0x100L): viewModel.canBack
        flag 9 (0x200L): viewModel.showEmpty
        flag 10 (0x400L): viewModel.idInput
        flag 11 (0x800L): viewModel.houseLayout
        flag 12 (0x1000L): viewModel.showHouseLayout
        flag 13 (0x2000L): viewModel.userCheckRemind
        flag 14 (0x4000L): viewModel.doorFacingIndex
        flag 15 (0x8000L): viewModel.comments
        flag 16 (0x10000L): view
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 31 (0x80000000L): viewModel.doorFacingIndex.get() < 0 ? ... : viewModel.directionList[...]
        flag 32 (0x100000000L): viewModel.doorFacingIndex.get() < 0 ? viewModel.doorFacingRemind : ...
    flag mapping end*/
}
