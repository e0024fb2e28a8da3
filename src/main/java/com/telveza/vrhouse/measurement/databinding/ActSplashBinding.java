/*
 * Holds the start screen's progress TextView, handed in by a subclass, and the SplashActivity and
 * SplashViewModel variables behind the getters. inflate builds layout act_splash through
 * ViewDataBinding.inflateInternal with the default component. bind casts the binding made for an
 * existing view of that layout.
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
import com.telveza.vrhouse.measurement.feature.splash.SplashActivity;
import com.telveza.vrhouse.measurement.feature.splash.SplashViewModel;

public abstract class ActSplashBinding extends ViewDataBinding {
  /**
   * ActSplashBindingImpl writes the view model's progress text here.
   */
  @NonNull
  public final android.widget.TextView tvProgress;

  @Bindable
  protected SplashActivity mView;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The local field count sizes ViewDataBinding's table of observable registrations.
   */
  protected ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
  }

  public abstract void setView(@Nullable SplashActivity view);

  @Nullable
  public SplashActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActSplashBinding bind(@NonNull View view) {
    return (ActSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_splash);
  }
}
