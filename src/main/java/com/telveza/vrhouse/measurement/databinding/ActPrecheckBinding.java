/*
 * Holds the pre-check screen's thirteen views, handed in by a subclass constructor, and the
 * PreCheckActivity and PreCheckViewModel variables returned by the getters. inflate builds layout
 * act_precheck through ViewDataBinding.inflateInternal with the default binding component. bind
 * casts the binding that ViewDataBinding.bind creates for an existing view of that layout.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckActivity;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckViewModel;

public abstract class ActPrecheckBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainerLeft;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivShow;

  /**
   * ActPrecheckBindingImpl wires stvTakePhoto and stvCameraBlocked to the activity's reAction and
   * stvContinue to its skipPhotoCheck.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvCameraBlocked;

  @NonNull
  public final com.coorchice.library.SuperTextView stvContinue;

  @NonNull
  public final com.coorchice.library.SuperTextView stvTakePhoto;

  @Nullable
  public final android.widget.TextView tvBarTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvContentLeft;

  @NonNull
  public final android.widget.TextView tvGotoWifiSetting;

  /**
   * vvContainer, ivShow, tvContentLeft and tvBarTitle get no bound values; ActPrecheckBindingImpl
   * finds them by id, not by tag.
   */
  @NonNull
  public final android.widget.FrameLayout vvContainer;

  /**
   * ActPrecheckBindingImpl hands this VideoView and the view model's uri to
   * PreCheckViewModelKt.playUri when the uri, the view model or everything is dirty.
   */
  @NonNull
  public final android.widget.VideoView vvShow;

  @Bindable
  protected PreCheckActivity mView;

  @Bindable
  protected PreCheckViewModel mViewModel;

  /**
   * The superclass is set up first, then each view is stored unchanged; the local field count
   * sizes the table of observable registrations.
   */
  protected ActPrecheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext, androidx.constraintlayout.widget.ConstraintLayout clContainerLeft,
      android.widget.ImageView ivBack, android.widget.ImageView ivShow,
      com.coorchice.library.SuperTextView stvCameraBlocked, com.coorchice.library.SuperTextView stvContinue,
      com.coorchice.library.SuperTextView stvTakePhoto, android.widget.TextView tvBarTitle,
      android.widget.TextView tvContent, android.widget.TextView tvContentLeft,
      android.widget.TextView tvGotoWifiSetting, android.widget.FrameLayout vvContainer,
      android.widget.VideoView vvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clContainerLeft = clContainerLeft;
    this.ivBack = ivBack;
    this.ivShow = ivShow;
    this.stvCameraBlocked = stvCameraBlocked;
    this.stvContinue = stvContinue;
    this.stvTakePhoto = stvTakePhoto;
    this.tvBarTitle = tvBarTitle;
    this.tvContent = tvContent;
    this.tvContentLeft = tvContentLeft;
    this.tvGotoWifiSetting = tvGotoWifiSetting;
    this.vvContainer = vvContainer;
    this.vvShow = vvShow;
  }

  public abstract void setView(@Nullable PreCheckActivity view);

  @Nullable
  public PreCheckActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PreCheckViewModel viewModel);

  @Nullable
  public PreCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActPrecheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActPrecheckBinding>inflateInternal(inflater, R.layout.act_precheck, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActPrecheckBinding bind(@NonNull View view) {
    return (ActPrecheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_precheck);
  }
}
