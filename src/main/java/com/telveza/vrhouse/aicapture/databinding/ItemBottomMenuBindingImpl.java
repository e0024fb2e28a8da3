/*
 * Binds a bottom-menu row to an ItemMenuViewModel. setItemViewModel marks bit 0x1 and schedules a
 * rebind, and executeBindings copies the model's text, icon resource and icon visibility onto the
 * row. No observable slot is used, so a later change inside the model reaches the row only when
 * the model is set again or the binding is invalidated.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;

/**
 * One entry of a bottom menu: icon and text.
 */
public class ItemBottomMenuBindingImpl extends ItemBottomMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  public ItemBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the icon at 1 and the name at 2, following the ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 marks both the model bit and the spare bit.
      mDirtyFlags = 0x3L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.itemViewModel is accepted; any other id returns false, so the caller knows it was
    // not set.
    if (BR.itemViewModel == variableId) {
      setItemViewModel((com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock lets a model set during this pass queue another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel itemViewModel = mItemViewModel;

    // A null model leaves the row's text, icon and visibility as they were.
    if (itemViewModel != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModel.getText());
      this.ivIcon.setImageResource(itemViewModel.getIconRes());
      // getShowIcon is a plain boolean: false gives GONE, so the icon takes no space.
      this.ivIcon.setVisibility(itemViewModel.getShowIcon() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
  //end
}
