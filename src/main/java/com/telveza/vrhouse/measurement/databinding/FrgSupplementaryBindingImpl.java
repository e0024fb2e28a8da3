/*
 * Connects the supplementary layout to its fragment. The root and a back image are bound by
 * expression, and the line bar and web view container are found by id. Calling setView marks bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock and,
 * when 0x1 or the invalidate bit 0x4 is set, hands the fragment's back command to the image's
 * click adapter. The view model is held only in the base field.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.R;

public class FrgSupplementaryBindingImpl extends FrgSupplementaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 and the image slot 1, so the id-only views follow at 2 and 3.
        sViewsWithIds.put(R.id.line_bar, 2);
        sViewsWithIds.put(R.id.webview_container, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FrgSupplementaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: root, image, line bar and web view container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgSupplementaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the marker tag the layout put on this view for binding, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x4 so that the first pass does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Rebinding is deferred, so several setters in a row lead to one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel ViewModel) {
        // No expression reads the view model, so setting it marks no bit and triggers no bind.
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
            // Clearing inside the lock means a setView during the pass sets a fresh bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment view = mView;
        com.ralmedex.stone.action.Command viewBackAction = null;
        // 0x5 covers view change (0x1) and invalidate (0x4). With a null fragment, viewBackAction
        // stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (view != null) {
            viewBackAction = view.getBackAction();
            }
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
