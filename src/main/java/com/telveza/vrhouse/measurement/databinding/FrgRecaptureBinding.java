/*
 * Declares the typed binding for the frg_recapture layout: the lineBar view, the bindable fragment
 * and view model, and static factories that inflate or bind that layout. The setters are abstract,
 * so the concrete subclass decides what setting each variable marks dirty. The getters just return
 * the stored fields.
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

public abstract class FrgRecaptureBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View lineBar;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel mViewModel;

  protected FrgRecaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // lineBar arrives already resolved by the subclass from its binding slots.
    this.lineBar = lineBar;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgRecaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<FrgRecaptureBinding>inflateInternal(inflater, R.layout.frg_recapture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgRecaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the caller must
    // attach the view itself.
    return ViewDataBinding.<FrgRecaptureBinding>inflateInternal(inflater, R.layout.frg_recapture, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgRecaptureBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an frg_recapture layout.
    return (FrgRecaptureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_recapture);
  }
}
