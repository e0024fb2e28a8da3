/*
 * Declares the typed binding for the frg_show_web layout: a lineBar view, a RelativeLayout
 * container, and a bindable ShowWebFragment and ShowWebViewModel. Static methods inflate the
 * layout or bind an existing root using the default component. The concrete subclass supplies the
 * views through the constructor and implements the two setters, and the getters return the fields
 * as last set.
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

public abstract class FrgShowWebBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View lineBar;

  @NonNull
  public final android.widget.RelativeLayout webviewContainer;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebViewModel mViewModel;

  protected FrgShowWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineBar, android.widget.RelativeLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBar = lineBar;
    // Both views are passed in already resolved and are final, so they never change after
    // construction.
    this.webviewContainer = webviewContainer;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgShowWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<FrgShowWebBinding>inflateInternal(inflater, R.layout.frg_show_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgShowWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<FrgShowWebBinding>inflateInternal(inflater, R.layout.frg_show_web, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgShowWebBinding bind(@NonNull View view) {
    // The cast holds only for a root view inflated from frg_show_web.
    return (FrgShowWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_show_web);
  }
}
