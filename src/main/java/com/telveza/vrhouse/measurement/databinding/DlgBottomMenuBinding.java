/*
 * Holds the bottom menu dialog's menu RecyclerView and cancel text, handed in by a subclass, and
 * the HouseMenuDialogWithVM and HouseMenuViewModel variables behind the getters. Both inflate
 * overloads build layout dlg_bottom_menu through ViewDataBinding.inflateInternal with the default
 * component. bind casts the binding made for an existing view of that layout.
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

public abstract class DlgBottomMenuBinding extends ViewDataBinding {
  /**
   * Both views are found by id in DlgBottomMenuBindingImpl, and no value is bound to them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenu;

  @NonNull
  public final android.widget.TextView tvCancel;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuDialogWithVM mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuViewModel mViewModel;

  /**
   * The local field count sizes the table of observable registrations; DlgBottomMenuBindingImpl
   * passes 0.
   */
  protected DlgBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvMenu, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMenu = rvMenu;
    this.tvCancel = tvCancel;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuDialogWithVM view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuDialogWithVM getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DlgBottomMenuBinding>inflateInternal(inflater, R.layout.dlg_bottom_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so no layout params
    // from a parent are applied to the root.
    return ViewDataBinding.<DlgBottomMenuBinding>inflateInternal(inflater, R.layout.dlg_bottom_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgBottomMenuBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from dlg_bottom_menu.
    return (DlgBottomMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_bottom_menu);
  }
}
