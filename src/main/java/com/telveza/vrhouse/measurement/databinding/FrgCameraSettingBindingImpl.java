/*
 * Concrete binding that fills the camera settings screen from the bound view model and wires two
 * click actions from the bound fragment. Each of ten view model observables (seven texts and three
 * visibility flags) is registered under local field id 0 to 9 and owns dirty bit 1 << id. A change
 * reaches onFieldChange, sets that bit and schedules a rebind. executeBindings then updates only
 * the views whose bit is dirty. A new view model (0x800) or the initial flag (0x1000) refreshes
 * all ten, and a new fragment (0x400) or the initial flag rebinds the clicks.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrgCameraSettingBindingImpl extends FrgCameraSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map and no includes, mapBindings finds every view through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view reached only through its tag; it receives the fragment's back action.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text view that shows the model's title, bound under local field 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FrgCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indices 0 to 2 are the root, image and title views kept in this class, and
        // 3 to 11 are the nine views exposed by the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrgCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields, one per registered observable. Bits 10 to 12 are used only as dirty
        // flags for the two variables and the initial flag.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.ivPicture.setTag(null);
        this.llStorage.setTag(null);
        this.llUpdate.setTag(null);
        this.tvBrand.setTag(null);
        this.tvFirmware.setTag(null);
        this.tvStorageFree.setTag(null);
        this.tvStorageTotal.setTag(null);
        this.tvUpdateVersion.setTag(null);
        this.tvWifi.setTag(null);
        // The root, back image and title are held here because the parent class does not expose
        // them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the initial flag. dirty() includes it, so the first pass writes every
                // view, and it also lies in the 0x1400 click mask.
                mDirtyFlags = 0x1000L;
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
        // Variables are matched by the numbers 10 and 11, the same numbers setView and
        // setViewModel pass to notifyPropertyChanged.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x400 (flag 10) marks the fragment changed, which affects only the click
            // bindings.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 (flag 11) marks a new model. Every dirty() check includes it, so all ten
            // views are rewritten from the new model.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every field registered here is an observable of the view model; _all (0) marks it dirty
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 10) {
            synchronized(this) {
                // For example, a change of storageFree on local field 4 sets 1L << 4 = 0x10, so
                // the next pass rewrites only tvStorageFree.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * True when the field's own bit, the model bit 0x800 or the initial bit 0x1000 is set. For
     * field 3, for example, the mask is 0x8 | 0x1800 = 0x1808.
     */
    private boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x1800L)) != 0;
    }

    /**
     * Registers before reading so that later changes are observed. With a null field the
     * registration under that id is dropped and the text becomes null.
     */
    private java.lang.String readText(int localFieldId, androidx.databinding.ObservableField<java.lang.String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    /**
     * Maps the flag to VISIBLE when true, and to GONE when false or when there is no field.
     */
    private int readVisibility(int localFieldId, androidx.databinding.ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        return field != null && field.get() ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment view = mView;
        com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel viewModel = mViewModel;
        // Without a model every read gets a null field, so the texts are cleared and the three
        // sections are hidden.
        boolean hasModel = viewModel != null;

        // Each block checks one observable's bit, registers it under the same id and writes one
        // view. The id given to dirty and to the reader must match the flag mapping at the end of
        // the class.
        if (dirty(dirtyFlags, 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, readText(0, hasModel ? viewModel.getTitle() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrand, readText(1, hasModel ? viewModel.getBrand() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifi, readText(2, hasModel ? viewModel.getWifi() : null));
        }
        if (dirty(dirtyFlags, 3)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmware, readText(3, hasModel ? viewModel.getCamera_fireware_v() : null));
        }
        if (dirty(dirtyFlags, 4)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorageFree, readText(4, hasModel ? viewModel.getStorageFree() : null));
        }
        if (dirty(dirtyFlags, 5)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorageTotal, readText(5, hasModel ? viewModel.getStorageTotal() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateVersion, readText(6, hasModel ? viewModel.getUpdate_fireware_v() : null));
        }
        if (dirty(dirtyFlags, 7)) {
            // Flag 7, read from showProgress, sets the visibility of the storage row llStorage.
            this.llStorage.setVisibility(readVisibility(7, hasModel ? viewModel.getShowProgress() : null));
        }
        if (dirty(dirtyFlags, 8)) {
            this.ivPicture.setVisibility(readVisibility(8, hasModel ? viewModel.getShowPicture() : null));
        }
        if (dirty(dirtyFlags, 9)) {
            this.llUpdate.setVisibility(readVisibility(9, hasModel ? viewModel.getShowUpdate() : null));
        }
        // 0x1400 is the fragment bit plus the initial bit. A model change alone (0x800) leaves the
        // click actions as they were.
        if ((dirtyFlags & 0x1400L) != 0) {
            // With no fragment, both views get a null action.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, view != null ? view.getBackAction() : null);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.llUpdate, view != null ? view.getUpdateAction() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.brand
        flag 2 (0x4L): viewModel.wifi
        flag 3 (0x8L): viewModel.camera_fireware_v
        flag 4 (0x10L): viewModel.storageFree
        flag 5 (0x20L): viewModel.storageTotal
        flag 6 (0x40L): viewModel.update_fireware_v
        flag 7 (0x80L): viewModel.showProgress
        flag 8 (0x100L): viewModel.showPicture
        flag 9 (0x200L): viewModel.showUpdate
        flag 10 (0x400L): view
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
