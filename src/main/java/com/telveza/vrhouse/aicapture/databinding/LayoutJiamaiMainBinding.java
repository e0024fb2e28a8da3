/*
 * Base type for the JiaMai capture main layout. It holds the map, message text, take button,
 * countdown text, delay text and complete button as final fields, set once by the subclass
 * constructor. The capture activity and its view model are the bindable variables, and their
 * setters are left to a subclass. The static inflate and bind methods go through the default
 * binding component with R.layout.layout_jiamai_main and cast the result to this type.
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

/** The JiaMai capture screen: map, take button with its countdown, delay, message and complete button. */
public abstract class LayoutJiamaiMainBinding extends ViewDataBinding {
  @NonNull
  public final com.telveza.vrhouse.aicapture.gyrosview.KFMapView captureMainKfmap;

  @NonNull
  public final android.widget.TextView captureMainMessage;

  @NonNull
  public final android.widget.ImageView captureTakeBtn;

  @NonNull
  public final android.widget.TextView captureTimeTv;

  @NonNull
  public final android.widget.TextView captureDelayTv;

  @NonNull
  public final com.coorchice.library.SuperTextView completeButton;

  /**
   * Holds the activity itself, which supplies the observable fields, colour and click commands
   * that the concrete binding reads.
   */
  @Bindable
  protected JiaMaiCaptureActivity mView;

  @Bindable
  protected JiaMaiCaptureViewModel mVm;

  /**
   * The six views arrive in the same order as their slots 1 to 6 in the subclass's bindings array.
   */
  protected LayoutJiamaiMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telveza.vrhouse.aicapture.gyrosview.KFMapView captureMainKfmap, android.widget.TextView captureMainMessage, android.widget.ImageView captureTakeBtn, android.widget.TextView captureTimeTv, android.widget.TextView captureDelayTv, com.coorchice.library.SuperTextView completeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureMainKfmap = captureMainKfmap;
    this.captureMainMessage = captureMainMessage;
    this.captureTakeBtn = captureTakeBtn;
    this.captureTimeTv = captureTimeTv;
    this.captureDelayTv = captureDelayTv;
    this.completeButton = completeButton;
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
  public static LayoutJiamaiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; whenever root is not null,
    // its LayoutParams type is used for the inflated view.
    return ViewDataBinding.<LayoutJiamaiMainBinding>inflateInternal(inflater, R.layout.layout_jiamai_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutJiamaiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutJiamaiMainBinding>inflateInternal(inflater, R.layout.layout_jiamai_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutJiamaiMainBinding bind(@NonNull View view) {
    return (LayoutJiamaiMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_jiamai_main);
  }
}
