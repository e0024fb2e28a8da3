/*
 * Base type for the room type item layout. It exposes its one name text view and a bindable item
 * view model whose setter a subclass implements. The inflate overloads inflate
 * R.layout.item_room_type with the default binding component, optionally into a parent, and bind
 * wraps an already inflated view.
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

public abstract class ItemRoomTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel mItemViewModel;

  protected ItemRoomTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel itemViewModel);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel getItemViewModel() {
    // Returns the last model passed to the setter, or null before the first call.
    return mItemViewModel;
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent is used only to build LayoutParams.
    return ViewDataBinding.<ItemRoomTypeBinding>inflateInternal(inflater, R.layout.item_room_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRoomTypeBinding>inflateInternal(inflater, R.layout.item_room_type, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomTypeBinding bind(@NonNull View view) {
    return (ItemRoomTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_room_type);
  }
}
