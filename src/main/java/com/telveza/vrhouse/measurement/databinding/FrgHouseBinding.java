/*
 * Gives typed access to the frg_house views (the tlHouse tab bar, the vpHouse pager and the
 * ivSearch image) plus bindable HouseFragment and HouseViewModel variables. The static factories
 * inflate or bind through ViewDataBinding with the default component. FrgHouseBindingImpl
 * implements the abstract setters and wires the fragment's search action to ivSearch.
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

public abstract class FrgHouseBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once from the constructor arguments.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tlHouse;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpHouse;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.HouseFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel mViewModel;

  /**
   * Views arrive already found in the layout, in the order tlHouse, vpHouse, ivSearch.
   */
  protected FrgHouseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tlHouse, androidx.viewpager.widget.ViewPager vpHouse, android.widget.ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlHouse = tlHouse;
    this.vpHouse = vpHouse;
    this.ivSearch = ivSearch;
  }

  /**
   * In FrgHouseBindingImpl, setting the fragment marks the binding dirty and rebinds the search
   * click.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.HouseFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.HouseFragment getView() {
    return mView;
  }

  /**
   * In FrgHouseBindingImpl this stores the view model and requests a rebind, but executeBindings
   * reads nothing from it.
   */
  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot go unchanged to inflateInternal with the default component.
   */
  @NonNull
  public static FrgHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FrgHouseBinding>inflateInternal(inflater, R.layout.frg_house, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root view.
    return ViewDataBinding.<FrgHouseBinding>inflateInternal(inflater, R.layout.frg_house, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgHouseBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from frg_house.
    return (FrgHouseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_house);
  }
}
