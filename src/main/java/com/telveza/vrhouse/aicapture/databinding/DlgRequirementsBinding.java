/*
 * Declares the requirements dialog layout's list, empty-state text view and add button, together
 * with the bound RequirementsDialog and the entry points that inflate or bind
 * R.layout.dlg_requirements. A subclass supplies setView and any binding logic.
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

public abstract class DlgRequirementsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRequirement;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final com.coorchice.library.SuperTextView stvAdd;

  /**
   * Holds the bound dialog. The subclass sets it through setView.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.RequirementsDialog mView;

  /**
   * Views arrive in slot order: list, empty-state text, add button. _localFieldCount is the number
   * of observables the subclass watches.
   */
  protected DlgRequirementsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvRequirement, android.widget.TextView tvEmpty, com.coorchice.library.SuperTextView stvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRequirement = rvRequirement;
    this.tvEmpty = tvEmpty;
    this.stvAdd = stvAdd;
  }

  /**
   * Implementations store the dialog and schedule a rebind.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.aicapture.widget.RequirementsDialog view);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.RequirementsDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgRequirementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DlgRequirementsBinding>inflateInternal(inflater, R.layout.dlg_requirements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is left detached.
    return ViewDataBinding.<DlgRequirementsBinding>inflateInternal(inflater, R.layout.dlg_requirements, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgRequirementsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from dlg_requirements.
    return (DlgRequirementsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_requirements);
  }
}
