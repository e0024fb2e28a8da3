/*
 * Typed handle for the item_exterior layout, holding its ImageView and TextView as final fields
 * and offering static ways to inflate that layout or attach to a view already inflated from it. No
 * bindable variables are declared, so whoever holds the binding fills the views. Each overload
 * without a component argument supplies DataBindingUtil's default component and delegates to a
 * deprecated variant, which calls inflateInternal or the library's bind with
 * R.layout.item_exterior.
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

public abstract class ItemExteriorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelectExterior;

  @NonNull
  public final android.widget.TextView tvExteriorName;

  protected ItemExteriorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSelectExterior,
      android.widget.TextView tvExteriorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectExterior = ivSelectExterior;
    this.tvExteriorName = tvExteriorName;
  }

  @NonNull
  public static ItemExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the inflated row; attachToRoot decides whether it is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExteriorBinding>inflateInternal(inflater, R.layout.item_exterior, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExteriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExteriorBinding>inflateInternal(inflater, R.layout.item_exterior, null, false, component);
  }

  public static ItemExteriorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExteriorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result to this layout's binding.
    return (ItemExteriorBinding)bind(component, view, R.layout.item_exterior);
  }
}
