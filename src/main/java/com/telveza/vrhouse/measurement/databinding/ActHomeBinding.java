/*
 * Abstract data-binding base for the home layout, act_home. It exposes a FrameLayout container, a
 * ConstraintLayout Group, two text views and an image view, and it holds the bound HomeActivity
 * and HomeViewModel. The static methods inflate or bind act_home with DataBindingUtil's default
 * component and return the subclass instance.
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

public abstract class ActHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout navHostContainer;

  /**
   * A ConstraintLayout Group is not a parent of the views it references; it only applies its
   * visibility and elevation to them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupHomeBottom;

  @NonNull
  public final android.widget.TextView tvHomeHouse;

  @NonNull
  public final android.widget.ImageView ivHomeTake;

  @NonNull
  public final android.widget.TextView tvHomeSelf;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.HomeActivity mView;

  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.HomeViewModel mViewModel;

  /**
   * The five views arrive positionally, so their order must match the order the subclass passes
   * them in.
   */
  protected ActHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout navHostContainer, androidx.constraintlayout.widget.Group groupHomeBottom, android.widget.TextView tvHomeHouse, android.widget.ImageView ivHomeTake, android.widget.TextView tvHomeSelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostContainer = navHostContainer;
    this.groupHomeBottom = groupHomeBottom;
    this.tvHomeHouse = tvHomeHouse;
    this.ivHomeTake = ivHomeTake;
    this.tvHomeSelf = tvHomeSelf;
  }

  /**
   * Abstract so the subclass can store the activity along with its dirty bit and rebind request.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeActivity view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.HomeActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel viewModel);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component straight to inflateInternal; this binding has no overload that
    // takes a component.
    return ViewDataBinding.<ActHomeBinding>inflateInternal(inflater, R.layout.act_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActHomeBinding>inflateInternal(inflater, R.layout.act_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActHomeBinding bind(@NonNull View view) {
    // Expects a view inflated from act_home and casts the binding found for it.
    return (ActHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_home);
  }
}
