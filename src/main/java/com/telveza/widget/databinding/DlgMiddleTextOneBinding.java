/*
 * Declares the two views and the MiddleDialogForYWVR variable of the dlg_middle_text_one layout,
 * along with the factory methods that create its binding. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated versions, which inflate
 * R.layout.dlg_middle_text_one through inflateInternal. bind wraps a tree that was already
 * inflated from that layout. A concrete subclass implements setView, which writes mView for
 * getView to return.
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
import com.telveza.widget.middle.MiddleDialogForYWVR;

/**
 * Binding for dlg_middle_text_one. TEXT_BUTTON_ONE: the middle text and one button.
 */
public abstract class DlgMiddleTextOneBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnActive;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Stays null until setView runs, so getView may return null.
   */
  @Bindable
  protected MiddleDialogForYWVR mView;

  /**
   * _localFieldCount is the number of observables the subclass tracks; btnActive and tvMiddle are
   * the views found in the inflated tree.
   */
  protected DlgMiddleTextOneBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, TextView tvMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.tvMiddle = tvMiddle;
  }

  public abstract void setView(@Nullable MiddleDialogForYWVR view);

  @Nullable
  public MiddleDialogForYWVR getView() {
    return mView;
  }

  @NonNull
  public static DlgMiddleTextOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleTextOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the tree stays
    // unattached.
    return ViewDataBinding.<DlgMiddleTextOneBinding>inflateInternal(inflater, R.layout.dlg_middle_text_one, root, attachToRoot, component);
  }

  @NonNull
  public static DlgMiddleTextOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleTextOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DlgMiddleTextOneBinding>inflateInternal(inflater, R.layout.dlg_middle_text_one, null, false, component);
  }

  public static DlgMiddleTextOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleTextOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dlg_middle_text_one; the result is cast to this type.
    return (DlgMiddleTextOneBinding)bind(component, view, R.layout.dlg_middle_text_one);
  }
}
