/*
 * Exposes the layout_capture_main screen as a typed binding: twenty-one final view references plus
 * two @Bindable variables, a PropertyCaptureActivity (mView) and a PropertyCaptureViewModel (mVm).
 * The inflate overloads build a new tree from R.layout.layout_capture_main, and bind wraps an
 * existing one. Both go through ViewDataBinding helpers and cast the result to this abstract type.
 * The setters for the two variables are abstract, so this class supplies only the getters, and
 * each returns null until a subclass assigns the matching field.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel;
import com.telveza.vrhouse.aicapture.gyrosview.KFMapView;
import com.telveza.widget.KFProgress;

public abstract class LayoutCaptureMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cameraLowLight;

  @NonNull
  public final ConstraintLayout captureBottom;

  @NonNull
  public final ConstraintLayout captureChooseFloor;

  @NonNull
  public final TextView captureCurrentRoom;

  @NonNull
  public final TextView captureHeader;

  @NonNull
  public final KFMapView captureMainKfmap;

  @NonNull
  public final TextView captureMainMessage;

  @NonNull
  public final ConstraintLayout capturePropertyShooting;

  /**
   * The widget's KFProgress, as in LayoutCaptureViewBinding.
   */
  @NonNull
  public final KFProgress captureShootingProgress;

  @NonNull
  public final ImageView captureTakeBtn;

  @NonNull
  public final RelativeLayout captureTimeRl;

  @NonNull
  public final TextView captureTimeTv;

  @NonNull
  public final TextView currentFloor;

  @NonNull
  public final ImageView floor;

  @NonNull
  public final ImageView floorDown;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView lowLightImg;

  @NonNull
  public final TextView tvCapturingTitle;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvRemindContent;

  @Bindable
  protected PropertyCaptureActivity mView;

  @Bindable
  protected PropertyCaptureViewModel mVm;

  /**
   * Parameters follow the field order exactly, and many share a type, such as several
   * ConstraintLayout, TextView and ImageView views. A subclass that swaps two of the same type
   * still compiles but wires the wrong view into the field.
   */
  protected LayoutCaptureMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraLowLight, ConstraintLayout captureBottom,
      ConstraintLayout captureChooseFloor, TextView captureCurrentRoom, TextView captureHeader,
      KFMapView captureMainKfmap, TextView captureMainMessage,
      ConstraintLayout capturePropertyShooting, KFProgress captureShootingProgress,
      ImageView captureTakeBtn, RelativeLayout captureTimeRl, TextView captureTimeTv,
      TextView currentFloor, ImageView floor, ImageView floorDown, ImageView ivDelay,
      ImageView lowLightImg, TextView tvCapturingTitle, TextView tvComments, TextView tvDelay,
      TextView tvRemindContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLowLight = cameraLowLight;
    this.captureBottom = captureBottom;
    this.captureChooseFloor = captureChooseFloor;
    this.captureCurrentRoom = captureCurrentRoom;
    this.captureHeader = captureHeader;
    this.captureMainKfmap = captureMainKfmap;
    this.captureMainMessage = captureMainMessage;
    this.capturePropertyShooting = capturePropertyShooting;
    this.captureShootingProgress = captureShootingProgress;
    this.captureTakeBtn = captureTakeBtn;
    this.captureTimeRl = captureTimeRl;
    this.captureTimeTv = captureTimeTv;
    this.currentFloor = currentFloor;
    this.floor = floor;
    this.floorDown = floorDown;
    this.ivDelay = ivDelay;
    this.lowLightImg = lowLightImg;
    this.tvCapturingTitle = tvCapturingTitle;
    this.tvComments = tvComments;
    this.tvDelay = tvDelay;
    this.tvRemindContent = tvRemindContent;
  }

  /**
   * Abstract here, so whether and when bound expressions refresh after the activity changes
   * depends on the subclass.
   */
  public abstract void setView(@Nullable PropertyCaptureActivity view);

  @Nullable
  public PropertyCaptureActivity getView() {
    // Returns null until a subclass assigns mView.
    return mView;
  }

  /**
   * Abstract like setView; this class never stores the view model itself.
   */
  public abstract void setVm(@Nullable PropertyCaptureViewModel vm);

  @Nullable
  public PropertyCaptureViewModel getVm() {
    // Returns null until a subclass assigns mVm.
    return mVm;
  }

  @NonNull
  public static LayoutCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and the
    // caller must add getRoot().
    return ViewDataBinding.<LayoutCaptureMainBinding>inflateInternal(inflater, R.layout.layout_capture_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCaptureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against a
    // container until the caller supplies parameters.
    return ViewDataBinding.<LayoutCaptureMainBinding>inflateInternal(inflater, R.layout.layout_capture_main, null, false, component);
  }

  @NonNull
  public static LayoutCaptureMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCaptureMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build over the existing tree; the cast
    // narrows the result to this type.
    return (LayoutCaptureMainBinding)bind(component, view, R.layout.layout_capture_main);
  }
}
