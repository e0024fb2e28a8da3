/*
 * Fills FrgHouseBinding from an inflated frg_house view and keeps a bitmask of pending changes
 * that drives rebinding. setView and setViewModel store their variable, set a flag bit and request
 * a rebind. invalidateAll replaces the mask with the full-refresh bit. executeBindings takes the
 * mask under the lock, clears it, and rebinds the search click only when the fragment bit or the
 * full-refresh bit is set.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.R;

/**
 * The house tabs with their lists, search and filter.
 */
public class FrgHouseBindingImpl extends FrgHouseBinding {

  /**
   * No included layouts, so mapBindings binds only the root and the views listed below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 must match the casts in the private constructor.
    sViewsWithIds.put(R.id.tl_house, 1);
    sViewsWithIds.put(R.id.vp_house, 2);
    sViewsWithIds.put(R.id.iv_search, 3);
  }

  public FrgHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 sizes the bindings array: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FrgHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root so the binding can later be found from that view.
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x4 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, drops earlier bits; 0x4 on its own still passes the 0x5 test in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending; there are no child bindings to ask as well.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes by BR id; an unknown id returns false and leaves both variables unchanged.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.house.HouseFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.HouseFragment view) {
    this.mView = view;
    synchronized(this) {
      // Bit 0x1 is the one that makes executeBindings rebind the search click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 is outside the 0x5 mask: 0x2 & 0x5 is 0, so a new view model alone changes no
      // view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are tracked (the constructor passes 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during the bind sets a fresh
    // bit for the next pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.measurement.feature.home.house.HouseFragment view = mView;
    com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel viewModel = mViewModel;
    // Example: after setView alone the mask is 0x1, and 0x1 & 0x5 is 0x1, so the click is rebound;
    // after invalidateAll, 0x4 & 0x5 is 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
      // With no fragment set, null is passed as the action.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.ivSearch, view != null ? view.getSearchAction() : null);
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
  //end
}
