/*
 * Declares the binding type for dlg_middle_progress: the loading view and middle text references,
 * a nullable MiddleDialog variable, and static factories that inflate the layout or bind a view
 * already inflated from it. The value updates belong to a subclass.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telveza.widget.KFProgress;
import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialog;

/**
 * Binding for dlg_middle_progress. WITH_PROGRESS: the loading view and the middle text.
 */
public abstract class DlgMiddleProgressBinding extends ViewDataBinding {
  @NonNull
  public final KFProgress kfpLoading;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Set by a subclass's setView and returned by getView; null before that.
   */
  @Bindable
  protected MiddleDialog mView;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. kfpLoading and
   * tvMiddle arrive already mapped from the layout.
   */
  protected DlgMiddleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, KFProgress kfpLoading, TextView tvMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kfpLoading = kfpLoading;
    this.tvMiddle = tvMiddle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgMiddleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as do the other short overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleProgressBinding>inflateInternal(inflater, R.layout.dlg_middle_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DlgMiddleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<DlgMiddleProgressBinding>inflateInternal(inflater, R.layout.dlg_middle_progress, null, false, component);
  }

  public static DlgMiddleProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dlg_middle_progress.
    return (DlgMiddleProgressBinding)bind(component, view, R.layout.dlg_middle_progress);
  }
}
