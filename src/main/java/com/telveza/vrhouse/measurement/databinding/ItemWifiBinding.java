/*
 * Base binding for the item_wifi layout. It holds the name text view and the bindable name string,
 * and its static inflate and bind helpers build the binding through the default data binding
 * component. setName is left to the implementation, which stores the value and schedules a rebind.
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

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected java.lang.String mName;

  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only counts when root is non-null, and root also supplies the layout params.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root comes back unattached.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWifiBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_wifi.
    return (ItemWifiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_wifi);
  }
}
