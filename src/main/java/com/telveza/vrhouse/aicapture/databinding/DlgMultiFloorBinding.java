/*
 * Declares the views of the floor-map dialog layout (floor name label, close icon and a KFMapView)
 * and the inflate and bind entry points for R.layout.dlg_multi_floor. The layout declares no
 * binding variable, so callers set up these views directly.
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

public abstract class DlgMultiFloorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFloorName;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.telveza.vrhouse.aicapture.gyrosview.KFMapView multiFloorMap;

  /**
   * Views come in slot order: name label, close icon, map. The subclass passes 0 for
   * _localFieldCount.
   */
  protected DlgMultiFloorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFloorName, android.widget.ImageView ivClose, com.telveza.vrhouse.aicapture.gyrosview.KFMapView multiFloorMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFloorName = tvFloorName;
    this.ivClose = ivClose;
    this.multiFloorMap = multiFloorMap;
  }

  @NonNull
  public static DlgMultiFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DlgMultiFloorBinding>inflateInternal(inflater, R.layout.dlg_multi_floor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgMultiFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return ViewDataBinding.<DlgMultiFloorBinding>inflateInternal(inflater, R.layout.dlg_multi_floor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgMultiFloorBinding bind(@NonNull View view) {
    // The cast assumes the view came from dlg_multi_floor.
    return (DlgMultiFloorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_multi_floor);
  }
}
