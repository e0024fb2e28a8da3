/*
 * Declares typed access to the fifteen views of the layout_ywvr_capture_main data-binding layout
 * and to its two variables, a YWVRCaptureActivity and a YWVRCaptureViewModel. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is supplied. The instance that comes back had its
 * view fields filled through the constructor. The variable getters read mView and mVm directly,
 * while the setters are abstract and left to the subclass.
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

import com.coorchice.library.SuperTextView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;
import com.telveza.vrhouse.aicapture.gyrosview.KFMapView;
import com.telveza.widget.KFProgress;

/**
 * Abstract because the setters for the two layout variables have no body here; any instance
 * returned by inflate or bind is a subclass of this type.
 */
public abstract class LayoutYwvrCaptureMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout captureBottom;

  @NonNull
  public final ConstraintLayout captureChooseStage;

  @NonNull
  public final TextView captureCurrentRoom;

  @NonNull
  public final TextView captureHeader;

  @NonNull
  public final KFMapView captureMainKfmap;

  @NonNull
  public final TextView captureMainMessage;

  @NonNull
  public final RelativeLayout capturePropertyShooting;

  @NonNull
  public final KFProgress captureShootingProgress;

  @NonNull
  public final ImageView captureTakeBtn;

  @NonNull
  public final RelativeLayout captureTimeRl;

  @NonNull
  public final TextView captureTimeTv;

  @NonNull
  public final TextView currentStage;

  @NonNull
  public final ImageView floorDown;

  @NonNull
  public final ImageView ivDelayTime;

  @NonNull
  public final SuperTextView stvDelayBg;

  /**
   * Backing field for the view variable; getView returns it directly, so it stays null until a
   * setView call stores a value.
   */
  @Bindable
  protected YWVRCaptureActivity mView;

  @Bindable
  protected YWVRCaptureViewModel mVm;

  /**
   * The first three arguments go straight to ViewDataBinding; each view argument is stored as
   * given into its final field.
   */
  protected LayoutYwvrCaptureMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout captureBottom, ConstraintLayout captureChooseStage,
      TextView captureCurrentRoom, TextView captureHeader, KFMapView captureMainKfmap,
      TextView captureMainMessage, RelativeLayout capturePropertyShooting,
      KFProgress captureShootingProgress, ImageView captureTakeBtn, RelativeLayout captureTimeRl,
      TextView captureTimeTv, TextView currentStage, ImageView floorDown, ImageView ivDelayTime,
      SuperTextView stvDelayBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureBottom = captureBottom;
    this.captureChooseStage = captureChooseStage;
    this.captureCurrentRoom = captureCurrentRoom;
    this.captureHeader = captureHeader;
    this.captureMainKfmap = captureMainKfmap;
    this.captureMainMessage = captureMainMessage;
    this.capturePropertyShooting = capturePropertyShooting;
    this.captureShootingProgress = captureShootingProgress;
    this.captureTakeBtn = captureTakeBtn;
    this.captureTimeRl = captureTimeRl;
    this.captureTimeTv = captureTimeTv;
    this.currentStage = currentStage;
    this.floorDown = floorDown;
    this.ivDelayTime = ivDelayTime;
    this.stvDelayBg = stvDelayBg;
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
  public static LayoutYwvrCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default binding component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYwvrCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and binds it, attaching to the parent only when
    // attachToParent is true.
    return ViewDataBinding.<LayoutYwvrCaptureMainBinding>inflateInternal(inflater, R.layout.layout_ywvr_capture_main, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutYwvrCaptureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYwvrCaptureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is left detached.
    return ViewDataBinding.<LayoutYwvrCaptureMainBinding>inflateInternal(inflater, R.layout.layout_ywvr_capture_main, null, false, component);
  }

  public static LayoutYwvrCaptureMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYwvrCaptureMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up the binding for the given layout id; the cast assumes the view
    // was inflated from layout_ywvr_capture_main.
    return (LayoutYwvrCaptureMainBinding)bind(component, view, R.layout.layout_ywvr_capture_main);
  }
}
