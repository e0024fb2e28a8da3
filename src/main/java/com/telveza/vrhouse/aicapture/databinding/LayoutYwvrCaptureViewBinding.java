/*
 * Typed access to the views of layout_ywvr_capture_view and to its two bindable variables. The
 * constructor stores each view reference once, in final fields. The setters for mView and mVm are
 * abstract, so a concrete subclass holds the binding logic. Each inflate and bind overload that
 * takes no component passes DataBindingUtil's default component to the deprecated overload with
 * the same parameters. Those overloads reach ViewDataBinding with
 * R.layout.layout_ywvr_capture_view as the layout id.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;
import com.telveza.widget.KFProgress;

/**
 * Binding for layout_ywvr_capture_view: a panorama view, check and dialog buttons, a progress view, and
 * the same two variables as LayoutYwvrCaptureMainBinding.
 */
public abstract class LayoutYwvrCaptureViewBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView captureCheckHuifu;

  @NonNull
  public final VrPanoramaView captureCheckVr;

  @NonNull
  public final SuperTextView captureCheckYouhua;

  @NonNull
  public final TextView captureHeader;

  @NonNull
  public final Guideline checkDialogBaseline;

  @NonNull
  public final ImageView checkDialogRemindIv;

  @NonNull
  public final ConstraintLayout checkPicConstraintLayout;

  @NonNull
  public final TextView checkPicLow;

  @NonNull
  public final TextView checkPicTip;

  @NonNull
  public final SuperTextView dialogCheckNo;

  @NonNull
  public final SuperTextView dialogCheckYes;

  /**
   * This KFProgress is com.telveza.widget.KFProgress, not the aicapture class used by
   * LayoutYwvrCaptureMainBinding.
   */
  @NonNull
  public final KFProgress pictureUseing;

  /**
   * Nothing in this class assigns mView or mVm, so getView and getVm return the fields as they
   * stand: null until a subclass sets them.
   */
  @Bindable
  protected YWVRCaptureActivity mView;

  @Bindable
  protected YWVRCaptureViewModel mVm;

  /**
   * The views are stored in the order they are passed. Several parameters share a type
   * (SuperTextView, TextView), so a caller that swaps two of them still compiles but binds the
   * wrong views.
   */
  protected LayoutYwvrCaptureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView captureCheckHuifu, VrPanoramaView captureCheckVr,
      SuperTextView captureCheckYouhua, TextView captureHeader, Guideline checkDialogBaseline,
      ImageView checkDialogRemindIv, ConstraintLayout checkPicConstraintLayout,
      TextView checkPicLow, TextView checkPicTip, SuperTextView dialogCheckNo,
      SuperTextView dialogCheckYes, KFProgress pictureUseing) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of the binding's
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureCheckHuifu = captureCheckHuifu;
    this.captureCheckVr = captureCheckVr;
    this.captureCheckYouhua = captureCheckYouhua;
    this.captureHeader = captureHeader;
    this.checkDialogBaseline = checkDialogBaseline;
    this.checkDialogRemindIv = checkDialogRemindIv;
    this.checkPicConstraintLayout = checkPicConstraintLayout;
    this.checkPicLow = checkPicLow;
    this.checkPicTip = checkPicTip;
    this.dialogCheckNo = dialogCheckNo;
    this.dialogCheckYes = dialogCheckYes;
    this.pictureUseing = pictureUseing;
  }

  public abstract void setView(@Nullable YWVRCaptureActivity view);

  @Nullable
  public YWVRCaptureActivity getView() {
    return mView;
  }

  public abstract void setVm(@Nullable YWVRCaptureViewModel vm);

  @Nullable
  public YWVRCaptureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutYwvrCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; this overload only supplies it and keeps
    // the caller's root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYwvrCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only place the root-taking overloads inflate the layout, so changing the layout
    // id here changes both of them.
    return ViewDataBinding.<LayoutYwvrCaptureViewBinding>inflateInternal(inflater, R.layout.layout_ywvr_capture_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYwvrCaptureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYwvrCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<LayoutYwvrCaptureViewBinding>inflateInternal(inflater, R.layout.layout_ywvr_capture_view, null, false, component);
  }

  @NonNull
  public static LayoutYwvrCaptureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYwvrCaptureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a layout_ywvr_capture_view root. Any other view is rejected by the tag check.
    return (LayoutYwvrCaptureViewBinding)bind(component, view, R.layout.layout_ywvr_capture_view);
  }
}
