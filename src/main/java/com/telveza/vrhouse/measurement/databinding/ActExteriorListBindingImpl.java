/*
 * Concrete binding for the exterior list screen. It fills a fifteen-slot bindings array from the
 * inflated tree, hands the views in slots 1 to 14 to the base class, and wires three of them to
 * click handlers on the bound ExteriorListActivity. Each handler is an OnClickListener carrying a
 * source id that routes back through _internalCallbackOnClick, which reads the current activity at
 * click time. Listeners are attached only on the full-invalidation pass, because later changes of
 * activity need no rewiring.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.generated.callback.OnClickListener;

public class ActExteriorListBindingImpl extends ActExteriorListBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_select_picture_cl, 4);
        sViewsWithIds.put(R.id.dialog_select_picture_title, 5);
        sViewsWithIds.put(R.id.dialog_select_picture_pulldown, 6);
        sViewsWithIds.put(R.id.line_bar, 7);
        sViewsWithIds.put(R.id.tv_yipai_number, 8);
        sViewsWithIds.put(R.id.tv_remind, 9);
        sViewsWithIds.put(R.id.view_divide, 10);
        sViewsWithIds.put(R.id.gv_extral, 11);
        sViewsWithIds.put(R.id.cl_big_image, 12);
        sViewsWithIds.put(R.id.iv_big_image, 13);
        sViewsWithIds.put(R.id.tv_big_image_name, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActExteriorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the highest slot in the id table is 14, plus slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActExteriorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.GridView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Drops the tags on the tag-located views and the root once they are held as fields.
        this.dialogSelectPictureClose.setTag(null);
        this.ivCloseBigImage.setTag(null);
        this.ivDeleteBigImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, the only bit executeBindings checks.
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
        // 10 is the only variable id accepted, and it goes to setView; any other id returns false.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity View) {
        this.mView = View;
        synchronized(this) {
            // Sets the view bit 0x1, which executeBindings ignores. The listeners already read
            // mView at click time, so a new activity takes effect without rewiring.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass
            // schedules a fresh pass instead of being lost. For example, after setView alone the
            // flags are 0x1, 0x1 & 0x2 is 0, and nothing is reattached. After invalidateAll they
            // are 0x2, and all three listeners are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.dialogSelectPictureClose.setOnClickListener(mCallback1);
            this.ivCloseBigImage.setOnClickListener(mCallback2);
            this.ivDeleteBigImage.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mView when clicked rather than when bound, so whichever activity is bound now
        // handles the click; with none bound, the click is dropped.
        com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity view = mView;
        if (view == null) {
            return;
        }
        // Id 1 comes from the dialogSelectPictureClose listener, 2 from ivCloseBigImage and 3 from
        // ivDeleteBigImage, as paired in executeBindings. Any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                view.back();
                break;
            }
            case 2: {
                view.closePreviewImage();
                break;
            }
            case 3: {
                view.deleteExtalImageModel();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
