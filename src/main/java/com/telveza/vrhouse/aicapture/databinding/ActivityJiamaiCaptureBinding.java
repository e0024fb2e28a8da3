/*
 * Gives typed access to the views of the activity_jiamai_capture layout and holds its two bound
 * variables, a view model and the activity. Callers get an instance from inflate or bind. Each of
 * these goes through ViewDataBinding with the fixed layout id and returns the concrete subclass.
 * That subclass's constructor fills the public final view fields once and implements the abstract
 * setters. Four camera previews, a drawer holding three included layout bindings, and a scene view
 * all share one root.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.annotation.SuppressLint;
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
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel;
import com.telveza.vrhouse.capture.insta.InstaMjpegView;
import com.telveza.vrhouse.capture.pi.PiMjpegView;
import com.telveza.vrhouse.capture.theta.ThetaMjpegView;
import com.telveza.vrhouse.capture.xixun.XiXunMjpegView;

/**
 * Abstract so that the concrete binding supplies the variable setters and the rebind logic; the
 * view fields are assigned once in the constructor and never reassigned.
 */
@SuppressWarnings("unchecked")
@SuppressLint("Deprecated")
public abstract class ActivityJiamaiCaptureBinding extends ViewDataBinding {

  @NonNull
  public final InstaMjpegView cameraPreviewInsta;

  @NonNull
  public final PiMjpegView cameraPreviewPi;

  @NonNull
  public final ThetaMjpegView cameraPreviewTheta;

  @NonNull
  public final XiXunMjpegView cameraPreviewXixun;

  /**
   * This is the binding of an included layout, not a View; its root sits inside
   * captureJiamaiLayout along with the main and view includes.
   */
  @NonNull
  public final LayoutJiamaiEditBinding captureJiamaiEdit;

  /**
   * The drawer that parents all three included layouts.
   */
  @NonNull
  public final DrawerLayout captureJiamaiLayout;

  @NonNull
  public final LayoutJiamaiMainBinding captureJiamaiMain;

  @NonNull
  public final LayoutJiamaiViewBinding captureJiamaiView;

  @NonNull
  public final ArSceneView gyrosSceneView;

  /**
   * Stays null until setVm stores a model; getVm returns whatever was stored last.
   */
  @Bindable
  protected JiaMaiCaptureViewModel mVm;

  @Bindable
  protected JiaMaiCaptureActivity mView;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the concrete subclass
   * passes 3, one for each included binding.
   */
  protected ActivityJiamaiCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InstaMjpegView cameraPreviewInsta, PiMjpegView cameraPreviewPi,
      ThetaMjpegView cameraPreviewTheta, XiXunMjpegView cameraPreviewXixun,
      LayoutJiamaiEditBinding captureJiamaiEdit, DrawerLayout captureJiamaiLayout,
      LayoutJiamaiMainBinding captureJiamaiMain, LayoutJiamaiViewBinding captureJiamaiView,
      ArSceneView gyrosSceneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreviewInsta = cameraPreviewInsta;
    this.cameraPreviewPi = cameraPreviewPi;
    this.cameraPreviewTheta = cameraPreviewTheta;
    this.cameraPreviewXixun = cameraPreviewXixun;
    this.captureJiamaiEdit = captureJiamaiEdit;
    this.captureJiamaiLayout = captureJiamaiLayout;
    this.captureJiamaiMain = captureJiamaiMain;
    this.captureJiamaiView = captureJiamaiView;
    this.gyrosSceneView = gyrosSceneView;
  }

  @Nullable
  public JiaMaiCaptureViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable JiaMaiCaptureViewModel vm);

  @Nullable
  public JiaMaiCaptureActivity getView() {
    return mView;
  }

  public abstract void setView(@Nullable JiaMaiCaptureActivity view);

  /**
   * Uses the app-wide default component; when attachToRoot is false, root only supplies layout
   * params and the new view is not added to it.
   */
  @NonNull
  public static ActivityJiamaiCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJiamaiCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by this fixed layout id is what guarantees that the returned binding's fields
    // match the views declared above.
    return ViewDataBinding.<ActivityJiamaiCaptureBinding>inflateInternal(inflater, R.layout.activity_jiamai_capture, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityJiamaiCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJiamaiCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJiamaiCaptureBinding>inflateInternal(inflater, R.layout.activity_jiamai_capture, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as an activity's content view;
   * returns the binding attached to that root.
   */
  public static ActivityJiamaiCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJiamaiCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_jiamai_capture.
    return (ActivityJiamaiCaptureBinding)bind(component, view, R.layout.activity_jiamai_capture);
  }
}
