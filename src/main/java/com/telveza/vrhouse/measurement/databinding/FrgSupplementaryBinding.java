/*
 * Base type for the supplementary screen's binding. It exposes the line bar and web view
 * container, which are found by id, and holds the fragment and view model as @Bindable fields that
 * subclasses set. inflate builds the tree from R.layout.frg_supplementary and wraps it, and bind
 * wraps a tree that is already inflated. Both use the default binding component.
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

public abstract class FrgSupplementaryBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View lineBar;

  @NonNull
  public final android.widget.RelativeLayout webviewContainer;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The two views arrive already resolved.
   */
  protected FrgSupplementaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineBar, android.widget.RelativeLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBar = lineBar;
    this.webviewContainer = webviewContainer;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgSupplementaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the new root is not
    // added to it.
    return ViewDataBinding.<FrgSupplementaryBinding>inflateInternal(inflater, R.layout.frg_supplementary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgSupplementaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.<FrgSupplementaryBinding>inflateInternal(inflater, R.layout.frg_supplementary, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrgSupplementaryBinding bind(@NonNull View view) {
    // The layout id selects the binding class, so the cast fits only a view inflated from
    // frg_supplementary.
    return (FrgSupplementaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frg_supplementary);
  }
}
