/*
 * Declares the five selectable cards of the capture-setting dialog, each with a title and a
 * content text, together with the bound dialog and the entry points that inflate or bind
 * R.layout.dlg_insta_capture_setting. DlgInstaCaptureSettingBindingImpl fills in setView and
 * attaches the click listeners that pass each card's index to the dialog.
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

public abstract class DlgInstaCaptureSettingBinding extends ViewDataBinding {
  /**
   * Tapping this card calls changeMontageMode(0) once a dialog is bound. The two text views that
   * follow are its title and content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvMontageCloud;

  @NonNull
  public final android.widget.TextView tvMontageCloudTitle;

  @NonNull
  public final android.widget.TextView tvMontageCloudContent;

  /**
   * Tapping this card calls changeMontageMode(1). The next two text views are its title and
   * content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvMontageCamera;

  @NonNull
  public final android.widget.TextView tvMontageCameraTitle;

  @NonNull
  public final android.widget.TextView tvMontageCameraContent;

  /**
   * First of three exposure cards. A tap calls changeExposureMode(0).
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvExposureWeak;

  @NonNull
  public final android.widget.TextView tvExposureWeakTitle;

  @NonNull
  public final android.widget.TextView tvExposureWeakContent;

  /**
   * A tap calls changeExposureMode(1).
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvExposureNormal;

  @NonNull
  public final android.widget.TextView tvExposureNormalTitle;

  @NonNull
  public final android.widget.TextView tvExposureNormalContent;

  /**
   * A tap calls changeExposureMode(2), the last exposure index.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvExposureStrong;

  @NonNull
  public final android.widget.TextView tvExposureStrongTitle;

  @NonNull
  public final android.widget.TextView tvExposureStrongContent;

  /**
   * Holds the dialog that receives card taps. It is written only through setView in the subclass.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog mView;

  /**
   * Views arrive in layout slot order, card first and then its title and content, for the two
   * montage cards and then the three exposure cards. The subclass passes 0 for _localFieldCount.
   */
  protected DlgInstaCaptureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cvMontageCloud, android.widget.TextView tvMontageCloudTitle, android.widget.TextView tvMontageCloudContent, androidx.constraintlayout.widget.ConstraintLayout cvMontageCamera, android.widget.TextView tvMontageCameraTitle, android.widget.TextView tvMontageCameraContent, androidx.constraintlayout.widget.ConstraintLayout cvExposureWeak, android.widget.TextView tvExposureWeakTitle, android.widget.TextView tvExposureWeakContent, androidx.constraintlayout.widget.ConstraintLayout cvExposureNormal, android.widget.TextView tvExposureNormalTitle, android.widget.TextView tvExposureNormalContent, androidx.constraintlayout.widget.ConstraintLayout cvExposureStrong, android.widget.TextView tvExposureStrongTitle, android.widget.TextView tvExposureStrongContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMontageCloud = cvMontageCloud;
    this.tvMontageCloudTitle = tvMontageCloudTitle;
    this.tvMontageCloudContent = tvMontageCloudContent;
    this.cvMontageCamera = cvMontageCamera;
    this.tvMontageCameraTitle = tvMontageCameraTitle;
    this.tvMontageCameraContent = tvMontageCameraContent;
    this.cvExposureWeak = cvExposureWeak;
    this.tvExposureWeakTitle = tvExposureWeakTitle;
    this.tvExposureWeakContent = tvExposureWeakContent;
    this.cvExposureNormal = cvExposureNormal;
    this.tvExposureNormalTitle = tvExposureNormalTitle;
    this.tvExposureNormalContent = tvExposureNormalContent;
    this.cvExposureStrong = cvExposureStrong;
    this.tvExposureStrongTitle = tvExposureStrongTitle;
    this.tvExposureStrongContent = tvExposureStrongContent;
  }

  /**
   * Implementations store the dialog and schedule a rebind that attaches the card listeners.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog view);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgInstaCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DlgInstaCaptureSettingBinding>inflateInternal(inflater, R.layout.dlg_insta_capture_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgInstaCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached.
    return ViewDataBinding.<DlgInstaCaptureSettingBinding>inflateInternal(inflater, R.layout.dlg_insta_capture_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgInstaCaptureSettingBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from dlg_insta_capture_setting.
    return (DlgInstaCaptureSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_insta_capture_setting);
  }
}
