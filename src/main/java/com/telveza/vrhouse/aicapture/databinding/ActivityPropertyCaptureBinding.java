/*
 * Gives typed access to the views of activity_property_capture and holds two bound variables, a
 * PropertyCaptureViewModel and the activity. All inflate and bind factories go through
 * ViewDataBinding with this fixed layout id and return the concrete subclass. That subclass's
 * constructor fills these public final fields once and implements the abstract setters. Besides
 * three camera previews, the drawer with its three included layout bindings, and the scene view,
 * the class exposes a container for a pinch-zoom image and a settings background view.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.ar.sceneform.ArSceneView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel;
import com.telveza.vrhouse.capture.insta.InstaMjpegView;
import com.telveza.vrhouse.capture.pi.PiMjpegView;
import com.telveza.vrhouse.capture.theta.ThetaMjpegView;
import com.telveza.widget.pinch.PinchImageView;

/**
 * Abstract so the concrete binding can implement the setters and bind the activity's close
 * command; the view fields are never reassigned after construction.
 */
@SuppressWarnings("unchecked")
@SuppressLint("Deprecated")
public abstract class ActivityPropertyCaptureBinding extends ViewDataBinding {

  /**
   * Declared as a plain View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View bgParamSetting;

  @NonNull
  public final InstaMjpegView cameraPreviewInsta;

  @NonNull
  public final PiMjpegView cameraPreviewPi;

  @NonNull
  public final ThetaMjpegView cameraPreviewTheta;

  @NonNull
  public final DrawerLayout captureDrawerLayout;

  /**
   * This and the next two fields are included layout bindings rather than Views, and all three sit
   * inside captureDrawerLayout.
   */
  @NonNull
  public final LayoutCaptureMainBinding captureDrawerMain;

  @NonNull
  public final LayoutCaptureViewBinding captureDrawerView;

  @NonNull
  public final LayoutCaptureSettingBinding captureParaSetting;

  /**
   * Container around pivShow; the concrete binding attaches the close click action to this
   * container, not to the image itself.
   */
  @NonNull
  public final ConstraintLayout clPinchImg;

  @NonNull
  public final ArSceneView gyrosSceneView;

  @NonNull
  public final PinchImageView pivShow;

  /**
   * Null until set; getVm returns the model stored last.
   */
  @Bindable
  protected PropertyCaptureViewModel mVm;

  /**
   * Unlike the model, setting the activity in the concrete binding triggers a rebind, because the
   * click binding reads from it.
   */
  @Bindable
  protected PropertyCaptureActivity mView;

  /**
   * Arguments follow field order rather than binding-slot order; the subclass does the mapping
   * from slots to parameters.
   */
  protected ActivityPropertyCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgParamSetting, InstaMjpegView cameraPreviewInsta,
      PiMjpegView cameraPreviewPi, ThetaMjpegView cameraPreviewTheta,
      DrawerLayout captureDrawerLayout, LayoutCaptureMainBinding captureDrawerMain,
      LayoutCaptureViewBinding captureDrawerView, LayoutCaptureSettingBinding captureParaSetting,
      ConstraintLayout clPinchImg, ArSceneView gyrosSceneView, PinchImageView pivShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgParamSetting = bgParamSetting;
    this.cameraPreviewInsta = cameraPreviewInsta;
    this.cameraPreviewPi = cameraPreviewPi;
    this.cameraPreviewTheta = cameraPreviewTheta;
    this.captureDrawerLayout = captureDrawerLayout;
    this.captureDrawerMain = captureDrawerMain;
    this.captureDrawerView = captureDrawerView;
    this.captureParaSetting = captureParaSetting;
    this.clPinchImg = clPinchImg;
    this.gyrosSceneView = gyrosSceneView;
    this.pivShow = pivShow;
  }

  @Nullable
  public PropertyCaptureViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable PropertyCaptureViewModel vm);

  @Nullable
  public PropertyCaptureActivity getView() {
    return mView;
  }

  public abstract void setView(@Nullable PropertyCaptureActivity view);

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ActivityPropertyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what ties the returned binding's fields to the views declared above.
    return ViewDataBinding.<ActivityPropertyCaptureBinding>inflateInternal(inflater, R.layout.activity_property_capture, root, attachToRoot, component);
  }

  /**
   * No parent, so the inflated root stays detached until the caller attaches it.
   */
  @NonNull
  public static ActivityPropertyCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyCaptureBinding>inflateInternal(inflater, R.layout.activity_property_capture, null, false, component);
  }

  /**
   * For a root already inflated from this layout; returns the binding attached to it.
   */
  public static ActivityPropertyCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_property_capture.
    return (ActivityPropertyCaptureBinding)bind(component, view, R.layout.activity_property_capture);
  }
}
