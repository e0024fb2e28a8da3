/*
 * Holds the multi-upload screen's back text, result RecyclerView and success text, which a
 * subclass constructor hands in and which stay fixed for the binding's life. It also holds the
 * MultiUploadActivity and MultiUploadViewModel variables that subclass setters store and the
 * getters here return.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.vrhouse.measurement.feature.uploading.MultiUploadActivity;
import com.telveza.vrhouse.measurement.feature.uploading.MultiUploadViewModel;

public abstract class ActMultiUploadBinding extends ViewDataBinding {
  public final android.widget.TextView tvMultiUploadBack;
  public final RecyclerView rvMultiUploadResult;
  public final android.widget.TextView tvMultiUploadSuccess;

  /**
   * Returned by getView; ActMultiUploadBindingImpl.setView assigns it and then schedules a full
   * rebind.
   */
  @Bindable
  protected MultiUploadActivity mView;

  @Bindable
  protected MultiUploadViewModel mViewModel;

  /**
   * The local field count sizes ViewDataBinding's table of observable registrations; the views are
   * kept as given.
   */
  protected ActMultiUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMultiUploadBack, RecyclerView rvMultiUploadResult,
      android.widget.TextView tvMultiUploadSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMultiUploadBack = tvMultiUploadBack;
    this.rvMultiUploadResult = rvMultiUploadResult;
    this.tvMultiUploadSuccess = tvMultiUploadSuccess;
  }

  public abstract void setView(@Nullable MultiUploadActivity view);

  public abstract void setViewModel(@Nullable MultiUploadViewModel viewModel);

  @Nullable
  public MultiUploadActivity getView() {
    return mView;
  }

  @Nullable
  public MultiUploadViewModel getViewModel() {
    return mViewModel;
  }
}
