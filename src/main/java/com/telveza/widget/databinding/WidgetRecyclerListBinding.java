/*
 * Holds the RecyclerView of the widget_recycler_list layout and builds that holder either by
 * inflating the layout or by attaching to a view already inflated from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding's
 * inflateInternal or bind and casts the result to this type.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telveza.widget.R;

/**
 * Binding for widget_recycler_list. A list for a BottomDialog: the caller sets its adapter.
 */
public abstract class WidgetRecyclerListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it stays the same RecyclerView for the whole life of
   * the binding.
   */
  @NonNull
  public final RecyclerView rvShow;

  protected WidgetRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShow = rvShow;
  }

  @NonNull
  public static WidgetRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views are added to root only when attachToRoot is true. A root given with false still
    // supplies the layout parameters for the inflated view.
    return ViewDataBinding.<WidgetRecyclerListBinding>inflateInternal(inflater, R.layout.widget_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns the root view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<WidgetRecyclerListBinding>inflateInternal(inflater, R.layout.widget_recycler_list, null, false, component);
  }

  public static WidgetRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from widget_recycler_list, since bind is given that layout id and its
    // result is cast to this type.
    return (WidgetRecyclerListBinding)bind(component, view, R.layout.widget_recycler_list);
  }
}
