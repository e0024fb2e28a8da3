/*
 * Fills FrgHouseListBinding from an inflated frg_house_list view and rebinds it from a bitmask of
 * pending changes. setView and setViewModel store their variable, set a flag bit and request a
 * rebind, and invalidateAll sets the full-refresh bit. When the fragment bit or the full-refresh
 * bit is pending, executeBindings reads the fragment's refresh and load-more commands and wraps
 * each one as a homeSmartRefresh listener.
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
 * One home tab: pull to refresh and load more around the property list.
 */
public class FrgHouseListBindingImpl extends FrgHouseListBinding {

  /**
   * No included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_smart_refresh, 1);
    sViewsWithIds.put(R.id.home_recycler, 2);
    sViewsWithIds.put(R.id.cl_net_err, 3);
  }

  public FrgHouseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 sizes the bindings array: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FrgHouseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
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
      // Assignment drops any earlier bits; 0x4 alone still satisfies the 0x5 test in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a bind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false and changes nothing.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment view) {
    this.mView = view;
    synchronized(this) {
      // Bit 0x1 triggers the listener rebinding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 & 0x5 is 0, so a new view model alone does not touch the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so a concurrent setter's bit survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment view = mView;
    com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel viewModel = mViewModel;
    // Example: mask 0x1 after setView gives 0x1 & 0x5 = 0x1, so both listeners are rebuilt; mask
    // 0x2 gives 0 and nothing runs.
    if ((dirtyFlags & 0x5L) != 0) {
      // Each command is read once at bind time; if the fragment later returns a different command,
      // the listener keeps the old one until the next rebind.
      final com.ralmedex.stone.action.Command refresh = view != null ? view.getRefresh() : null;
      final com.ralmedex.stone.action.Command loadMore = view != null ? view.getLoadMore() : null;
      // A null command sets a null listener, so any earlier listener is removed rather than left
      // in place.
      this.homeSmartRefresh.setOnRefreshListener(refresh != null ? layout -> refresh.execute() : null);
      // Each listener ignores the layout argument and only executes the captured command.
      this.homeSmartRefresh.setOnLoadMoreListener(loadMore != null ? layout -> loadMore.execute() : null);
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
