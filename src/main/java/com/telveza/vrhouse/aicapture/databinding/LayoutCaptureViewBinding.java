/*
 * Exposes the layout_capture_view layout as a typed binding: twelve final view references,
 * including a VrPanoramaView, four SuperTextViews, a Guideline and a KFProgress. It also holds the
 * same two @Bindable variables as LayoutCaptureMainBinding, a PropertyCaptureActivity and a
 * PropertyCaptureViewModel. The inflate overloads create a tree from R.layout.layout_capture_view,
 * and bind wraps an existing one. Both paths go through ViewDataBinding helpers that return this
 * abstract type. Setting the variables is left to subclasses, and the getters return null until a
 * subclass fills the fields.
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
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel;
import com.telveza.widget.KFProgress;

public abstract class LayoutCaptureViewBinding extends ViewDataBinding {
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
   * LayoutCaptureMainBinding.
   */
  @NonNull
  public final KFProgress pictureUseing;

  @Bindable
  protected PropertyCaptureActivity mView;

  @Bindable
  protected PropertyCaptureViewModel mVm;

  /**
   * Parameters must match the field order: four SuperTextViews and three TextViews share types, so
   * a swapped argument compiles but binds the wrong view.
   */
  protected LayoutCaptureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView captureCheckHuifu, VrPanoramaView captureCheckVr,
      SuperTextView captureCheckYouhua, TextView captureHeader, Guideline checkDialogBaseline,
      ImageView checkDialogRemindIv, ConstraintLayout checkPicConstraintLayout,
      TextView checkPicLow, TextView checkPicTip, SuperTextView dialogCheckNo,
      SuperTextView dialogCheckYes, KFProgress pictureUseing) {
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

  /**
   * Abstract, so storing the activity and refreshing bound views depend on the subclass.
   */
  public abstract void setView(@Nullable PropertyCaptureActivity view);

  @Nullable
  public PropertyCaptureActivity getView() {
    // Null until a subclass assigns mView.
    return mView;
  }

  /**
   * Abstract; the view model is stored only by a subclass.
   */
  public abstract void setVm(@Nullable PropertyCaptureViewModel vm);

  @Nullable
  public PropertyCaptureViewModel getVm() {
    // Null until a subclass assigns mVm.
    return mVm;
  }

  @NonNull
  public static LayoutCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters,
    // leaving the caller to add getRoot().
    return ViewDataBinding.<LayoutCaptureViewBinding>inflateInternal(inflater, R.layout.layout_capture_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCaptureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved until the caller adds the
    // view with its own parameters.
    return ViewDataBinding.<LayoutCaptureViewBinding>inflateInternal(inflater, R.layout.layout_capture_view, null, false, component);
  }

  @NonNull
  public static LayoutCaptureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the helper builds for the tree; the cast narrows it to
    // this type.
    return (LayoutCaptureViewBinding)bind(component, view, R.layout.layout_capture_view);
  }
}
