/*
 * Concrete binding for activity_property_capture. Static tables place twelve views into binding
 * slots, the constructor casts them into the base fields, and a dirty-flag word records pending
 * work. The bits are 0x1, 0x2 and 0x4 for whole-object changes from the view, setting and main
 * includes, 0x10 for a new activity, and 0x20 for full invalidation. Apart from forwarding to the
 * children, the one thing this binding binds itself is the close command. executeBindings reads
 * that command from the activity and attaches it as the click action of clPinchImg. setVm only
 * stores the model.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.aicapture.BR;

@SuppressLint("Deprecated")
public class ActivityPropertyCaptureBindingImpl extends ActivityPropertyCaptureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root ConstraintLayout, 1 the DrawerLayout, 2 clPinchImg, 3 to 5
        // the includes, and 6 to 11 the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The includes are parented by slot 1: main goes to 3, view to 4, setting to 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_capture_main", "layout_capture_view", "layout_capture_setting"},
            new int[] {3, 4, 5},
            new int[] {com.telveza.vrhouse.aicapture.R.layout.layout_capture_main,
                com.telveza.vrhouse.aicapture.R.layout.layout_capture_view,
                com.telveza.vrhouse.aicapture.R.layout.layout_capture_setting});
        // bg_param_setting and piv_show take slots 10 and 11, after the scene view and the three
        // previews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.gyros_scene_view, 6);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_insta, 7);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_theta, 8);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_pi, 9);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.bg_param_setting, 10);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.piv_show, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityPropertyCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array from the tables above, and the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field ids are 0 for view, 1 for setting and 2 for main (see onFieldChange),
        // which differs from their slot order of 3, 4 and 5.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[10]
            , (com.telveza.vrhouse.capture.insta.InstaMjpegView) bindings[7]
            , (com.telveza.vrhouse.capture.pi.PiMjpegView) bindings[9]
            , (com.telveza.vrhouse.capture.theta.ThetaMjpegView) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutCaptureMainBinding) bindings[3]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutCaptureViewBinding) bindings[4]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutCaptureSettingBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.ar.sceneform.ArSceneView) bindings[6]
            , (com.telveza.widget.pinch.PinchImageView) bindings[11]
            );
        // Clears the mapping tags on the tagged views (drawer, pinch container, root) and
        // registers each include, so a rebind the child requests goes through this binding.
        this.captureDrawerLayout.setTag(null);
        setContainedBinding(this.captureDrawerMain);
        setContainedBinding(this.captureDrawerView);
        setContainedBinding(this.captureParaSetting);
        this.clPinchImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind calls on the same view return this
        // instance.
        setRootTag(root);
        // The first pass then binds the click action and every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside the 0x30 mask in executeBindings, so a full invalidation also
                // re-reads and reapplies the close command.
                mDirtyFlags = 0x20L;
        }
        captureDrawerMain.invalidateAll();
        captureDrawerView.invalidateAll();
        captureParaSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; only when they are clear are the children asked, in
            // main, view, setting order.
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
        boolean variableSet = true;
        // Only vm and view are accepted; any other id returns false. A wrong type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel Vm) {
        // Stores the model only; no flag is set, so a new model alone does not cause a rebind.
        this.mVm = Vm;
    }
    public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings re-read the close command: 0x10 & 0x30 =
            // 0x10, which is non-zero.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are told that view changed before the rebind is queued.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        captureDrawerMain.setLifecycleOwner(lifecycleOwner);
        captureDrawerView.setLifecycleOwner(lifecycleOwner);
        captureParaSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the view include (0x1), 1 is setting (0x2), 2 is main (0x4); other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureDrawerView((com.telveza.vrhouse.aicapture.databinding.LayoutCaptureViewBinding) object, fieldId);
            case 1 :
                return onChangeCaptureParaSetting((com.telveza.vrhouse.aicapture.databinding.LayoutCaptureSettingBinding) object, fieldId);
            case 2 :
                return onChangeCaptureDrawerMain((com.telveza.vrhouse.aicapture.databinding.LayoutCaptureMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaptureDrawerView(com.telveza.vrhouse.aicapture.databinding.LayoutCaptureViewBinding CaptureDrawerView, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit and returns true; this holds for all
        // three handlers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureParaSetting(com.telveza.vrhouse.aicapture.databinding.LayoutCaptureSettingBinding CaptureParaSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureDrawerMain(com.telveza.vrhouse.aicapture.databinding.LayoutCaptureMainBinding CaptureDrawerMain, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes made during binding land in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy means both checks below work on the same activity reference.
        com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity view = mView;
        com.ralmedex.stone.action.Command viewGetClosePinchImage = null;

        // Only a new activity (0x10) or a full invalidation (0x20) touches the click binding; a
        // child-only change such as 0x1 gives 0x1 & 0x30 = 0 and skips it.
        if ((dirtyFlags & 0x30L) != 0) {

                // With no activity set, the command stays null and null is what gets bound.
                if (view != null) {
                    // read view.getClosePinchImage()
                    viewGetClosePinchImage = view.getClosePinchImage();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches the command read above as the click action of the pinch container.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.clPinchImg, viewGetClosePinchImage);
        }
        // Children run after this binding's own work, in main, view, setting order.
        executeBindingsOn(captureDrawerMain);
        executeBindingsOn(captureDrawerView);
        executeBindingsOn(captureParaSetting);
    }
}
