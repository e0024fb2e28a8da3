/*
 * Turns an inflated layout_measure_base tree into typed references to its measure line view and
 * two image views. Both inflate overloads inflate the layout detached, add it to the parent by
 * hand only when asked, and then pass the root to bind. bind does every lookup and is the only
 * caller of the private constructor. The root itself must be a RelativeLayout, because bind casts
 * it.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.measureview.MeasureLineView;

public final class LayoutMeasureBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MeasureLineView measureLineView;

  @NonNull
  public final ImageView measurePointer;

  @NonNull
  public final ImageView measureRedRemind;

  private LayoutMeasureBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull MeasureLineView measureLineView, @NonNull ImageView measurePointer,
      @NonNull ImageView measureRedRemind) {
    this.rootView = rootView;
    this.measureLineView = measureLineView;
    this.measurePointer = measurePointer;
    this.measureRedRemind = measureRedRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens just below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_measure_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.measure_line_view;
      MeasureLineView measureLineView = rootView.findViewById(id);
      if (measureLineView == null) {
        // Breaking out skips the return and lands on the throw, with id still naming the view that
        // was just missed.
        break missingId;
      }

      id = R.id.measure_pointer;
      ImageView measurePointer = rootView.findViewById(id);
      if (measurePointer == null) {
        break missingId;
      }

      id = R.id.measure_red_remind;
      ImageView measureRedRemind = rootView.findViewById(id);
      if (measureRedRemind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is some other view type.
      return new LayoutMeasureBaseBinding((RelativeLayout) rootView, measureLineView,
          measurePointer, measureRedRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
