/*
 * Exposes the item_requirement_img layout as a typed binding with one view reference,
 * civItemCommentsImg, a CustomImageView. The inflate overloads build a new view tree from
 * R.layout.item_requirement_img, and bind wraps a tree that already exists. Each path ends in a
 * ViewDataBinding helper whose result is cast to this abstract type.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.widget.image.CustomImageView;

public abstract class ItemRequirementImgBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView civItemCommentsImg;

  /**
   * Subclasses pass the image view they found in the tree; the field is final, so the reference is
   * fixed for the binding's lifetime. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected ItemRequirementImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView civItemCommentsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civItemCommentsImg = civItemCommentsImg;
  }

  @NonNull
  public static ItemRequirementImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller must add getRoot() itself.
    return ViewDataBinding.<ItemRequirementImgBinding>inflateInternal(inflater, R.layout.item_requirement_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequirementImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against a container, so the
    // caller sets layout parameters when adding the view.
    return ViewDataBinding.<ItemRequirementImgBinding>inflateInternal(inflater, R.layout.item_requirement_img, null, false, component);
  }

  @NonNull
  public static ItemRequirementImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequirementImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build over the existing tree; the cast
    // narrows the returned ViewDataBinding to this type.
    return (ItemRequirementImgBinding)bind(component, view, R.layout.item_requirement_img);
  }
}
