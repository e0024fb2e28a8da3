/*
 * Concrete binding for activity_jiamai_capture. Static tables map positions in the layout to
 * binding slots, the constructor casts those slots into the base fields, and a dirty-flag word
 * records pending work. This binding has no expressions of its own. Rebinding, invalidation,
 * pending checks and the lifecycle owner are all forwarded to the three included bindings. A
 * whole-object change reported by a child sets bit 0x1, 0x2 or 0x4, invalidateAll sets 0x20, and
 * executeBindings clears the word and runs the children. The vm and view setters only store
 * references.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.aicapture.BR;

@SuppressLint("Deprecated")
public class ActivityJiamaiCaptureBindingImpl extends ActivityJiamaiCaptureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root ConstraintLayout, 1 the DrawerLayout, 2 to 4 the included
        // layouts, and 5 to 9 the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // All three includes are children of slot 1, the drawer; layout names and layout ids are
        // paired by position with slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_jiamai_main", "layout_jiamai_edit", "layout_jiamai_view"},
            new int[] {2, 3, 4},
            new int[] {com.telveza.vrhouse.aicapture.R.layout.layout_jiamai_main,
                com.telveza.vrhouse.aicapture.R.layout.layout_jiamai_edit,
                com.telveza.vrhouse.aicapture.R.layout.layout_jiamai_view});
        // Views located by their id go into the listed slot; for example gyros_scene_view lands in
        // bindings[5], which the constructor casts to ArSceneView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.gyros_scene_view, 5);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_theta, 6);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_insta, 7);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_xixun, 8);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.camera_preview_pi, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityJiamaiCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array using the two tables
        // above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityJiamaiCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, and it matches the ids 0, 1 and 2 handled in
        // onFieldChange for main, edit and view. bindings[3] is edit and bindings[2] is main,
        // following the include table order.
        super(bindingComponent, root, 3
            , (com.telveza.vrhouse.capture.insta.InstaMjpegView) bindings[7]
            , (com.telveza.vrhouse.capture.pi.PiMjpegView) bindings[9]
            , (com.telveza.vrhouse.capture.theta.ThetaMjpegView) bindings[6]
            , (com.telveza.vrhouse.capture.xixun.XiXunMjpegView) bindings[8]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiEditBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiMainBinding) bindings[2]
            , (com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiViewBinding) bindings[4]
            , (com.google.ar.sceneform.ArSceneView) bindings[5]
            );
        // Registers each include as a contained binding, so that a rebind requested by the child
        // is routed through this binding.
        setContainedBinding(this.captureJiamaiEdit);
        // Clears the tag that mapping used to find the drawer, which leaves the view's tag free.
        this.captureJiamaiLayout.setTag(null);
        setContainedBinding(this.captureJiamaiMain);
        setContainedBinding(this.captureJiamaiView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later bind calls on the same view return this
        // instance.
        setRootTag(root);
        // Starts with a full invalidation so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier child bits; that is acceptable
                // because every child is invalidated right below.
                mDirtyFlags = 0x20L;
        }
        captureJiamaiMain.invalidateAll();
        captureJiamaiEdit.invalidateAll();
        captureJiamaiView.invalidateAll();
        // Schedules executeBindings for a later frame instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock; only when they are clear are the
            // children asked, in main, edit, view order, stopping at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (captureJiamaiMain.hasPendingBindings()) {
            return true;
        }
        if (captureJiamaiEdit.hasPendingBindings()) {
            return true;
        }
        if (captureJiamaiView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm and view ids are accepted; any other id returns false so the caller knows
        // the value was not applied. An object of the wrong type throws ClassCastException at the
        // cast, while null passes through.
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel Vm) {
        // Stores the reference only, with no dirty bit and no rebind request, because
        // executeBindings never reads it.
        this.mVm = Vm;
    }
    public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity View) {
        // Same as setVm: the activity reference is stored and nothing is rebound.
        this.mView = View;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base records the owner for this binding, and each include needs its own call so that
        // all four use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        captureJiamaiMain.setLifecycleOwner(lifecycleOwner);
        captureJiamaiEdit.setLifecycleOwner(lifecycleOwner);
        captureJiamaiView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which include changed: 0 is main, 1 is edit, 2 is view; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureJiamaiMain((com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiMainBinding) object, fieldId);
            case 1 :
                return onChangeCaptureJiamaiEdit((com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiEditBinding) object, fieldId);
            case 2 :
                return onChangeCaptureJiamaiView((com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaptureJiamaiMain(com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiMainBinding CaptureJiamaiMain, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids
        // leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureJiamaiEdit(com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiEditBinding CaptureJiamaiEdit, int fieldId) {
        // Edit include; same rule as above, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureJiamaiView(com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiViewBinding CaptureJiamaiView, int fieldId) {
        // View include; same rule, using bit 0x4.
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets bits that survive this pass.
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings now, in main, edit, view order.
        executeBindingsOn(captureJiamaiMain);
        executeBindingsOn(captureJiamaiEdit);
        executeBindingsOn(captureJiamaiView);
    }
}
