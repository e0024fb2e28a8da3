/*
 * Gives typed access to the views and the two layout variables of layout_jiamai_view. The static
 * inflate and bind methods build an instance through ViewDataBinding, and the concrete subclass
 * LayoutJiamaiViewBindingImpl fills the view fields from its bindings array. That subclass also
 * stores the variables through the abstract setters. A caller inflates or binds first, then sets
 * the view variable, and the framework runs a binding pass afterwards.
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

/** The JiaMai review drawer: the shot panorama, retake and use. */
public abstract class LayoutJiamaiViewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.vr.sdk.widgets.pano.VrPanoramaView captureCheckVr;

  @NonNull
  public final com.coorchice.library.SuperTextView dialogCheckNo;

  @NonNull
  public final com.coorchice.library.SuperTextView dialogCheckYes;

  /**
   * This field is written only through the abstract setView. getView reads it back and returns
   * null until a view has been set.
   */
  @Bindable
  protected JiaMaiCaptureActivity mView;

  @Bindable
  protected JiaMaiCaptureViewModel mVm;

  /**
   * The views arrive in a fixed order, already cast by the subclass from its bindings array.
   * _localFieldCount is the number of observable registration slots this binding reserves.
   */
  protected LayoutJiamaiViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.vr.sdk.widgets.pano.VrPanoramaView captureCheckVr, com.coorchice.library.SuperTextView dialogCheckNo, com.coorchice.library.SuperTextView dialogCheckYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureCheckVr = captureCheckVr;
    this.dialogCheckNo = dialogCheckNo;
    this.dialogCheckYes = dialogCheckYes;
  }

  public abstract void setView(@Nullable JiaMaiCaptureActivity view);

  @Nullable
  public JiaMaiCaptureActivity getView() {
    return mView;
  }

  public abstract void setVm(@Nullable JiaMaiCaptureViewModel vm);

  @Nullable
  public JiaMaiCaptureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutJiamaiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout params, and the caller must add the
    // returned root view.
    return ViewDataBinding.<LayoutJiamaiViewBinding>inflateInternal(inflater, R.layout.layout_jiamai_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutJiamaiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root element are not applied, and the view
    // stays detached.
    return ViewDataBinding.<LayoutJiamaiViewBinding>inflateInternal(inflater, R.layout.layout_jiamai_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutJiamaiViewBinding bind(@NonNull View view) {
    // The view must be the root of a layout_jiamai_view. The cast assumes the binding returned is
    // of this type.
    return (LayoutJiamaiViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_jiamai_view);
  }
}
