/*
 * Turns an inflated layout_measure_map tree into typed references to five children: the
 * MeasureBaseView, the close container, the revoke and zhijiao images and the RotaryView. The
 * inflate overloads inflate the layout detached, add it to the parent only when asked, and pass
 * the root to bind. bind finds each child by id in a fixed order and either returns a binding or
 * stops at the first absent id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.measureview.MeasureBaseView;
import com.telveza.vrhouse.aicapture.widget.rotary.RotaryView;

public final class LayoutMeasureMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MeasureBaseView measureBaseView;

  @NonNull
  public final LinearLayout measureClose;

  @NonNull
  public final ImageView measureRevoke;

  @NonNull
  public final RotaryView measureRotaryView;

  @NonNull
  public final ImageView measureZhijiao;

  private LayoutMeasureMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeasureBaseView measureBaseView, @NonNull LinearLayout measureClose,
      @NonNull ImageView measureRevoke, @NonNull RotaryView measureRotaryView,
      @NonNull ImageView measureZhijiao) {
    this.rootView = rootView;
    this.measureBaseView = measureBaseView;
    this.measureClose = measureClose;
    this.measureRevoke = measureRevoke;
    this.measureRotaryView = measureRotaryView;
    this.measureZhijiao = measureZhijiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed so the inflater can build matching layout params, but attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.layout_measure_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block for the shared throw after it; the block can only end
    // normally through its return.
    missingId: {
      id = R.id.measure_base_view;
      MeasureBaseView measureBaseView = rootView.findViewById(id);
      if (measureBaseView == null) {
        break missingId;
      }

      id = R.id.measure_close;
      LinearLayout measureClose = rootView.findViewById(id);
      if (measureClose == null) {
        break missingId;
      }

      id = R.id.measure_revoke;
      ImageView measureRevoke = rootView.findViewById(id);
      if (measureRevoke == null) {
        break missingId;
      }

      id = R.id.measure_rotary_view;
      RotaryView measureRotaryView = rootView.findViewById(id);
      if (measureRotaryView == null) {
        break missingId;
      }

      id = R.id.measure_zhijiao;
      ImageView measureZhijiao = rootView.findViewById(id);
      if (measureZhijiao == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutMeasureMapBinding((ConstraintLayout) rootView, measureBaseView, measureClose,
          measureRevoke, measureRotaryView, measureZhijiao);
    }
    // getResourceName gives the full package:type/entry name, so when the revoke image is absent
    // the message ends in id/measure_revoke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
