/*
 * Binds a floor row to its ItemFloorViewModel and the FloorListAdapter. Two observable slots watch
 * the adapter's show-drawable and show-room-size fields, so changing either reruns the pass; the
 * two setters mark bits 0x4 and 0x8. executeBindings sets the menu icon and room count visibility
 * from the adapter and copies the bean's name, room count and selected state from the model. When
 * both are set, it routes menu clicks to adapter.callResult with this row's model.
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
 * One floor row: its name, its room count and the menu icon that hands the row to the adapter.
 */
public class ItemFloorBindingImpl extends ItemFloorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_floor_name, 1);
    sViewsWithIds.put(R.id.tv_room_count, 2);
    sViewsWithIds.put(R.id.iv_floor_menu, 3);
  }

  public ItemFloorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then the name, the room count and the menu icon at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFloorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1f sets all five bits: the two observed fields, the model, the adapter and the spare
      // bit.
      mDirtyFlags = 0x1fL;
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
    if (BR.itemViewModel == variableId) {
      setItemViewModel((com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.telveza.vrhouse.aicapture.widget.FloorListAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  public void setAdapter(@Nullable com.telveza.vrhouse.aicapture.widget.FloorListAdapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the adapter fields; for slot 1 the bit is 1L << 1 = 0x2, and returning
    // true asks for a rebind.
    if (localFieldId < 2 && fieldId == BR._all) {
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
    synchronized(this) {
      // Bits are read and cleared under the lock, so a change during the pass leads to another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel itemViewModel = mItemViewModel;
    com.telveza.vrhouse.aicapture.widget.FloorListAdapter adapter = mAdapter;

    // Without an adapter the fields are not registered, and both visibilities stay as they were.
    if (adapter != null) {
      updateRegistration(0, adapter.getShowDrawable());
      updateRegistration(1, adapter.getShowRoomSize());
      // A null field value counts as false, so the view is GONE.
      this.ivFloorMenu.setVisibility(Boolean.TRUE.equals(adapter.getShowDrawable().get()) ? android.view.View.VISIBLE : android.view.View.GONE);
      this.tvRoomCount.setVisibility(Boolean.TRUE.equals(adapter.getShowRoomSize().get()) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if (itemViewModel != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloorName, itemViewModel.getBean().getFloorName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCount, itemViewModel.getBean().getRoomCount());
      // The name's selected state follows the bean's selected value on each pass.
      this.tvFloorName.setSelected(itemViewModel.getBean().getSelected());
      // The click needs both objects; with a model but no adapter no listener is set, and a
      // listener left from an earlier pass stays.
      if (adapter != null) {
        final com.telveza.vrhouse.aicapture.widget.FloorListAdapter a = adapter;
        final com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel item = itemViewModel;
        // The lambda captures this pass's adapter and model, so a click reports the row that was
        // bound when the listener was set.
        this.ivFloorMenu.setOnClickListener(v -> a.callResult(item));
      }
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): observed field 0
        flag 1 (0x2L): observed field 1
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
  //end
}
