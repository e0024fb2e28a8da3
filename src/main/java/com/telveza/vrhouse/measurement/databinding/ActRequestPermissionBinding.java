/*
 * Wraps the act_request_permission layout, which has no bindable variables, by finding nine
 * required child views by id and holding them in final fields beside the root ConstraintLayout.
 * inflate never attaches during inflation; it adds the root itself when asked. Both inflate
 * overloads end in bind, so every instance goes through the same lookup, and bind fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveza.vrhouse.measurement.R;

/**
 * Final with a private constructor, so instances come only from inflate or bind, where every field
 * is checked for null first.
 */
public final class ActRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineBar;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvGotoSetting;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnOnNow;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActRequestPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull View lineBar, @NonNull LinearLayout llCamera, @NonNull LinearLayout llFile,
      @NonNull TextView tvGotoSetting, @NonNull TextView tvPageTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTurnOnNow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineBar = lineBar;
    this.llCamera = llCamera;
    this.llFile = llFile;
    this.tvGotoSetting = tvGotoSetting;
    this.tvPageTitle = tvPageTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTurnOnNow = tvTurnOnNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from it, while false
    // defers attaching. If attachToParent is true and parent is null, the call throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRequestPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so after a break the id still names the missing
    // view. If tv_tips is absent, for example, id holds R.id.tv_tips and the later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_bar;
      View lineBar = rootView.findViewById(id);
      if (lineBar == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_goto_setting;
      TextView tvGotoSetting = rootView.findViewById(id);
      if (tvGotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_turn_on_now;
      TextView tvTurnOnNow = rootView.findViewById(id);
      if (tvTurnOnNow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActRequestPermissionBinding((ConstraintLayout) rootView, ivBack, lineBar,
          llCamera, llFile, tvGotoSetting, tvPageTitle, tvTips, tvTitle, tvTurnOnNow);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
