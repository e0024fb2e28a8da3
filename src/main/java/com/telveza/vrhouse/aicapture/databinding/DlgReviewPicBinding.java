/*
 * Base binding for the review-picture dialog layout: it keeps a direct reference to the picture
 * ImageView and offers static ways to inflate the layout or bind an existing view, all through the
 * default binding component.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;

public abstract class DlgReviewPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPicture;

  protected DlgReviewPicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
  }

  @NonNull
  public static DlgReviewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root may be null, and with attachToRoot true the inflated
    // layout is also added to root.
    return ViewDataBinding.<DlgReviewPicBinding>inflateInternal(inflater, R.layout.dlg_review_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgReviewPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DlgReviewPicBinding>inflateInternal(inflater, R.layout.dlg_review_pic, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgReviewPicBinding bind(@NonNull View view) {
    // Wraps an already inflated dlg_review_pic view; the result is cast to this type.
    return (DlgReviewPicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_review_pic);
  }
}
