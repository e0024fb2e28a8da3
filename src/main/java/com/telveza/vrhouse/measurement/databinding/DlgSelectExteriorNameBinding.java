/*
 * Abstract binding for the dlg_select_exterior_name layout, holding its five views and the
 * SelectExteriorNameDialog variable. The static inflate and bind methods create a binding or
 * attach one to an existing view; the concrete subclass fills the view fields through the
 * protected constructor and supplies setView.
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

public abstract class DlgSelectExteriorNameBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExteriorName;

  @NonNull
  public final android.widget.TextView tvAddName;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewLine;

  /**
   * Written by the subclass's setView and returned by getView; it stays null until a dialog is
   * set.
   */
  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.SelectExteriorNameDialog mView;

  /**
   * _localFieldCount is the number of observable slots the base class allocates for change
   * listeners.
   */
  protected DlgSelectExteriorNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvExteriorName, android.widget.TextView tvAddName,
      android.widget.TextView tvConfirm, android.widget.TextView tvTitle, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExteriorName = rvExteriorName;
    this.tvAddName = tvAddName;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.SelectExteriorNameDialog View);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.SelectExteriorNameDialog getView() {
    return mView;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static DlgSelectExteriorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectExteriorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dlg_select_exterior_name and returns its binding; when
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<DlgSelectExteriorNameBinding>inflateInternal(inflater, R.layout.dlg_select_exterior_name, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectExteriorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectExteriorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are not attached and receive no parent layout
    // parameters.
    return ViewDataBinding.<DlgSelectExteriorNameBinding>inflateInternal(inflater, R.layout.dlg_select_exterior_name, null, false, component);
  }

  @NonNull
  public static DlgSelectExteriorNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectExteriorNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast assumes the view comes
    // from dlg_select_exterior_name.
    return (DlgSelectExteriorNameBinding)bind(component, view, R.layout.dlg_select_exterior_name);
  }
}
