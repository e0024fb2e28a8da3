/*
 * Abstract binding for the dlg_bottom_recapture layout. It holds the dialog's three text views and
 * the bound dialog object, and its static factories inflate or bind the layout through the default
 * data binding component. The subclass supplies setView, which stores the dialog and schedules a
 * rebind.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public abstract class DlgBottomRecaptureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRecaptureNormal;

  @NonNull
  public final android.widget.TextView tvRecaptureExterior;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Dialog whose commands feed the click handlers of the three text views. It stays null until
   * setView is called, and getView reads it back.
   */
  @Bindable
  protected com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog mView;

  protected DlgBottomRecaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRecaptureNormal, android.widget.TextView tvRecaptureExterior, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecaptureNormal = tvRecaptureNormal;
    this.tvRecaptureExterior = tvRecaptureExterior;
    this.tvCancel = tvCancel;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog view);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgBottomRecaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DlgBottomRecaptureBinding>inflateInternal(inflater, R.layout.dlg_bottom_recapture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgBottomRecaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.<DlgBottomRecaptureBinding>inflateInternal(inflater, R.layout.dlg_bottom_recapture, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgBottomRecaptureBinding bind(@NonNull View view) {
    // Binds a view already inflated from dlg_bottom_recapture and casts the result to this type.
    return (DlgBottomRecaptureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_bottom_recapture);
  }
}
