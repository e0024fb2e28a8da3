/*
 * Abstract binding for the dlg_deregister layout that exposes its action text view and title text
 * view, with no bound variables. The static inflate and bind methods create or attach the binding
 * with the default data binding component.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public abstract class DlgDeregisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnActive;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected DlgDeregisterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnActive, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DlgDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // view.
    return ViewDataBinding.<DlgDeregisterBinding>inflateInternal(inflater, R.layout.dlg_deregister, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DlgDeregisterBinding bind(@NonNull View view) {
    // Works on a view already inflated from dlg_deregister and casts the result to this type.
    return (DlgDeregisterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_deregister);
  }
}
