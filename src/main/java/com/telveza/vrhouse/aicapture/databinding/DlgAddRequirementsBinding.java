/*
 * Declares the four views of the add-requirement dialog layout, the bound dialog variable and the
 * inflate and bind entry points that return a binding for R.layout.dlg_add_requirements.
 * DlgAddRequirementsBindingImpl supplies setView and the logic that keeps the text field and the
 * dialog in step.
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

public abstract class DlgAddRequirementsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.ImageView ivPullDown;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final com.coorchice.library.SuperTextView stvAddBtn;

  /**
   * Holds the bound dialog. It is written only through setView, which marks it dirty so the next
   * rebind reads it.
   */
  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog mView;

  /**
   * The subclass passes the views it found by id in slot order: type label, pull-down arrow, text
   * field, add button. _localFieldCount is how many observables it can watch.
   */
  protected DlgAddRequirementsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvType, android.widget.ImageView ivPullDown, android.widget.EditText etContent, com.coorchice.library.SuperTextView stvAddBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.ivPullDown = ivPullDown;
    this.etContent = etContent;
    this.stvAddBtn = stvAddBtn;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog view);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgAddRequirementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // detached.
    return ViewDataBinding.<DlgAddRequirementsBinding>inflateInternal(inflater, R.layout.dlg_add_requirements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgAddRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return ViewDataBinding.<DlgAddRequirementsBinding>inflateInternal(inflater, R.layout.dlg_add_requirements, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgAddRequirementsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // dlg_add_requirements.
    return (DlgAddRequirementsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_add_requirements);
  }
}
