/*
 * Base binding for the requirement-type picker layout. It holds the type list RecyclerView and the
 * SelectRequirementTypesDialog view variable, and leaves setView to a subclass that schedules the
 * rebind. It also offers static inflate and bind entry points using the default binding component.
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

public abstract class DlgSelectRequirementTypesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.SelectRequirementTypesDialog mView;

  protected DlgSelectRequirementTypesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvType = rvType;
  }

  /**
   * An implementation must store the dialog in mView and mark it dirty; getView just returns that
   * field, so it is null until a dialog is set.
   */
  public abstract void setView(@Nullable com.telveza.vrhouse.aicapture.widget.SelectRequirementTypesDialog view);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.SelectRequirementTypesDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgSelectRequirementTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DlgSelectRequirementTypesBinding>inflateInternal(inflater, R.layout.dlg_select_requirement_types, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgSelectRequirementTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds the root view.
    return ViewDataBinding.<DlgSelectRequirementTypesBinding>inflateInternal(inflater, R.layout.dlg_select_requirement_types, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DlgSelectRequirementTypesBinding bind(@NonNull View view) {
    return (DlgSelectRequirementTypesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dlg_select_requirement_types);
  }
}
