/*
 * Declares the views and the MiddleDialog variable of the dlg_middle_text layout, together with
 * the factory methods that create its binding. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, and that twin inflates
 * R.layout.dlg_middle_text through inflateInternal. bind instead attaches to a view tree that was
 * already inflated from that layout. A concrete subclass supplies setView, which writes mView;
 * getView returns it.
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
import com.coorchice.library.SuperTextView;
import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialog;

/**
 * Binding for dlg_middle_text. TEXT_STRONG: a strong title, the middle text and one button.
 */
public abstract class DlgMiddleTextBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnActive;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setView runs, so getView may return null.
   */
  @Bindable
  protected MiddleDialog mView;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments are the
   * views the subclass found in the inflated tree.
   */
  protected DlgMiddleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, TextView tvMiddle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgMiddleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DlgMiddleTextBinding>inflateInternal(inflater, R.layout.dlg_middle_text, root, attachToRoot, component);
  }

  @NonNull
  public static DlgMiddleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree gets no parent layout parameters and is not attached.
    return ViewDataBinding.<DlgMiddleTextBinding>inflateInternal(inflater, R.layout.dlg_middle_text, null, false, component);
  }

  public static DlgMiddleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dlg_middle_text; the result is cast to this type.
    return (DlgMiddleTextBinding)bind(component, view, R.layout.dlg_middle_text);
  }
}
