/*
 * Binds the capture-setting screen to two objects: a CaptureSettingFragment that supplies four
 * click Commands, and a CaptureSettingViewModel whose five ObservableFields drive a title text,
 * two visibility values and two setItemIv images. Setters and field-change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose bits are set. Bits 0 to 4 follow the five
 * observables, bit 5 the fragment, bit 6 the view model and bit 7 a full refresh, and the
 * constructor calls invalidateAll so the first pass runs every branch.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telveza.vrhouse.measurement.R;

public class FrgCaptureSettingBindingImpl extends FrgCaptureSettingBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings-array slot for views that have an id but no binding expression; slots
        // 0 to 5 are found by their layout tags and these four take slots 6 to 9, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_bar, 6);
        sViewsWithIds.put(R.id.line_2, 7);
        sViewsWithIds.put(R.id.line_3, 8);
        sViewsWithIds.put(R.id.line_5, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView backView;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * Public entry point: mapBindings walks root once and fills a 10-entry array, and the private
     * constructor then reads views from it by index.
     */
    public FrgCaptureSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrgCaptureSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots later used by updateRegistration, one per
        // view-model field; the array indices must match the layout's tags and the sViewsWithIds
        // table, or the casts pick the wrong view.
        super(bindingComponent, root, 5
            , (com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem) bindings[4]
            , (com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; views taken only
        // from sViewsWithIds carried no such tag and are not cleared.
        this.backgroundBuild.setTag(null);
        this.bindCameraList.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        this.backView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.photoCheck.setTag(null);
        // Links this binding to root so a later lookup of the binding from that view returns this
        // object.
        setRootTag(root);
        // Schedules a first pass that runs every branch before any variable is set; with both
        // variables still null it binds null click handlers, a null title and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in: 0x80 alone is enough because every mask
        // tested in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; the views change on that later pass, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 11 are the two variable ids this layout accepts; any other id is ignored, and
        // false tells the caller the variable does not belong here.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment View) {
        // Bit 0x20 is tested only by the 0xa0 masks, so a new fragment re-reads the four Commands
        // and reattaches the click handlers without touching view-model data.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding object itself, separately from the rebind request
        // that follows.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask (0xc1 through 0xd0), so a new view model re-reads,
        // re-registers and re-applies all five fields; a null one registers nothing and leaves
        // them null or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 4 in the
        // order switchState, switchConnect, title, checkPicShow, cameraBindShow; a true result
        // makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchConnect((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckPicShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCameraBindShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSwitchState, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set; any other
        // id leaves the flags unchanged and returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSwitchConnect(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSwitchConnect, int fieldId) {
        // Same rule; bit 0x2 later reaches only the setItemIv call on backgroundBuild.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule; bit 0x4 later reaches only the titleView text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCheckPicShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckPicShow, int fieldId) {
        // Same rule; bit 0x8 later reaches only photoCheck's visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCameraBindShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCameraBindShow, int fieldId) {
        // Same rule; bit 0x10 later reaches only bindCameraList's visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null or 0, so when view or viewModel is null, the setters whose
        // bits are set still run and receive these defaults.
        java.lang.Integer javaLangIntegerViewModelSwitchStateGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCameraBindShowGet = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.Integer javaLangIntegerViewModelCheckPicShowGet = null;
        java.lang.Integer viewModelCameraBindShowGetViewModelCameraBindShowGetBindingboxed = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSwitchConnect = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckPicShow = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCheckPicShowGet = 0;
        com.ralmedex.stone.action.Command viewBackAction = null;
        com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment view = mView;
        com.ralmedex.stone.action.Command viewPhotoCheckAction = null;
        java.lang.Integer javaLangIntegerViewModelSwitchConnectGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSwitchState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.ralmedex.stone.action.Command viewWifiAction = null;
        com.ralmedex.stone.action.Command viewBindCameraAction = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCameraBindShow = null;
        com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel viewModel = mViewModel;

        // 0xa0 means bit 5 (view) or bit 7 (full refresh); the Commands are read only here, so a
        // later change in what the fragment's getters return is picked up only after setView or
        // invalidateAll.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (view != null) {
                    // read view.backAction
                    viewBackAction = view.getBackAction();
                    // read view.photoCheckAction
                    viewPhotoCheckAction = view.getPhotoCheckAction();
                    // read view.wifiAction
                    viewWifiAction = view.getWifiAction();
                    // read view.bindCameraAction
                    viewBindCameraAction = view.getBindCameraAction();
                }
        }
        // 0xdf is every bit except the fragment's 0x20, so only view-model changes, observable
        // changes or a full refresh enter; each inner test then narrows to one field, e.g. a title
        // change sets 0x4 and passes only the 0xc4 test.
        if ((dirtyFlags & 0xdfL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.switchState
                            viewModelSwitchState = viewModel.getSwitchState();
                        }
                        // Moves slot 0's listener to the current observable, dropping the one on
                        // any previous view model's field; with null it only unregisters.
                        updateRegistration(0, viewModelSwitchState);


                        if (viewModelSwitchState != null) {
                            // read viewModel.switchState.get()
                            javaLangIntegerViewModelSwitchStateGet = viewModelSwitchState.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.switchConnect
                            viewModelSwitchConnect = viewModel.getSwitchConnect();
                        }
                        // Slot 1 tracks switchConnect in the same way, so its later changes arrive
                        // as localFieldId 1.
                        updateRegistration(1, viewModelSwitchConnect);


                        if (viewModelSwitchConnect != null) {
                            // read viewModel.switchConnect.get()
                            javaLangIntegerViewModelSwitchConnectGet = viewModelSwitchConnect.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // safeUnbox turns a null Integer into 0 for setVisibility, so a missing view model
                // or an empty field leaves photoCheck at View.VISIBLE (0), while a stored
                // View.GONE (8) hides it.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checkPicShow
                            viewModelCheckPicShow = viewModel.getCheckPicShow();
                        }
                        updateRegistration(3, viewModelCheckPicShow);


                        if (viewModelCheckPicShow != null) {
                            // read viewModel.checkPicShow.get()
                            javaLangIntegerViewModelCheckPicShowGet = viewModelCheckPicShow.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkPicShow.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCheckPicShowGet = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerViewModelCheckPicShowGet);
                }
                // cameraBindShow is unboxed the same way, and its int becomes bindCameraList's
                // visibility.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cameraBindShow
                            viewModelCameraBindShow = viewModel.getCameraBindShow();
                        }
                        updateRegistration(4, viewModelCameraBindShow);


                        if (viewModelCameraBindShow != null) {
                            // read viewModel.cameraBindShow.get()
                            viewModelCameraBindShowGetViewModelCameraBindShowGetBindingboxed = viewModelCameraBindShow.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cameraBindShow.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCameraBindShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCameraBindShowGetViewModelCameraBindShowGetBindingboxed);
                }
        }
        // The four Commands go to the click adapter paired by position: wifiAction to
        // backgroundBuild, bindCameraAction to bindCameraList, backAction to backView and
        // photoCheckAction to photoCheck; with no fragment each gets null.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.backgroundBuild, viewWifiAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.bindCameraList, viewBindCameraAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.backView, viewBackAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.photoCheck, viewPhotoCheckAction);
        }
        // backgroundBuild gets switchConnect's boxed Integer unchanged, which may be null, since
        // no unboxing is done for setItemIv.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.telveza.vrhouse.measurement.base.BindingViewKt.setItemIv(this.backgroundBuild, javaLangIntegerViewModelSwitchConnectGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.bindCameraList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCameraBindShowGet);
        }
        // A null title from an absent view model or an empty field is passed to the text adapter
        // as is.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.photoCheck.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckPicShowGet);
        }
        // photoCheck is driven by two fields under separate bits: its visibility from checkPicShow
        // above and its setItemIv image from switchState here.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.telveza.vrhouse.measurement.base.BindingViewKt.setItemIv(this.photoCheck, javaLangIntegerViewModelSwitchStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchState
        flag 1 (0x2L): viewModel.switchConnect
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.checkPicShow
        flag 4 (0x10L): viewModel.cameraBindShow
        flag 5 (0x20L): view
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
