/*
 * Typed handle for the item_edit_property_floor layout, exposing its image and text views as final
 * fields and offering static ways to inflate the layout or attach to a view already inflated from
 * it. It declares no bindable variables, so callers fill the views directly. Each overload without
 * a component argument passes DataBindingUtil's default component to a deprecated variant, which
 * then calls inflateInternal or the library's bind with this layout id.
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

public abstract class ItemEditPropertyFloorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFloorName;

  @NonNull
  public final android.widget.TextView tvFloorName;

  protected ItemEditPropertyFloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFloorName,
      android.widget.TextView tvFloorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloorName = ivFloorName;
    this.tvFloorName = tvFloorName;
  }

  @NonNull
  public static ItemEditPropertyFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered for the whole app; root supplies layout params,
    // and attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPropertyFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditPropertyFloorBinding>inflateInternal(inflater, R.layout.item_edit_property_floor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPropertyFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPropertyFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null root and false leaves the row detached, with no parent layout params.
    return ViewDataBinding.<ItemEditPropertyFloorBinding>inflateInternal(inflater, R.layout.item_edit_property_floor, null, false, component);
  }

  public static ItemEditPropertyFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditPropertyFloorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result to this layout's binding.
    return (ItemEditPropertyFloorBinding)bind(component, view, R.layout.item_edit_property_floor);
  }
}
