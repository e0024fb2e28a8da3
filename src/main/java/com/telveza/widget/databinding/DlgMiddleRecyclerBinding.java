/*
 * Abstract data binding for the dlg_middle_recycler layout. It holds its six views and the bound
 * MiddleDialog variable, and leaves setView to the generated subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.dlg_middle_recycler. When
 * no component is passed, the overloads use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialog;

public abstract class DlgMiddleRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvRemind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemind1;

  @NonNull
  public final TextView tvRemind2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setView is called; getView returns this reference without copying it.
   */
  @Bindable
  protected MiddleDialog mView;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views are handed in
   * already found and are kept in final fields.
   */
  protected DlgMiddleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView rvRemind, TextView tvCancel, TextView tvRemind1, TextView tvRemind2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rvRemind = rvRemind;
    this.tvCancel = tvCancel;
    this.tvRemind1 = tvRemind1;
    this.tvRemind2 = tvRemind2;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent; the default component is
   * used for the binding.
   */
  @NonNull
  public static DlgMiddleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DlgMiddleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleRecyclerBinding>inflateInternal(inflater, R.layout.dlg_middle_recycler, parent, attachToParent, component);
  }

  @NonNull
  public static DlgMiddleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DlgMiddleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and no attach means layout params from a parent are not applied to
    // the root.
    return ViewDataBinding.<DlgMiddleRecyclerBinding>inflateInternal(inflater, R.layout.dlg_middle_recycler, null, false, component);
  }

  @NonNull
  public static DlgMiddleRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DlgMiddleRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper, which checks the root's tag for this layout and builds a
    // DlgMiddleRecyclerBindingImpl, so the cast holds for a view inflated from
    // dlg_middle_recycler.
    return (DlgMiddleRecyclerBinding)bind(component, view, R.layout.dlg_middle_recycler);
  }
}
