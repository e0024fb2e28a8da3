/*
 * Base type of the dlg_bottom binding. It holds the three views with ids and the BottomDialog
 * variable, and offers static inflate and bind entry points. Each entry point goes through
 * ViewDataBinding with the default binding component, and the concrete binding supplies setView.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.telveza.widget.R;
import com.telveza.widget.bottom.BottomDialog;

/**
 * Binding for dlg_bottom. BottomDialog: title, the active row (text with its start drawable) and the container for the caller's view.
 */
public abstract class DlgBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SuperTextView stvActive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setView; the layout's expressions read the dialog through it.
   */
  @Bindable
  protected BottomDialog mView;

  /**
   * The concrete binding passes the views it found in the inflated layout in this order.
   */
  protected DlgBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, SuperTextView stvActive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.stvActive = stvActive;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable BottomDialog view);

  @Nullable
  public BottomDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgBottomBinding>inflateInternal(inflater, R.layout.dlg_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DlgBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DlgBottomBinding>inflateInternal(inflater, R.layout.dlg_bottom, null, false, component);
  }

  /**
   * Binds a view already inflated from dlg_bottom instead of inflating a new one.
   */
  public static DlgBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgBottomBinding)bind(component, view, R.layout.dlg_bottom);
  }
}
