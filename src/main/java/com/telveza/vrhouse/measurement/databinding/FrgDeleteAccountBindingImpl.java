/*
 * Connects the delete-account layout's four clickable views to a DeleteAccountFragment, with no
 * observable data involved. The constructor builds four OnClickListener callbacks, each holding a
 * source id and pointing back to this object, and executeBindings attaches them on the
 * full-refresh pass that invalidateAll triggers. When a view is tapped, _internalCallbackOnClick
 * reads mView at that moment and calls the matching fragment method, so replacing the fragment
 * with setView needs no reattaching, and with a null fragment clicks do nothing.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telveza.vrhouse.measurement.R;

public class FrgDeleteAccountBindingImpl extends FrgDeleteAccountBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 come from layout tags and these seven ids fill slots 5 to 11, giving the 12
        // slots asked of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bar, 5);
        sViewsWithIds.put(R.id.deco_edit_title, 6);
        sViewsWithIds.put(R.id.view_line1, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
        sViewsWithIds.put(R.id.tv_delete2, 10);
        sViewsWithIds.put(R.id.tv_delete_remind, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * The number in each listener's field name differs from its source id (mCallback18 has 4,
     * mCallback14 has 2, mCallback10 has 1, mCallback15 has 3); the switch in
     * _internalCallbackOnClick keys on the source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FrgDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrgDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots; indices must line up with the base constructor's
        // parameter order, e.g. slot 4 is cvDelete, slot 2 ivReadRemind2 and slot 3
        // tvDeleteRemind2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Only views found by tag are cleared; the seven id-only views had no tag to remove.
        this.cvDelete.setTag(null);
        this.ivReadRemind2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        this.backView.setTag(null);
        this.tvDeleteRemind2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 4);
        // All four listeners are built before invalidateAll, so the pass it schedules has each of
        // them ready to attach.
        mCallback14 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this call, not setView, is what
                // leads to the listeners being attached.
                mDirtyFlags = 0x2L;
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
            setView((com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 causes a rebind pass but no view update, since the callbacks look up mView
            // on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so nothing is routed here and the result is
        // always false.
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
        com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment view = mView;
        // Runs on the first pass after construction and after any later invalidateAll; attaching
        // again gives each view the same listener object it already had.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvDelete.setOnClickListener(mCallback18);
            this.ivReadRemind2.setOnClickListener(mCallback14);
            this.backView.setOnClickListener(mCallback10);
            this.tvDeleteRemind2.setOnClickListener(mCallback15);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId is the id each listener was built with: 4 from cvDelete calls
            // confirmDelete, 2 from ivReadRemind2 and 3 from tvDeleteRemind2 both call clickRead,
            // and 1 from backView calls backAction.
            switch(sourceId) {
                case 4: {
                    // localize variables for thread safety
                    // view != null
                    boolean viewJavaLangObjectNull = false;
                    // view
                    com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment view = mView;



                    // A click that comes before setView, or after setView was given null, is
                    // dropped without any call.
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {




                        view.confirmDelete();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // view != null
                    boolean viewJavaLangObjectNull = false;
                    // view
                    com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment view = mView;



                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {




                        view.clickRead();
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    // view != null
                    boolean viewJavaLangObjectNull = false;
                    // view
                    com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment view = mView;



                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {




                        view.clickRead();
                    }
                    break;
                }
                case 1: {
                    // localize variables for thread safety
                    // view != null
                    boolean viewJavaLangObjectNull = false;
                    // view
                    com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment view = mView;



                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {




                        view.backAction();
                    }
                    break;
                }
            }
        }
}
