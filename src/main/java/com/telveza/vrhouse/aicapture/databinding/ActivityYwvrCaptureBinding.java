/*
 * Declares the typed handle for the activity_ywvr_capture layout. It holds public final references
 * to the drawer layout, its three included bindings (main, view and parameter settings), the two
 * MJPEG preview views, gyrosSceneView and the bgParamSetting view, plus bindable vm and view
 * variables. Instances come from the static inflate and bind factories, which pass the layout
 * resource to ViewDataBinding. The concrete subclass fills the fields from its mapped view array
 * and implements the two setters.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.ar.sceneform.ArSceneView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;
import com.telveza.vrhouse.capture.insta.InstaMjpegView;
import com.telveza.vrhouse.capture.theta.ThetaMjpegView;

public abstract class ActivityYwvrCaptureBinding extends ViewDataBinding {
  @NonNull
  public final View bgParamSetting;

  @NonNull
  public final InstaMjpegView cameraPreviewInsta;

  @NonNull
  public final ThetaMjpegView cameraPreviewTheta;

  @NonNull
  public final DrawerLayout captureDrawerLayout;

  /**
   * Bindings for the layouts included in the drawer; each has its own variables and rebind cycle,
   * which the subclass drives through this binding.
   */
  @NonNull
  public final LayoutYwvrCaptureMainBinding captureDrawerMain;

  @NonNull
  public final LayoutYwvrCaptureViewBinding captureDrawerView;

  @NonNull
  public final LayoutYwvrCaptureSettingBinding captureParaSetting;

  @NonNull
  public final ArSceneView gyrosSceneView;

  /**
   * Stored by setVm and returned by getVm; it may be null.
   */
  @Bindable
  protected YWVRCaptureViewModel mVm;

  @Bindable
  protected YWVRCaptureActivity mView;

  protected ActivityYwvrCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgParamSetting, InstaMjpegView cameraPreviewInsta, ThetaMjpegView cameraPreviewTheta,
      DrawerLayout captureDrawerLayout, LayoutYwvrCaptureMainBinding captureDrawerMain,
      LayoutYwvrCaptureViewBinding captureDrawerView,
      LayoutYwvrCaptureSettingBinding captureParaSetting, ArSceneView gyrosSceneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgParamSetting = bgParamSetting;
    this.cameraPreviewInsta = cameraPreviewInsta;
    this.cameraPreviewTheta = cameraPreviewTheta;
    this.captureDrawerLayout = captureDrawerLayout;
    this.captureDrawerMain = captureDrawerMain;
    this.captureDrawerView = captureDrawerView;
    this.captureParaSetting = captureParaSetting;
    this.gyrosSceneView = gyrosSceneView;
  }

  /**
   * Implemented by the subclass; the getters below only return whatever was last stored.
   */
  public abstract void setVm(@Nullable YWVRCaptureViewModel vm);

  @Nullable
  public YWVRCaptureViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable YWVRCaptureActivity view);

  @Nullable
  public YWVRCaptureActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityYwvrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an explicit binding component instead of the default; the result is attached to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityYwvrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYwvrCaptureBinding>inflateInternal(inflater, R.layout.activity_ywvr_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYwvrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYwvrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYwvrCaptureBinding>inflateInternal(inflater, R.layout.activity_ywvr_capture, null, false, component);
  }

  public static ActivityYwvrCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_ywvr_capture, using the layout id to select the
   * implementation.
   */
  @Deprecated
  public static ActivityYwvrCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYwvrCaptureBinding)bind(component, view, R.layout.activity_ywvr_capture);
  }
}
