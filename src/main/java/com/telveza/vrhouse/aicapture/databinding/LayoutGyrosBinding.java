/*
 * Finds the views of the gyros layout once and keeps them in final fields, so callers reach them
 * without searching again. inflate always inflates without attaching, adds the result to the
 * parent only on request, then passes it to bind. bind looks up each required child by id and
 * either builds the binding or throws an exception naming the first id it could not find. The root
 * itself is exposed both through getRoot and as mapRoot.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.gyrosview.GyrosBaseView;

/**
 * All fields are final and set once in the constructor, and bind is the only place that creates an
 * instance, so every non-root field is a view that bind actually found.
 */
public final class LayoutGyrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraBar;

  @NonNull
  public final ConstraintLayout clCaptureRemind;

  @NonNull
  public final ConstraintLayout clLayoutInfo;

  @NonNull
  public final GyrosBaseView gyrosBaseView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout mapRoot;

  @NonNull
  public final ProgressBar pbBattery;

  @NonNull
  public final TextView positionErrorRemind;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryParent;

  @NonNull
  public final TextView tvChu;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvTing;

  @NonNull
  public final TextView tvWei;

  /**
   * Only bind calls this, after checking that each view is non-null, which keeps the NonNull
   * annotations true.
   */
  private LayoutGyrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraBar, @NonNull ConstraintLayout clCaptureRemind,
      @NonNull ConstraintLayout clLayoutInfo, @NonNull GyrosBaseView gyrosBaseView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull ConstraintLayout mapRoot, @NonNull ProgressBar pbBattery,
      @NonNull TextView positionErrorRemind, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryParent, @NonNull TextView tvChu, @NonNull TextView tvLayout,
      @NonNull TextView tvPos, @NonNull TextView tvRemind, @NonNull TextView tvShi,
      @NonNull TextView tvTing, @NonNull TextView tvWei) {
    this.rootView = rootView;
    this.cameraBar = cameraBar;
    this.clCaptureRemind = clCaptureRemind;
    this.clLayoutInfo = clLayoutInfo;
    this.gyrosBaseView = gyrosBaseView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.mapRoot = mapRoot;
    this.pbBattery = pbBattery;
    this.positionErrorRemind = positionErrorRemind;
    this.tvBattery = tvBattery;
    this.tvBatteryParent = tvBatteryParent;
    this.tvChu = tvChu;
    this.tvLayout = tvLayout;
    this.tvPos = tvPos;
    this.tvRemind = tvRemind;
    this.tvShi = tvShi;
    this.tvTing = tvTing;
    this.tvWei = tvWei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGyrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root's XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGyrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_gyros, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGyrosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, skipping the
    // return; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.camera_bar;
      ConstraintLayout cameraBar = rootView.findViewById(id);
      if (cameraBar == null) {
        break missingId;
      }

      id = R.id.cl_capture_remind;
      ConstraintLayout clCaptureRemind = rootView.findViewById(id);
      if (clCaptureRemind == null) {
        break missingId;
      }

      id = R.id.cl_layout_info;
      ConstraintLayout clLayoutInfo = rootView.findViewById(id);
      if (clLayoutInfo == null) {
        break missingId;
      }

      id = R.id.gyros_base_view;
      GyrosBaseView gyrosBaseView = rootView.findViewById(id);
      if (gyrosBaseView == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // mapRoot is the root itself, not a child lookup, so it cannot be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mapRoot = (ConstraintLayout) rootView;

      id = R.id.pb_battery;
      ProgressBar pbBattery = rootView.findViewById(id);
      if (pbBattery == null) {
        break missingId;
      }

      id = R.id.position_error_remind;
      TextView positionErrorRemind = rootView.findViewById(id);
      if (positionErrorRemind == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_parent;
      TextView tvBatteryParent = rootView.findViewById(id);
      if (tvBatteryParent == null) {
        break missingId;
      }

      id = R.id.tv_chu;
      TextView tvChu = rootView.findViewById(id);
      if (tvChu == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      TextView tvShi = rootView.findViewById(id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tv_ting;
      TextView tvTing = rootView.findViewById(id);
      if (tvTing == null) {
        break missingId;
      }

      id = R.id.tv_wei;
      TextView tvWei = rootView.findViewById(id);
      if (tvWei == null) {
        break missingId;
      }

      return new LayoutGyrosBinding((ConstraintLayout) rootView, cameraBar, clCaptureRemind,
          clLayoutInfo, gyrosBaseView, line1, line2, line3, line4, mapRoot, pbBattery,
          positionErrorRemind, tvBattery, tvBatteryParent, tvChu, tvLayout, tvPos, tvRemind, tvShi,
          tvTing, tvWei);
    }
    // id still holds the last id tried, so the message names exactly the view that was not found,
    // for example the resource name of tv_pos if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
