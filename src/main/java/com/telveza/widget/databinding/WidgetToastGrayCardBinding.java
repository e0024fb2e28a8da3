/*
 * Binds the inflated widget_toast_gray_card layout to typed fields. The inflate methods build the
 * view tree without attaching it, add it to the parent only when asked, and then hand the root to
 * bind. bind looks up both required children by ID and wraps them together with the root. If
 * either child is missing, bind throws instead of returning a partial binding.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveza.widget.R;

/**
 * View binding for widget_toast_gray_card. Both child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class WidgetToastGrayCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToast;

  @NonNull
  public final TextView tvToast;

  private WidgetToastGrayCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivToast = ivToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToastGrayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToastGrayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added afterwards, so the value returned is the
    // layout's own root rather than the parent. A null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.widget_toast_gray_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToastGrayCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found, and the exception message names it. For example, if iv_toast is absent, tv_toast is
    // never searched.
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = rootView.findViewById(id);
      if (ivToast == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new WidgetToastGrayCardBinding((ConstraintLayout) rootView, ivToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
