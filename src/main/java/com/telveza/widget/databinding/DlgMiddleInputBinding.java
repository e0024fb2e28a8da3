/*
 * Declares the title, input and two button views plus the MiddleDialog variable for the
 * dlg_middle_input layout. It also offers static factories that inflate that layout or wrap an
 * existing copy of it. Every factory ends in the base class's inflateInternal or bind with
 * R.layout.dlg_middle_input. The subclass returned keeps the views in step with the dialog,
 * including edits typed into etInput.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialog;

/**
 * Binding for dlg_middle_input. WITH_INPUT: title, an input two-way bound to middleText (hint middleHint) and two buttons.
 */
public abstract class DlgMiddleInputBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnActive;

  @NonNull
  public final SuperTextView btnInactive;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held here for getView. Only the subclass's setView writes it, and it is null until then.
   */
  @Bindable
  protected MiddleDialog mView;

  protected DlgMiddleInputBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, SuperTextView btnInactive, EditText etInput, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnInactive = btnInactive;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  /**
   * Uses the default binding component. The deprecated overload below accepts a component
   * explicitly.
   */
  @NonNull
  public static DlgMiddleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleInputBinding>inflateInternal(inflater, R.layout.dlg_middle_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static DlgMiddleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleInputBinding>inflateInternal(inflater, R.layout.dlg_middle_input, null, false, component);
  }

  /**
   * Builds the binding over a view that already holds the dlg_middle_input tree; it does not
   * inflate anything.
   */
  public static DlgMiddleInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgMiddleInputBinding)bind(component, view, R.layout.dlg_middle_input);
  }
}
