/*
 * Base binding for one bottom-menu row layout. It holds the icon ImageView and the name TextView,
 * plus the ItemMenuViewModel variable that a subclass must accept through setItemViewModel. Static
 * inflate and bind entry points use the default binding component.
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

public abstract class ItemBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The row's model; it is null until setItemViewModel runs, and getItemViewModel returns it as
   * is.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel mItemViewModel;

  protected ItemBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel itemViewModel);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and with attachToRoot true the row is also added to it.
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBottomMenuBinding bind(@NonNull View view) {
    // Binds an existing item_bottom_menu view; the result is cast to this type.
    return (ItemBottomMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bottom_menu);
  }
}
