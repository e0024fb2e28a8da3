/*
 * Binds a layout of a root ConstraintLayout, an image and two text views to a PrivateFragment, and
 * routes clicks on the image and on tvPrivate back to that fragment. The constructor collects the
 * views into a four-slot array and clears their tags. It then creates two click listeners with
 * source ids 1 and 2 and calls invalidateAll, which schedules the pass in executeBindings that
 * attaches them. A click then reaches _internalCallbackOnClick, which reads the current mView, so
 * later setView calls take effect without reattaching anything.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public class FrgPrivateBindingImpl extends FrgPrivateBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_version_name is looked up by id, into slot 3; slots 0 to 2 are filled from the
        // tags the layout carries, so these indexes must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version_name, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FrgPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of slots mapBindings fills; it must cover the highest index used
        // below, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrivate.setTag(null);
        setRootTag(root);
        // Both listeners forward to this object's _internalCallbackOnClick with their source id: 1
        // for the image and 2 for tvPrivate, as wired in executeBindings.
        mCallback1 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing leaves exactly bit 0x4 and replaces the all-ones
                // start value; executeBindings tests only this bit, so only a full invalidate
                // attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setView, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setView and 11 to setViewModel; any other id returns false, so the caller
        // can tell the variable was not taken.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.PrivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 plus requestRebind schedules a pass, but executeBindings acts only on 0x4,
            // so the new fragment is picked up at click time rather than by rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.PrivateViewModel ViewModel) {
        // The view model is only stored: no flag is set, no pass is requested, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvPrivate.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment view = mView;
        // With no fragment set, clicks on both views are ignored.
        if (view == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                view.back();
                break;
            }
            case 2: {
                // Source 2, the tvPrivate click, calls turnToWeb with argument 1; an unknown
                // source id matches no case and does nothing.
                view.turnToWeb(1);
                break;
            }
        }
    }
}
