/*
 * Connects the layout's four text views and its back image to a BindCameraActivity and a
 * BindCameraViewModel. The constructor resolves the views through mapBindings and marks everything
 * dirty. The setters and the four ObservableField listeners OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits to decide which texts and which click
 * command to refresh. mDirtyFlags is the shared state and is only changed under the instance lock;
 * bits 0x1 to 0x8 stand for the view model's four string fields, 0x10 for the view, 0x20 for the
 * view model and 0x40 for a full invalidation.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public class ActBindCameraBindingImpl extends ActBindCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; each value is the slot that view takes
        // in the bindings array, here 6 to 11, after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_view, 6);
        sViewsWithIds.put(R.id.bind_camera_group1, 7);
        sViewsWithIds.put(R.id.bind_camera_group1_iv, 8);
        sViewsWithIds.put(R.id.bind_camera_vertical_line, 9);
        sViewsWithIds.put(R.id.bind_camera_group2, 10);
        sViewsWithIds.put(R.id.bind_camera_group2_iv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActBindCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActBindCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots; it matches the registration ids 0 to 3 that
        // executeBindings passes to updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // mapBindings locates bound views through their tags; these calls clear the tag on each
        // bound view once it has been stored.
        this.bindCameraGroup1Tv1.setTag(null);
        this.bindCameraGroup1Tv2.setTag(null);
        this.bindCameraGroup2Tv1.setTag(null);
        this.bindCameraGroup2Tv2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then sets the
        // full-invalidation bit so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: whatever was pending is replaced by just 0x40, which
                // every mask tested in executeBindings contains, so nothing is skipped.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter or field listener
            // whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setView and 11 to setViewModel; any other id is not handled here and is
        // reported with false.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity View) {
        // The reference is stored first, then bit 0x10 marks the view as changed; executeBindings
        // rereads the back command only when 0x10 or 0x40 is set.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel ViewModel) {
        // Bit 0x20 makes the next pass reread all four string fields from the new view model and
        // move the listeners onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; localFieldId is the slot given to
        // updateRegistration, so 0 is group2Tv2, 1 group1Tv1, 2 group1Tv2 and 3 group2Tv1.
        // Returning true asks for a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroup2Tv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroup1Tv1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroup1Tv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGroup2Tv1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroup2Tv2(androidx.databinding.ObservableField<java.lang.String> ViewModelGroup2Tv2, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField sends when set; other
        // ids are ignored. The next three handlers follow the same pattern with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup1Tv1(androidx.databinding.ObservableField<java.lang.String> ViewModelGroup1Tv1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup1Tv2(androidx.databinding.ObservableField<java.lang.String> ViewModelGroup1Tv2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup2Tv1(androidx.databinding.ObservableField<java.lang.String> ViewModelGroup2Tv1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock, so a change arriving while the
        // views are updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works with a single reference
        // to each.
        com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroup1Tv1 = null;
        com.ralmedex.stone.action.Command viewBackAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroup1Tv2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroup2Tv2 = null;
        java.lang.String viewModelGroup1Tv1JavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroup2Tv1 = null;
        java.lang.String viewModelGroup1Tv2JavaLangObjectNull = null;
        com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel viewModel = mViewModel;
        java.lang.String viewModelGroup2Tv1JavaLangObjectNull = null;
        java.lang.String viewModelGroup2Tv2JavaLangObjectNull = null;

        // 0x50 is the view bit plus full invalidation; only then is the back command read again.
        if ((dirtyFlags & 0x50L) != 0) {



                if (view != null) {
                    // read view.backAction
                    viewBackAction = view.getBackAction();
                }
        }
        // 0x6f covers the view-model bit, full invalidation and all four field bits, and each
        // inner mask adds one field bit. For example, a change to group1Tv1 sets only 0x2: 0x6f
        // and 0x62 match while 0x61, 0x64 and 0x68 don't, so only that one text is reread and set.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group2Tv2
                        viewModelGroup2Tv2 = viewModel.getGroup2Tv2();
                    }
                    // Registration runs even when the view model is null, passing null, which
                    // drops any listener left on slot 0 from an earlier view model.
                    updateRegistration(0, viewModelGroup2Tv2);


                    // A null view model or a null field leaves the text value null, and that null
                    // is what the text view receives.
                    if (viewModelGroup2Tv2 != null) {
                        // read viewModel.group2Tv2.get()
                        viewModelGroup2Tv2JavaLangObjectNull = viewModelGroup2Tv2.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group1Tv1
                        viewModelGroup1Tv1 = viewModel.getGroup1Tv1();
                    }
                    updateRegistration(1, viewModelGroup1Tv1);


                    if (viewModelGroup1Tv1 != null) {
                        // read viewModel.group1Tv1.get()
                        viewModelGroup1Tv1JavaLangObjectNull = viewModelGroup1Tv1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group1Tv2
                        viewModelGroup1Tv2 = viewModel.getGroup1Tv2();
                    }
                    updateRegistration(2, viewModelGroup1Tv2);


                    if (viewModelGroup1Tv2 != null) {
                        // read viewModel.group1Tv2.get()
                        viewModelGroup1Tv2JavaLangObjectNull = viewModelGroup1Tv2.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group2Tv1
                        viewModelGroup2Tv1 = viewModel.getGroup2Tv1();
                    }
                    updateRegistration(3, viewModelGroup2Tv1);


                    if (viewModelGroup2Tv1 != null) {
                        // read viewModel.group2Tv1.get()
                        viewModelGroup2Tv1JavaLangObjectNull = viewModelGroup2Tv1.get();
                    }
            }
        }
        // The view updates use the same masks as the reads above, so each text view is set only in
        // a pass that just recomputed its value.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindCameraGroup1Tv1, viewModelGroup1Tv1JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindCameraGroup1Tv2, viewModelGroup1Tv2JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindCameraGroup2Tv1, viewModelGroup2Tv1JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindCameraGroup2Tv2, viewModelGroup2Tv2JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The image at index 1 gets the view's back command through the onClick adapter; with
            // no view set, the command passed is null.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.group2Tv2
        flag 1 (0x2L): viewModel.group1Tv1
        flag 2 (0x4L): viewModel.group1Tv2
        flag 3 (0x8L): viewModel.group2Tv1
        flag 4 (0x10L): view
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
