/*
 * Gives typed access to the frg_house_list views (a SmartRefreshLayout, the RecyclerView it wraps
 * and the clNetErr layout) plus bindable HouseListFragment and HouseListViewModel variables. The
 * static factories inflate or bind through ViewDataBinding with the default component.
 * FrgHouseListBindingImpl implements the abstract setters and attaches the fragment's refresh and
 * load-more commands to homeSmartRefresh.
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

public abstract class FrgHouseListBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once from the constructor arguments.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout homeSmartRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeRecycler;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNetErr;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel mViewModel;

  /**
   * Views arrive already found in the layout, in the order homeSmartRefresh, homeRecycler,
   * clNetErr.
   */
  protected FrgHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout homeSmartRefresh, androidx.recyclerview.widget.RecyclerView homeRecycler, androidx.constraintlayout.widget.ConstraintLayout clNetErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSmartRefresh = homeSmartRefresh;
    this.homeRecycler = homeRecycler;
    this.clNetErr = clNetErr;
  }

  /**
   * In FrgHouseListBindingImpl, setting the fragment re-attaches the refresh and load-more
   * listeners.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment getView() {
    return mView;
  }

  /**
   * In FrgHouseListBindingImpl this stores the view model and requests a rebind, but no view reads
   * from it.
   */
  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot go unchanged to inflateInternal with the default component.
   */
  @NonNull
  public static FrgHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FrgHouseListBinding>inflateInternal(inflater, R.layout.frg_house_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root view.
    return ViewDataBinding.<FrgHouseListBinding>inflateInternal(inflater, R.layout.frg_house_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgHouseListBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from frg_house_list.
    return (FrgHouseListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_house_list);
  }
}
