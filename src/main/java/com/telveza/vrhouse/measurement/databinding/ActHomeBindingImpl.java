/*
 * Concrete binding for the home layout. It maps five ids to slots, passes those views to the base
 * class, and on rebind attaches the activity's house, take-picture and self actions as click
 * handlers through BindingViewKt.onClick. Three dirty bits separate the view, the view model and a
 * full invalidation; only the view bit and the full-invalidation bit cause the handlers to be
 * rebound.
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
 * The home shell: the nav host and the bottom bar (house tab, new capture, self tab).
 */
public class ActHomeBindingImpl extends ActHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are the indices the constructor reads from the bindings array; slot 0 is not
    // listed and is cleared separately in the constructor.
    sViewsWithIds.put(R.id.nav_host_container, 1);
    sViewsWithIds.put(R.id.group_home_bottom, 2);
    sViewsWithIds.put(R.id.tv_home_house, 3);
    sViewsWithIds.put(R.id.iv_home_take, 4);
    sViewsWithIds.put(R.id.tv_home_self, 5);
  }

  public ActHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: slots 1 to 5 from the id table plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are tracked, so changes arrive only through the setters and
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit. It replaces any view or view-model bits, which loses
      // nothing, because 0x4 alone already passes the 0x5 check.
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
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.HomeActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.telveza.vrhouse.measurement.feature.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeActivity view) {
    this.mView = view;
    synchronized(this) {
      // 0x1 is the view bit, which executeBindings checks through its 0x5 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The view-model bit 0x2 is recorded, but executeBindings reads nothing from the view model,
      // so this setter leads to a pass that changes no views.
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
      // Flags are copied and cleared under the lock, so a setter running during the pass schedules
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.measurement.feature.home.HomeActivity view = mView;
    com.telveza.vrhouse.measurement.feature.home.HomeViewModel viewModel = mViewModel;
    // 0x5 covers the view bit and the full-invalidation bit. For example, setViewModel alone
    // leaves 0x2, 0x2 & 0x5 is 0, and the handlers stay. setView leaves 0x1, 0x1 & 0x5 is 1, and
    // all three are rebound.
    if ((dirtyFlags & 0x5L) != 0) {
      // With no activity bound, null is passed as the action for each of the three views.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvHomeHouse, view != null ? view.getHouseAction() : null);
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.ivHomeTake, view != null ? view.getToTakePicture() : null);
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvHomeSelf, view != null ? view.getSelfAction() : null);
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
