/*
 * Gives typed access to the lineBar divider and the webviewContainer layout of frg_link, plus
 * bindable LinkFragment and LinkViewModel variables. The static factories inflate or bind through
 * ViewDataBinding with the default component. The setters are abstract, and the getters return the
 * last stored value, null before any setter runs.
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

public abstract class FrgLinkBinding extends ViewDataBinding {
  /**
   * Both views are final and set once in the constructor.
   */
  @NonNull
  public final android.view.View lineBar;

  @NonNull
  public final android.widget.RelativeLayout webviewContainer;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.link.LinkFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.link.LinkViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked.
   */
  protected FrgLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineBar, android.widget.RelativeLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBar = lineBar;
    this.webviewContainer = webviewContainer;
  }

  /**
   * In FrgLinkBindingImpl, setting the fragment rebinds the back-button click.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.link.LinkFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.link.LinkFragment getView() {
    return mView;
  }

  /**
   * In FrgLinkBindingImpl this only stores the value.
   */
  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.link.LinkViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.link.LinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot go unchanged to inflateInternal with the default component.
   */
  @NonNull
  public static FrgLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FrgLinkBinding>inflateInternal(inflater, R.layout.frg_link, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root view.
    return ViewDataBinding.<FrgLinkBinding>inflateInternal(inflater, R.layout.frg_link, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgLinkBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from frg_link.
    return (FrgLinkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_link);
  }
}
