/*
 * Base binding for one floor row layout. It holds the floor name and room count TextViews and the
 * menu ImageView, plus two bindable variables: the row's ItemFloorViewModel and a
 * FloorListAdapter. Setters are left to a subclass, and static inflate and bind entry points use
 * the default binding component.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;

public abstract class ItemFloorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFloorName;

  @NonNull
  public final android.widget.TextView tvRoomCount;

  @NonNull
  public final android.widget.ImageView ivFloorMenu;

  /**
   * The row's own model; it is null until setItemViewModel runs.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel mItemViewModel;

  /**
   * The list adapter is a variable too, so the row can read its display switches and send menu
   * clicks back to it.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.FloorListAdapter mAdapter;

  protected ItemFloorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFloorName, android.widget.TextView tvRoomCount, android.widget.ImageView ivFloorMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFloorName = tvFloorName;
    this.tvRoomCount = tvRoomCount;
    this.ivFloorMenu = ivFloorMenu;
  }

  public abstract void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel itemViewModel);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * An implementation stores the adapter in mAdapter and schedules a rebind; getAdapter returns it
   * as stored.
   */
  public abstract void setAdapter(@Nullable com.telveza.vrhouse.aicapture.widget.FloorListAdapter adapter);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.FloorListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFloorBinding>inflateInternal(inflater, R.layout.item_floor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the row.
    return ViewDataBinding.<ItemFloorBinding>inflateInternal(inflater, R.layout.item_floor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFloorBinding bind(@NonNull View view) {
    // Binds an existing item_floor view, cast to this type.
    return (ItemFloorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_floor);
  }
}
