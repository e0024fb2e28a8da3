/*
 * Typed handle for the item_direction layout: it holds the one TextView found in that layout and a
 * nullable name string, and its static methods either inflate the layout or wrap a view already
 * inflated from it. The name setter is abstract, so a concrete subclass decides how the value
 * reaches tvName, while getName returns whatever mName last held.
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

public abstract class ItemDirectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected java.lang.String mName;

  protected ItemDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends the row its layout params; with attachToRoot false the row is not
    // added to that root.
    return ViewDataBinding.<ItemDirectionBinding>inflateInternal(inflater, R.layout.item_direction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row has no parent layout params and stays detached until it is
    // added somewhere.
    return ViewDataBinding.<ItemDirectionBinding>inflateInternal(inflater, R.layout.item_direction, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDirectionBinding bind(@NonNull View view) {
    return (ItemDirectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_direction);
  }
}
