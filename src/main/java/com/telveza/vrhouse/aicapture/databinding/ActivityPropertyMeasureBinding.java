/*
 * Declares the typed handle for the activity_property_measure layout. It holds public final
 * references to the views the layout gives ids (the AR scene view, map view, line bar and error
 * panel) and to the nested guide binding, plus the two bindable variables vm and view. Instances
 * come from the static inflate and bind factories, which pass the layout resource to
 * ViewDataBinding. The concrete subclass implements setVm and setView and fills these fields from
 * its mapped view array.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.ar.sceneform.ArSceneView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.measureview.MeasureMapView;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel;

public abstract class ActivityPropertyMeasureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGuideBinding layoutGuide;

  @NonNull
  public final View lineBar;

  @NonNull
  public final MeasureMapView measureMapView;

  @NonNull
  public final ArSceneView measureSceneView;

  @NonNull
  public final RelativeLayout propertyMeasureError;

  /**
   * Last model passed to setVm and returned by getVm, possibly null; the subclass reads its
   * restartView flag to show or hide propertyMeasureError.
   */
  @Bindable
  protected PropertyMeasureViewModel mVm;

  /**
   * Last activity passed to setView; the subclass reads its title, reminder text, accent colour
   * and guide status observables and its three click commands.
   */
  @Bindable
  protected PropertyMeasureActivity mView;

  protected ActivityPropertyMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGuideBinding layoutGuide, View lineBar, MeasureMapView measureMapView,
      ArSceneView measureSceneView, RelativeLayout propertyMeasureError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGuide = layoutGuide;
    this.lineBar = lineBar;
    this.measureMapView = measureMapView;
    this.measureSceneView = measureSceneView;
    this.propertyMeasureError = propertyMeasureError;
  }

  public abstract void setVm(@Nullable PropertyMeasureViewModel vm);

  @Nullable
  public PropertyMeasureViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable PropertyMeasureActivity view);

  @Nullable
  public PropertyMeasureActivity getView() {
    return mView;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * params and the inflated view stays detached.
   */
  @NonNull
  public static ActivityPropertyMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyMeasureBinding>inflateInternal(inflater, R.layout.activity_property_measure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyMeasureBinding>inflateInternal(inflater, R.layout.activity_property_measure, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_property_measure; the layout id passed along lets
   * ViewDataBinding pick the matching implementation.
   */
  public static ActivityPropertyMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyMeasureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPropertyMeasureBinding)bind(component, view, R.layout.activity_property_measure);
  }
}
