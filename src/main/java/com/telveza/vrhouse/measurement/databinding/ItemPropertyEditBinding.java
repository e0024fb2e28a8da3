/*
 * Typed handle for the item_property_edit layout, exposing an image, two text views and a
 * background view as final fields. It declares no bindable variables, so callers fill the views
 * directly. Static methods inflate the layout or attach to a view already inflated from it; each
 * overload without a component argument passes DataBindingUtil's default component to a deprecated
 * variant, which calls inflateInternal or the library's bind with R.layout.item_property_edit.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public abstract class ItemPropertyEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView civProperty;

  @NonNull
  public final android.widget.TextView tvHasDelete;

  @NonNull
  public final android.widget.TextView tvProperty;

  /**
   * A plain View, so only base View calls such as visibility or background apply to it.
   */
  @NonNull
  public final android.view.View viewBackground;

  /**
   * The parameters are in field order; a subclass has to pass the two TextViews in this order
   * because swapping them would still compile.
   */
  protected ItemPropertyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView civProperty,
      android.widget.TextView tvHasDelete,
      android.widget.TextView tvProperty,
      android.view.View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civProperty = civProperty;
    this.tvHasDelete = tvHasDelete;
    this.tvProperty = tvProperty;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ItemPropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyEditBinding>inflateInternal(inflater, R.layout.item_property_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyEditBinding>inflateInternal(inflater, R.layout.item_property_edit, null, false, component);
  }

  public static ItemPropertyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result to this layout's binding.
    return (ItemPropertyEditBinding)bind(component, view, R.layout.item_property_edit);
  }
}
