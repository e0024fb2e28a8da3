/*
 * Exposes the item_requirement_type layout as a typed binding holding a single TextView, tvType.
 * The inflate overloads create a new tree from R.layout.item_requirement_type, and bind wraps a
 * tree that is already inflated. Each route goes through a ViewDataBinding helper, and the result
 * is narrowed to this abstract type.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;

public abstract class ItemRequirementTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * The TextView is located by the subclass and stored once in a final field. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ItemRequirementTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  @NonNull
  public static ItemRequirementTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's global one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, leaving
    // the caller to add getRoot().
    return ViewDataBinding.<ItemRequirementTypeBinding>inflateInternal(inflater, R.layout.item_requirement_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequirementTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container until the caller adds the view with its own parameters.
    return ViewDataBinding.<ItemRequirementTypeBinding>inflateInternal(inflater, R.layout.item_requirement_type, null, false, component);
  }

  @NonNull
  public static ItemRequirementTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the helper builds the matching binding for the given tree, then
    // casts the result.
    return (ItemRequirementTypeBinding)bind(component, view, R.layout.item_requirement_type);
  }
}
