/*
 * Binds a capture layout to two variables, an activity ("view") and a view model ("vm"): click
 * commands, two mutually exclusive buttons, a reminder text, a button colour and a panel's
 * visibility. The setters and the observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, and
 * recomputes and applies only the blocks whose masks they hit. Each observable is re-registered
 * under a local id (0 to 3) whenever it is read, so its later changes come back through
 * onFieldChange as dirty bits.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;

public class LayoutYwvrCaptureViewBindingImpl extends LayoutYwvrCaptureViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to their slots in the bindings array (8 to
        // 14); the bound views take slots 0 to 7 through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.capture_header, 8);
        sViewsWithIds.put(R.id.capture_check_vr, 9);
        sViewsWithIds.put(R.id.picture_useing, 10);
        sViewsWithIds.put(R.id.check_pic_constraintLayout, 11);
        sViewsWithIds.put(R.id.check_dialog_remind_iv, 12);
        sViewsWithIds.put(R.id.check_pic_tip, 13);
        sViewsWithIds.put(R.id.check_dialog_baseline, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public LayoutYwvrCaptureViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array, which the private constructor below
        // reads back by index and casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutYwvrCaptureViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field ids, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.telveza.widget.KFProgress) bindings[10]
            );
        // Clears the marker tags the layout gave the bound views, so only the root keeps a binding
        // tag.
        this.captureCheckHuifu.setTag(null);
        this.captureCheckYouhua.setTag(null);
        this.checkPicLow.setTag(null);
        this.dialogCheckNo.setTag(null);
        this.dialogCheckYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, so every view gets a value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the bit for constant expressions. Every mask tested in
                // executeBindings includes it (for example, 0x52 & 0x40 is nonzero), so this
                // single bit reruns every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist while any dirty bit is set; executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than vm or view is ignored, and false is returned.
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit is covered only by mask 0x52, so a new view model recomputes just the
            // panel visibility taken from usePictureIng.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity View) {
        this.mView = View;
        synchronized(this) {
            // The view bit is in masks 0x60, 0x61, 0x64 and 0x68, so a new activity refreshes its
            // commands, isNormalPic, accentColor and remindText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 isNormalPic, 1
        // usePictureIng, 2 accentColor, 3 remindText. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewIsNormalPic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmUsePictureIng((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewAccentColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewRemindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewIsNormalPic(androidx.databinding.ObservableBoolean ViewIsNormalPic, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true asks the
        // framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsePictureIng(androidx.databinding.ObservableBoolean VmUsePictureIng, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAccentColor(androidx.databinding.ObservableInt ViewAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRemindText(androidx.databinding.ObservableField<java.lang.String> ViewRemindText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewRemindTextGet = null;
        androidx.databinding.ObservableBoolean viewIsNormalPic = null;
        androidx.databinding.ObservableInt viewAccentColor = null;
        androidx.databinding.ObservableBoolean vmUsePictureIng = null;
        boolean viewIsNormalPicGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewRemindText = null;
        boolean vmUsePictureIngGet = false;
        int vmUsePictureIngGetInt0Int8 = 0;
        com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel vm = mVm;
        int viewAccentColorGet = 0;
        boolean viewIsNormalPicGetView = false;
        com.ralmedex.stone.action.Command viewClickHuifu = null;
        com.ralmedex.stone.action.Command viewClickYouhua = null;
        com.ralmedex.stone.action.Command viewClickReCamera = null;
        com.ralmedex.stone.action.Command viewClickConfirmUse = null;
        com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity view = mView;

        // Mask 0x52 is usePictureIng, vm and the constant bit.
        if ((dirtyFlags & 0x52L) != 0) {



                if (vm != null) {
                    // read vm.usePictureIng
                    vmUsePictureIng = vm.getUsePictureIng();
                }
                // Called even when vmUsePictureIng is null, so a listener on an old observable is
                // dropped when vm goes away.
                updateRegistration(1, vmUsePictureIng);


                if (vmUsePictureIng != null) {
                    // read vm.usePictureIng.get()
                    vmUsePictureIngGet = vmUsePictureIng.get();
                }
            // Bits 0x100 and 0x80 record which branch of the conditional was taken, but only in
            // this local copy; no later test reads them.
            if((dirtyFlags & 0x52L) != 0) {
                // When usePictureIng is true the panel gets 0 (VISIBLE). When it is false, or vm
                // or the observable is null, it stays false and gives 8 (GONE).
                if(vmUsePictureIngGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.usePictureIng.get() ? 0 : 8
                vmUsePictureIngGetInt0Int8 = ((vmUsePictureIngGet) ? (0) : (8));
        }
        // Mask 0x6d is every input read from view: its object bit plus isNormalPic, accentColor,
        // remindText and the constant bit.
        if ((dirtyFlags & 0x6dL) != 0) {


            // The four commands are plain getters, not observables, so only replacing the view
            // object or a full invalidate refetches them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (view != null) {
                        // read view.clickHuifu, view.clickYouhua, view.clickReCamera, view.clickConfirmUse
                        viewClickConfirmUse = view.getClickConfirmUse();
                        viewClickReCamera = view.getClickReCamera();
                        viewClickHuifu = view.getClickHuifu();
                        viewClickYouhua = view.getClickYouhua();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (view != null) {
                        // read view.isNormalPic
                        viewIsNormalPic = view.isNormalPic();
                    }
                    // Registers under id 0 so that set() on isNormalPic later raises bit 0x1.
                    updateRegistration(0, viewIsNormalPic);


                    // If view or isNormalPic is null the value stays false, so Huifu is shown and
                    // Youhua is hidden.
                    if (viewIsNormalPic != null) {
                        // read view.isNormalPic.get()
                        viewIsNormalPicGet = viewIsNormalPic.get();
                    }


                    // read !view.isNormalPic.get()
                    viewIsNormalPicGetView = !viewIsNormalPicGet;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (view != null) {
                        // read view.accentColor
                        viewAccentColor = view.getAccentColor();
                    }
                    // Id 2 ties accentColor changes to bit 0x4.
                    updateRegistration(2, viewAccentColor);


                    // With no view or observable, the colour stays 0.
                    if (viewAccentColor != null) {
                        // read view.accentColor.get()
                        viewAccentColorGet = viewAccentColor.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (view != null) {
                        // read view.remindText
                        viewRemindText = view.getRemindText();
                    }
                    // Id 3 ties remindText changes to bit 0x8.
                    updateRegistration(3, viewRemindText);


                    if (viewRemindText != null) {
                        // read view.remindText.get()
                        viewRemindTextGet = viewRemindText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Exactly one of Huifu and Youhua is visible. For example, isNormalPic true hides
            // Huifu and shows Youhua.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.captureCheckHuifu, viewIsNormalPicGetView);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.captureCheckYouhua, viewIsNormalPicGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null view every command is null, which is passed on to the onClick adapter
            // unchanged.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.captureCheckHuifu, viewClickHuifu);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.captureCheckYouhua, viewClickYouhua);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.dialogCheckNo, viewClickReCamera);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.dialogCheckYes, viewClickConfirmUse);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The reminder text may be null when view or remindText is missing; the Integer
            // argument is always passed as null.
            com.telveza.widget.BindingViewKt.showText(this.checkPicLow, viewRemindTextGet, (java.lang.Integer) null);

        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The colour comes from accentColor, or is 0 when it is unavailable.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.dialogCheckYes, viewAccentColorGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This runs only under the constant bit, so mboundView1's listener is cleared on the
            // first bind and after invalidateAll, never on an ordinary field change.
            this.mboundView1.setOnClickListener((android.view.View.OnClickListener) null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Applies the 0 or 8 worked out above to the panel mboundView4.
            this.mboundView4.setVisibility(vmUsePictureIngGetInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.isNormalPic
        flag 1 (0x2L): vm.usePictureIng
        flag 2 (0x4L): view.accentColor
        flag 3 (0x8L): view.remindText
        flag 4 (0x10L): vm
        flag 5 (0x20L): view
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.usePictureIng.get() ? 0 : 8
        flag 8 (0x100L): vm.usePictureIng.get() ? 0 : 8
    flag mapping end*/
}
