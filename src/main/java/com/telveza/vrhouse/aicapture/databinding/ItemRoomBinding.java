/*
 * Base type for the room item layout. It holds the name and count text views as final fields, plus
 * two bindable variables, an item view model and a selected flag, whose setters a subclass
 * implements. The static inflate and bind methods look the layout up through the data binding
 * library's default component and cast the result to this type.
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

public abstract class ItemRoomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvCount;

  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel mItemViewModel;

  @Bindable
  protected java.lang.Boolean mSelected;

  protected ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvCount = tvCount;
  }

  /**
   * ItemRoomBindingImpl stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel itemViewModel);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setSelected(@Nullable java.lang.Boolean selected);

  @Nullable
  public java.lang.Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and gets no LayoutParams from a container.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomBinding bind(@NonNull View view) {
    return (ItemRoomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_room);
  }
}
