/*
 * Base type for the camera-height list item. It exposes the height text view and offers inflate
 * and bind factories for R.layout.item_cameraheight with the default component. It declares no
 * @Bindable variables.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public abstract class ItemCameraheightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeight;

  /**
   * tvHeight arrives already resolved from the subclass's bindings array.
   */
  protected ItemCameraheightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeight = tvHeight;
  }

  @NonNull
  public static ItemCameraheightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraheightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraheightBinding>inflateInternal(inflater, R.layout.item_cameraheight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraheightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraheightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast fits only an item_cameraheight view.
    return (ItemCameraheightBinding)bind(component, view, R.layout.item_cameraheight);
  }
}
