/*
 * Binds the act_show_123web views to the Show123WebActivity variable: lineBar and two views held
 * only here are passed view.showBack through isVisible, and the image view is passed
 * view.backAction through onClick. Setters, invalidateAll and observable changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and re-evaluates only the expressions they select. Bit 0x1 marks a showBack change, 0x2 a new
 * view, and 0x8 forces everything.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public class ActShow123webBindingImpl extends ActShow123webBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have only an id go to slots 4 and 5. Slots 0 to 3 come from binding tags,
        // which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_container, 4);
        sViewsWithIds.put(R.id.videoLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActShow123webBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActShow123webBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching slot 0 used for view.showBack
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.lineBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x8, so the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 10 or 11 returns false, telling the caller this binding has no such
        // variable.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.showweb.Show123WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.showweb.Show123WebViewModel ViewModel) {
        // Only stores the model. No binding expression reads it, so no dirty bit is set and no
        // rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewShowBack(androidx.databinding.ObservableBoolean ViewShowBack, int fieldId) {
        // ObservableBoolean reports a value change with field id 0, so only that case marks bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewViewShowBackGet = false;
        com.ralmedex.stone.action.Command viewBackActionCommand = null;
        androidx.databinding.ObservableBoolean viewShowBack = null;
        com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity view = mView;

        // 0xb is 0x8|0x2|0x1, so any of the three reruns this block. With a null view,
        // viewShowBack stays null, the registration is dropped and isVisible is passed false.
        if ((dirtyFlags & 0xbL) != 0) {

                if (view != null) {
                    // 0xa excludes 0x1. When only showBack flips (flags 0x1), backAction is not
                    // re-read and onClick is not called again.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read view.backAction
                        viewBackActionCommand = view.getBackAction();
                    }
                    // read view.showBack
                    viewShowBack = view.getShowBack();
                }
                updateRegistration(0, viewShowBack);

                // read view.showBack.get()
                viewViewShowBackGet = viewShowBack != null ? viewShowBack.get() : false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.lineBar, viewViewShowBackGet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.mboundView2, viewViewShowBackGet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.mboundView3, viewViewShowBackGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView2, viewBackActionCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
