/*
 * Base type for the capture setting layout. It exposes an exit image view, a header text view and
 * a CameraParamSetting as final fields, plus two bindable variables, the capture activity and its
 * view model, whose setters a subclass implements. The inflate overloads and bind route through
 * the library's default component with R.layout.layout_capture_setting and cast the result.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;

public abstract class LayoutCaptureSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivExit;

  @NonNull
  public final android.widget.TextView captureHeader;

  @NonNull
  public final com.telveza.vrhouse.aicapture.widget.CameraParamSetting captureParamSetting;

  /**
   * Holds the activity itself as a binding variable; the concrete binding reads its close command
   * from it.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity mView;

  @Bindable
  protected com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel mVm;

  protected LayoutCaptureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivExit, android.widget.TextView captureHeader, com.telveza.vrhouse.aicapture.widget.CameraParamSetting captureParamSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.captureHeader = captureHeader;
    // The three views come from the subclass constructor's bindings array and, being final, are
    // assigned only here.
    this.captureParamSetting = captureParamSetting;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity view);

  @Nullable
  public com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity getView() {
    return mView;
  }

  public abstract void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel vm);

  /**
   * Returns the view model last set through setVm, or null before that.
   */
  @Nullable
  public com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCaptureSettingBinding>inflateInternal(inflater, R.layout.layout_capture_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCaptureSettingBinding>inflateInternal(inflater, R.layout.layout_capture_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCaptureSettingBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return (LayoutCaptureSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_capture_setting);
  }
}
