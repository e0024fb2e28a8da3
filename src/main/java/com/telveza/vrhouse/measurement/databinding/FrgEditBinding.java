/*
 * Exposes the lineBar divider and the webviewContainer layout of frg_edit, along with three
 * bindable variables: an EditFragment, an EditViewModel and a HomeViewModel kept as a parent view
 * model. The static factories pass straight to ViewDataBinding with the default component. All
 * three setters are abstract, and the getters return the last stored value, null before any setter
 * runs.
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

public abstract class FrgEditBinding extends ViewDataBinding {
  /**
   * Both views are final and assigned once in the constructor.
   */
  @NonNull
  public final android.view.View lineBar;

  @NonNull
  public final android.widget.RelativeLayout webviewContainer;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment mView;

  /**
   * A second view model, typed as HomeViewModel and held apart from mViewModel; only
   * setParentViewModel in a subclass writes it.
   */
  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.HomeViewModel mParentViewModel;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields tracked.
   */
  protected FrgEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineBar, android.widget.RelativeLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBar = lineBar;
    this.webviewContainer = webviewContainer;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment getView() {
    return mView;
  }

  /**
   * Abstract like the other setters; a subclass stores the value in mParentViewModel.
   */
  public abstract void setParentViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel parentViewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.HomeViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Always uses the default component; root and attachToRoot go unchanged to inflateInternal.
   */
  @NonNull
  public static FrgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FrgEditBinding>inflateInternal(inflater, R.layout.frg_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated root detached for the caller to add.
    return ViewDataBinding.<FrgEditBinding>inflateInternal(inflater, R.layout.frg_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgEditBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from frg_edit.
    return (FrgEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_edit);
  }
}
