/*
 * Abstract binding for the dlg_wifi layout that keeps a progress view, the Wi-Fi list RecyclerView
 * and an empty-result text view, along with the bound auto-connect dialog. The inflate and bind
 * factories use the default data binding component, and setView is left to a subclass.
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
import com.telveza.vrhouse.measurement.feature.dialog.wifi.WifiAutoConnectDialog;

public abstract class DlgWifiBinding extends ViewDataBinding {
  @NonNull
  public final com.telveza.widget.KFProgress kfpLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWifi;

  @NonNull
  public final android.widget.TextView tvFindNothing;

  /**
   * Null until setView stores the dialog, and getView simply returns it.
   */
  @Bindable
  protected WifiAutoConnectDialog mView;

  protected DlgWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telveza.widget.KFProgress kfpLoading, androidx.recyclerview.widget.RecyclerView rvWifi,
      android.widget.TextView tvFindNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kfpLoading = kfpLoading;
    this.rvWifi = rvWifi;
    this.tvFindNothing = tvFindNothing;
  }

  public abstract void setView(@Nullable WifiAutoConnectDialog view);

  @Nullable
  public WifiAutoConnectDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DlgWifiBinding>inflateInternal(inflater, R.layout.dlg_wifi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout attributes produce no LayoutParams and the
    // caller's container decides its size.
    return ViewDataBinding.<DlgWifiBinding>inflateInternal(inflater, R.layout.dlg_wifi, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgWifiBinding bind(@NonNull View view) {
    // Casts the result of binding an existing dlg_wifi view.
    return (DlgWifiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_wifi);
  }
}
