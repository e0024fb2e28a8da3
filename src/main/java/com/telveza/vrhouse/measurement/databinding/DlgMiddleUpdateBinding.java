/*
 * Abstract binding for the dlg_middle_update layout that holds its four text views and the bound
 * update dialog. Callers create it with inflate or bind, then pass the dialog to setView, which
 * the subclass stores in mView before scheduling a rebind. getView returns whatever was last set.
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
import com.telveza.vrhouse.measurement.feature.dialog.update.UpdateDialog;

public abstract class DlgMiddleUpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvActive;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvInactive;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Source of the observable version text, notes, button text, button color and must-update flag.
   * It stays null until setView is called.
   */
  @Bindable
  protected UpdateDialog mView;

  protected DlgMiddleUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvActive, android.widget.TextView tvContent,
      android.widget.TextView tvInactive, android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActive = tvActive;
    this.tvContent = tvContent;
    this.tvInactive = tvInactive;
    this.tvVersion = tvVersion;
  }

  public abstract void setView(@Nullable UpdateDialog view);

  @Nullable
  public UpdateDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgMiddleUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot false leaves adding the root view to the
    // caller.
    return ViewDataBinding.<DlgMiddleUpdateBinding>inflateInternal(inflater, R.layout.dlg_middle_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DlgMiddleUpdateBinding bind(@NonNull View view) {
    // Attaches to an existing dlg_middle_update view and casts the result.
    return (DlgMiddleUpdateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_middle_update);
  }
}
