/*
 * Typed handle for the item_upload_result layout: it holds three TextViews for a result's name,
 * success text and failure text, plus a bindable ItemUploadResultViewModel. setViewModel is
 * abstract, so a concrete subclass decides how the model's values reach the views, while
 * getViewModel returns whatever mViewModel last held. The single static inflate method uses
 * DataBindingUtil's default component.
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
import com.telveza.vrhouse.measurement.feature.uploading.ItemUploadResultViewModel;

public abstract class ItemUploadResultBinding extends ViewDataBinding {
  public final android.widget.TextView tvResultName;
  public final android.widget.TextView tvResultSuccess;
  public final android.widget.TextView tvResultFailed;

  @Bindable
  protected ItemUploadResultViewModel mViewModel;

  /**
   * Parameter order is name, success, failure, all TextViews; a subclass has to keep it, because a
   * swap would still compile.
   */
  protected ItemUploadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvResultName, android.widget.TextView tvResultSuccess,
      android.widget.TextView tvResultFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResultName = tvResultName;
    this.tvResultSuccess = tvResultSuccess;
    this.tvResultFailed = tvResultFailed;
  }

  public abstract void setViewModel(@Nullable ItemUploadResultViewModel viewModel);

  @Nullable
  public ItemUploadResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the row is also added; a null
    // root inflates it without a parent.
    return ViewDataBinding.<ItemUploadResultBinding>inflateInternal(inflater, R.layout.item_upload_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
