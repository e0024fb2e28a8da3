/*
 * Declares the typed binding for the frg_search layout: a search EditText, cancel and remind text
 * views, a RecyclerView, and a bindable SearchFragment and SearchViewModel. The concrete subclass
 * hands in the views through the constructor and implements the abstract setters, which leaves
 * dirty tracking to it. Static methods inflate the layout or bind an existing root view with the
 * default component.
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

public abstract class FrgSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvRemind;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearch;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel mViewModel;

  protected FrgSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.TextView tvCancel, android.widget.TextView tvRemind, androidx.recyclerview.widget.RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    // The four views are final and set once here, so callers can read them straight after inflate.
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
    this.tvRemind = tvRemind;
    this.rvSearch = rvSearch;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete binding for frg_search; attachToRoot decides whether the inflated root
    // is added to root.
    return ViewDataBinding.<FrgSearchBinding>inflateInternal(inflater, R.layout.frg_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root view.
    return ViewDataBinding.<FrgSearchBinding>inflateInternal(inflater, R.layout.frg_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgSearchBinding bind(@NonNull View view) {
    // The cast succeeds only for a view inflated from frg_search.
    return (FrgSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_search);
  }
}
