/*
 * Keeps the frg_self screen in step with a SelfViewModel's observable fields and routes clicks on
 * seven rows to Command actions from a SelfFragment. The setters and onFieldChange set bits in
 * mDirtyFlags. executeBindings takes those bits under the lock and, for each set bit, reads a
 * field, registers it in its observable slot through readText or updateRegistration, and writes
 * the result to one view. Bits 0 to 6 stand for single observable fields, 0x80 for the fragment,
 * 0x100 for the view model and 0x400 for a full invalidate. A new view model or an invalidate
 * refreshes every field, and a new fragment or an invalidate reattaches every click.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.home.self.SelfItem;

public class FrgSelfBindingImpl extends FrgSelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view is found by its layout tag: slot 0 is the root, 1 tvUsername,
        // 2 tvUserSubtext, 3 siInfo, 4 siService, 5 siCaptureSetting, 6 siCameraSetting, 7
        // siBindCamera, 8 siCache and 9 siAbout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrgSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, numbered 0 to 6, match the first seven flag bits and the
        // localFieldId range accepted in onFieldChange.
        super(bindingComponent, root, 7
            , (SelfItem) bindings[9]
            , (SelfItem) bindings[7]
            , (SelfItem) bindings[8]
            , (SelfItem) bindings[6]
            , (SelfItem) bindings[5]
            , (SelfItem) bindings[3]
            , (SelfItem) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.siAbout.setTag(null);
        this.siBindCamera.setTag(null);
        this.siCache.setTag(null);
        this.siCameraSetting.setTag(null);
        this.siCaptureSetting.setTag(null);
        this.siInfo.setTag(null);
        this.siService.setTag(null);
        this.tvUserSubtext.setTag(null);
        this.tvUsername.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly bit 10 (0x400); both the dirty helper and the 0x480 mask include it, so
                // one invalidate refreshes every text, visibility and click.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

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
        // Ids 10, 11 and 7 route to setView, setViewModel and setParentViewModel; other ids return
        // false.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.SelfFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel) variable);
        }
        else if (7 == variableId) {
            setParentViewModel((com.telveza.vrhouse.measurement.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.SelfFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x80 is only in the click mask 0x480, so a new fragment reattaches the seven
            // commands without re-reading any text.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of the mask in dirty, so a new view model re-reads all seven
            // observables and moves their registrations onto its fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setParentViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every field registered here is an observable of the view model; _all (0) marks it dirty
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 7) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private boolean dirty(long dirtyFlags, int localFieldId) {
        // A slot is due when its own bit, the view-model bit 0x100 or the invalidate bit 0x400 is
        // set. For slot 3 the mask is 0x8 | 0x500 = 0x508, so flags of 0x8 alone refresh only the
        // camera-setting subtext.
        return (dirtyFlags & ((1L << localFieldId) | 0x500L)) != 0;
    }

    private java.lang.String readText(int localFieldId, androidx.databinding.ObservableField<java.lang.String> field) {
        // Registering ties the field to slot localFieldId, so its later changes come back through
        // onFieldChange; passing null drops the slot's old listener and leaves the text null.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.self.SelfFragment view = mView;
        com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel viewModel = mViewModel;
        // Without a view model every observable is read as null, which clears the texts, hides
        // siService and leaves siBindCamera visible.
        boolean hasModel = viewModel != null;

        if (dirty(dirtyFlags, 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, readText(0, hasModel ? viewModel.getUsername() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserSubtext, readText(1, hasModel ? viewModel.getSubtext() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            androidx.databinding.ObservableBoolean showService = hasModel ? viewModel.getShowServiceBtn() : null;
            updateRegistration(2, showService);
            // The row is shown only when the observable exists and holds true; otherwise it is
            // GONE.
            this.siService.setVisibility(showService != null && showService.get() ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 3)) {
            com.telveza.vrhouse.measurement.base.BindingViewKt.setItemSubtext(this.siCameraSetting, readText(3, hasModel ? viewModel.getCameraSettingText() : null));
        }
        if (dirty(dirtyFlags, 4)) {
            androidx.databinding.ObservableField<java.lang.Integer> bindShow = hasModel ? viewModel.getCameraBindShow() : null;
            updateRegistration(4, bindShow);
            // The Integer is used directly as the visibility; safeUnbox turns a null field or
            // value into 0, which is View.VISIBLE.
            this.siBindCamera.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(bindShow != null ? bindShow.get() : null));
        }
        if (dirty(dirtyFlags, 5)) {
            com.telveza.vrhouse.measurement.base.BindingViewKt.setItemSubtext(this.siCache, readText(5, hasModel ? viewModel.getCacheText() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            com.telveza.vrhouse.measurement.base.BindingViewKt.setItemSubtext(this.siAbout, readText(6, hasModel ? viewModel.getAppVersion() : null));
        }
        // 0x480 is the fragment bit 0x80 plus the invalidate bit 0x400; a view-model change alone
        // leaves the click handlers as they are.
        if ((dirtyFlags & 0x480L) != 0) {
            boolean hasView = view != null;
            // A null fragment passes null commands for all seven rows.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siInfo, hasView ? view.getInfoAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siService, hasView ? view.getServiceAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siCaptureSetting, hasView ? view.getCaptureSettingAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siCameraSetting, hasView ? view.getCameraSettingAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siBindCamera, hasView ? view.getBindCameraAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siCache, hasView ? view.getCacheAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siAbout, hasView ? view.getAboutAction() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.subtext
        flag 2 (0x4L): viewModel.showServiceBtn
        flag 3 (0x8L): viewModel.cameraSettingText
        flag 4 (0x10L): viewModel.cameraBindShow
        flag 5 (0x20L): viewModel.cacheText
        flag 6 (0x40L): viewModel.appVersion
        flag 7 (0x80L): view
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): parentViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
