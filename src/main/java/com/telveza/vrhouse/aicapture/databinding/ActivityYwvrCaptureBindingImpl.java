/*
 * Concrete binding for the YWVR capture screen, whose own expressions write to no view. Its work
 * is to map the hierarchy into nine slots and coordinate the three included drawer bindings.
 * Invalidation, pending-work checks, the lifecycle owner and each rebind pass are forwarded to the
 * main, view and setting bindings in that order, while change reports from those bindings set
 * dirty bits 0x1, 0x2 and 0x4. The vm and view setters only store references, so setting them
 * neither marks bits nor schedules a rebind.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;

public class ActivityYwvrCaptureBindingImpl extends ActivityYwvrCaptureBinding {

    /**
     * All three includes sit under slot 1, the DrawerLayout, and fill slots 2, 3 and 4; nine slots
     * in total, matching the count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id: the scene view at 5, the two MJPEG previews at 6 and 7, and
     * bgParamSetting at 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ywvr_capture_main", "layout_ywvr_capture_view", "layout_ywvr_capture_setting"},
            new int[] {2, 3, 4},
            new int[] {com.telveza.vrhouse.aicapture.R.layout.layout_ywvr_capture_main,
                com.telveza.vrhouse.aicapture.R.layout.layout_ywvr_capture_view,
                com.telveza.vrhouse.aicapture.R.layout.layout_ywvr_capture_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.gyros_scene_view, 5);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_insta, 6);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_theta, 7);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.bg_param_setting, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityYwvrCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityYwvrCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches ids 0–2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (com.telveza.vrhouse.capture.insta.InstaMjpegView) bindings[6]
            , (com.telveza.vrhouse.capture.theta.ThetaMjpegView) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureMainBinding) bindings[2]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureViewBinding) bindings[3]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureSettingBinding) bindings[4]
            , (com.google.ar.sceneform.ArSceneView) bindings[5]
            );
        this.captureDrawerLayout.setTag(null);
        // Makes this binding the container of each include, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.captureDrawerMain);
        setContainedBinding(this.captureDrawerView);
        setContainedBinding(this.captureParaSetting);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for a full invalidation; executeBindings never reads the bits,
                // so any non-zero value only keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x20L;
        }
        captureDrawerMain.invalidateAll();
        captureDrawerView.invalidateAll();
        captureParaSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or any of its three includes still has a pass pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (captureDrawerMain.hasPendingBindings()) {
            return true;
        }
        if (captureDrawerView.hasPendingBindings()) {
            return true;
        }
        if (captureParaSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids are accepted and stored even though no expression here reads them; unknown ids
        // return false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((YWVRCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((YWVRCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; since no bit is set and no rebind is requested, this call alone
     * leaves the views untouched.
     */
    public void setVm(@Nullable YWVRCaptureViewModel Vm) {
        this.mVm = Vm;
    }
    public void setView(@Nullable YWVRCaptureActivity View) {
        this.mView = View;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so their lifecycle-aware bindings follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        captureDrawerMain.setLifecycleOwner(lifecycleOwner);
        captureDrawerView.setLifecycleOwner(lifecycleOwner);
        captureParaSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view binding, 1 the setting binding and 2 the main binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureDrawerView((com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureViewBinding) object, fieldId);
            case 1 :
                return onChangeCaptureParaSetting((com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureSettingBinding) object, fieldId);
            case 2 :
                return onChangeCaptureDrawerMain((com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 when the included view binding reports a whole-object change; true asks the base
     * class for a rebind, and the two handlers below do the same with 0x2 and 0x4.
     */
    private boolean onChangeCaptureDrawerView(com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureViewBinding CaptureDrawerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureParaSetting(com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureSettingBinding CaptureParaSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureDrawerMain(com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureMainBinding CaptureDrawerMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits without reading them, since no view in this layout depends on them, then
        // runs each include's pending bindings in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(captureDrawerMain);
        executeBindingsOn(captureDrawerView);
        executeBindingsOn(captureParaSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captureDrawerView
        flag 1 (0x2L): captureParaSetting
        flag 2 (0x4L): captureDrawerMain
        flag 3 (0x8L): vm
        flag 4 (0x10L): view
        flag 5 (0x20L): null
    flag mapping end*/
}
