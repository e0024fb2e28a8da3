/*
 * Connects the frg_search layout to a SearchFragment and binds only the cancel text's click, to
 * the fragment's back action. The constructor maps five views, the root from its tag and the other
 * four by id, then invalidates so the first executeBindings pass attaches or clears that click.
 * setView and setViewModel each mark their own bit and schedule a pass, but only the view and
 * invalidate bits change a view.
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
 * Search by key: the input, the found properties or the remind text.
 */
public class FrgSearchBindingImpl extends FrgSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_remind, 3);
    // Slots 1 to 4 are filled by id and must match the casts in the private constructor; slot 0 is
    // the root, found by its tag.
    sViewsWithIds.put(R.id.rv_search, 4);
  }

  public FrgSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FrgSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The initial 0x4 makes the first pass set up the cancel click.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable ids here come from BR rather than raw numbers; unmatched ids return false.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment view) {
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 is outside the 0x5 mask, so a view-model change alone schedules a pass that leaves
      // every view as it was.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment view = mView;
    com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel viewModel = mViewModel;
    // 0x5 covers a new fragment (0x1) and a full invalidate (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      if (view != null) {
        com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvCancel, view.getBackAction());
      } else {
        // Without a fragment the listener is removed, so tapping cancel does nothing instead of
        // reaching an earlier fragment.
        this.tvCancel.setOnClickListener(null);
      }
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
