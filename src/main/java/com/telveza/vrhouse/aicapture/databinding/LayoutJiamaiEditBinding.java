/*
 * Base type for the JiaMai edit layout, which binds no child views. It holds only the capture
 * activity and its view model as bindable variables, whose setters a subclass implements. Its
 * inflate overloads use R.layout.layout_jiamai_edit with the default component, and bind wraps an
 * existing view of that layout.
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
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel;

/** The JiaMai capture screen's start drawer (no views of its own are bound). */
public abstract class LayoutJiamaiEditBinding extends ViewDataBinding {
  @Bindable
  protected JiaMaiCaptureActivity mView;

  @Bindable
  protected JiaMaiCaptureViewModel mVm;

  /**
   * _localFieldCount is passed on so the library reserves that many observed-field slots; there
   * are no view fields to assign.
   */
  protected LayoutJiamaiEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable JiaMaiCaptureActivity view);

  @Nullable
  public JiaMaiCaptureActivity getView() {
    // Returns the last activity stored by setView, or null until then.
    return mView;
  }

  public abstract void setVm(@Nullable JiaMaiCaptureViewModel vm);

  @Nullable
  public JiaMaiCaptureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutJiamaiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutJiamaiEditBinding>inflateInternal(inflater, R.layout.layout_jiamai_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutJiamaiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutJiamaiEditBinding>inflateInternal(inflater, R.layout.layout_jiamai_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutJiamaiEditBinding bind(@NonNull View view) {
    return (LayoutJiamaiEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_jiamai_edit);
  }
}
