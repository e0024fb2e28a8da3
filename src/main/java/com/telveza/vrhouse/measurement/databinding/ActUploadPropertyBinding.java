/*
 * Holds the upload screen's progress, failure and success texts and the reminder panel with its
 * message and two action texts, all handed in by a subclass constructor. It also holds the
 * UploadingActivity and UploadingViewModel variables that subclass setters store and the getters
 * return.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity;
import com.telveza.vrhouse.measurement.feature.uploading.UploadingViewModel;

public abstract class ActUploadPropertyBinding extends ViewDataBinding {
  public final android.widget.TextView tvUploadProgress;
  public final android.widget.TextView tvUploadFail;
  public final android.widget.TextView tvUploadSuccess;
  /**
   * Container of the reminder; ActUploadPropertyBindingImpl hides it when the view model's remind
   * status is 0.
   */
  public final android.widget.LinearLayout llUploadRemind;
  public final android.widget.TextView tvUploadRemind;
  /**
   * tvUploadRemindActive and tvUploadRemindInactive run the activity's activeAction and
   * inactiveAction on click.
   */
  public final android.widget.TextView tvUploadRemindActive;
  public final android.widget.TextView tvUploadRemindInactive;

  /**
   * Set by ActUploadPropertyBindingImpl.setView, which then requests a full rebind.
   */
  @Bindable
  protected UploadingActivity mView;

  @Bindable
  protected UploadingViewModel mViewModel;

  /**
   * The local field count sizes the table of observable registrations; the views are kept as
   * passed.
   */
  protected ActUploadPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvUploadProgress, android.widget.TextView tvUploadFail, android.widget.TextView tvUploadSuccess,
      android.widget.LinearLayout llUploadRemind, android.widget.TextView tvUploadRemind,
      android.widget.TextView tvUploadRemindActive, android.widget.TextView tvUploadRemindInactive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUploadProgress = tvUploadProgress;
    this.tvUploadFail = tvUploadFail;
    this.tvUploadSuccess = tvUploadSuccess;
    this.llUploadRemind = llUploadRemind;
    this.tvUploadRemind = tvUploadRemind;
    this.tvUploadRemindActive = tvUploadRemindActive;
    this.tvUploadRemindInactive = tvUploadRemindInactive;
  }

  public abstract void setView(@Nullable UploadingActivity view);

  public abstract void setViewModel(@Nullable UploadingViewModel viewModel);

  @Nullable
  public UploadingActivity getView() {
    return mView;
  }

  @Nullable
  public UploadingViewModel getViewModel() {
    return mViewModel;
  }
}
