/*
 * Binds the edit screen's back button to the Command that an EditFragment supplies, and also
 * accepts a HomeViewModel and an EditViewModel that no binding step reads. Two bits matter: 0x1
 * marks a new fragment and 0x8 a full refresh, and either makes executeBindings read getBackAction
 * and pass the result to the click adapter on backView.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telveza.vrhouse.measurement.R;

public class FrgEditBindingImpl extends FrgEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 backView, both found by tag; these two ids fill slots 2
        // and 3, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.line_bar, 2);
        sViewsWithIds.put(R.id.webview_container, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backView;

    public FrgEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; the two id-only views, a View and a RelativeLayout, go to the base
        // class in slot order 2 then 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        this.backView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0x9 mask, so the first pass binds backView even before a
                // fragment is set, giving it a null Command.
                mDirtyFlags = 0x8L;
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
        // Three variable ids are accepted, but only the fragment's id, 10, changes anything that
        // gets bound.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment) variable);
        }
        else if (7 == variableId) {
            setParentViewModel((com.telveza.vrhouse.measurement.feature.home.HomeViewModel) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setParentViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel ParentViewModel) {
        // Only stores the value: no flag is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mParentViewModel = ParentViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel ViewModel) {
        // Like setParentViewModel, this only stores the value and triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment view = mView;
        com.ralmedex.stone.action.Command viewBackAction = null;
        // Tests 0x9, so a new fragment or a full refresh rereads the Command; with a null fragment
        // it stays null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (view != null) {
                    // read view.backAction
                    viewBackAction = view.getBackAction();
                }
        }
        // Uses the same mask as the read above, so the click adapter always receives the value
        // just read, null included.
        if ((dirtyFlags & 0x9L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.backView, viewBackAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 3 (0x8L): null
    flag mapping end*/
}
