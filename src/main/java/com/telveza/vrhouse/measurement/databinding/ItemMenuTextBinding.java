/*
 * Typed handle for the item_menu_text layout: it holds one TextView and a nullable content string,
 * and its static methods inflate the layout or wrap a view already inflated from it. The content
 * setter is abstract, so a concrete subclass decides how the value reaches tvName, while
 * getContent returns whatever mContent last held.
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

public abstract class ItemMenuTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected java.lang.String mContent;

  protected ItemMenuTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the row is also added to root.
    return ViewDataBinding.<ItemMenuTextBinding>inflateInternal(inflater, R.layout.item_menu_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no parent layout params.
    return ViewDataBinding.<ItemMenuTextBinding>inflateInternal(inflater, R.layout.item_menu_text, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMenuTextBinding bind(@NonNull View view) {
    return (ItemMenuTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_menu_text);
  }
}
