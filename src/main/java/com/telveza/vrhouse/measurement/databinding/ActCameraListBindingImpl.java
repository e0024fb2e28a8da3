/*
 * Ties the layout's count label, action button and back image to a CameraListActivity and a
 * CameraListViewModel. The setters and two ObservableField listeners OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, rereads only the values whose
 * bits are set, and updates the label text, the button's visibility and the two click commands.
 * Bits 0x1 and 0x2 stand for the count and button-visibility fields, 0x4 for the view, 0x8 for the
 * view model and 0x10 for a full invalidation.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public class ActCameraListBindingImpl extends ActCameraListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views go to slots 4 to 9 of the bindings array; slot 0 is the root and slots 1
        // to 3 are the bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_bar, 5);
        sViewsWithIds.put(R.id.bind_limit_label, 6);
        sViewsWithIds.put(R.id.line_2, 7);
        sViewsWithIds.put(R.id.has_bind_label, 8);
        sViewsWithIds.put(R.id.bind_camera_list_recy, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActCameraListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActCameraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for count and 1 for bindCameraBtnShow.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.bindCameraLimitcount.setTag(null);
        this.bindCameraListBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass, since every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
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
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity View) {
        // Bit 0x4 makes the next pass reread both click commands, back and gotoBindCamera, from
        // the new view.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel ViewModel) {
        // Bit 0x8 makes the next pass reread both observable fields from the new view model and
        // re-register their listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries count and slot 1 carries bindCameraBtnShow, matching the
        // updateRegistration calls in executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindCameraBtnShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        // Only fieldId 0, the notification ObservableField sends when set, marks the bit; the
        // handler below does the same with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCameraBtnShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBindCameraBtnShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity view = mView;
        java.lang.String viewModelCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBindCameraBtnShow = null;
        com.ralmedex.stone.action.Command viewBackAction = null;
        com.ralmedex.stone.action.Command viewGotoBindCamera = null;
        com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBindCameraBtnShowGet = null;
        int safeUnboxViewModelBindCameraBtnShowGet = 0;

        // 0x14 means the view changed or everything was invalidated; a null view leaves both
        // commands null.
        if ((dirtyFlags & 0x14L) != 0) {


                if (view != null) {
                    // read view.backAction
                    viewBackAction = view.getBackAction();
                    // read view.gotoBindCamera
                    viewGotoBindCamera = view.getGotoBindCamera();
                }
        }
        // 0x1b covers the view model, full invalidation and both field bits; 0x19 and 0x1a then
        // pick out count and button visibility.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Called even with a null field, so an old listener on slot 0 is dropped when
                    // the view model goes away or changes.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindCameraBtnShow
                        viewModelBindCameraBtnShow = viewModel.getBindCameraBtnShow();
                    }
                    updateRegistration(1, viewModelBindCameraBtnShow);


                    if (viewModelBindCameraBtnShow != null) {
                        // read viewModel.bindCameraBtnShow.get()
                        viewModelBindCameraBtnShowGet = viewModelBindCameraBtnShow.get();
                    }


                    // read safeUnbox(viewModel.bindCameraBtnShow.get())
                    safeUnboxViewModelBindCameraBtnShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindCameraBtnShowGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindCameraLimitcount, viewModelCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The field's value goes straight to setVisibility, so it must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE; for example, 8 (View.GONE) hides the button.
            this.bindCameraListBtn.setVisibility(safeUnboxViewModelBindCameraBtnShowGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both click commands are set in the same pass because both come from the view and
            // share the 0x14 mask.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.bindCameraListBtn, viewGotoBindCamera);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.bindCameraBtnShow
        flag 2 (0x4L): view
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
