/*
 * Wires the frg_recapture layout's back image and recapture text to Command objects supplied by a
 * ReCaptureFragment. The constructor maps four views, clears their tags and calls invalidateAll.
 * Each later executeBindings pass that sees the invalidate bit or the view bit reads both actions
 * from the current fragment and hands them to BindingViewKt.onClick. The view model is kept only
 * for the getter.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.R;

public class FrgRecaptureBindingImpl extends FrgRecaptureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // line_bar is found by id into slot 3, the one view passed to the superclass; slots 0 to 2
        // come from layout tags.
        sViewsWithIds.put(R.id.line_bar, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FrgRecaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgRecaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the first pass, so the click commands are attached as soon as bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; together with the view bit 0x1 it forms the 0x5 mask
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 10 and 11 route to the two setters; false tells the caller that any other id was
        // ignored.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment View) {
        this.mView = View;
        synchronized(this) {
            // Setting the view bit is what makes the next pass re-read the back and recapture
            // actions from the new fragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel ViewModel) {
        // The view model is only stored; it sets no flag, so no pass follows from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment view = mView;
        com.ralmedex.stone.action.Command viewBackAction = null;
        com.ralmedex.stone.action.Command viewRecaptureAction = null;
        // 0x5 matches a full invalidate (0x4) or a new fragment (0x1). For example, flags of 0x1
        // after setView give 0x1 & 0x5 = 0x1, so both commands are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null fragment leaves both commands null, and null is still passed to onClick for
            // both views.
            if (view != null) {
            viewBackAction = view.getBackAction();
            viewRecaptureAction = view.getRecaptureAction();
            }
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView2, viewRecaptureAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
