/*
 * Abstract binding for the dlg_upload_check_failed layout, holding fourteen views and the
 * UploadCheckFailedDialog variable. The views are a cancel button, three divider lines, a title, a
 * remind text, and head and content text rows for the house name, id, entrance and layout. The
 * static factories either inflate R.layout.dlg_upload_check_failed or attach to a view already
 * inflated from it, and a subclass passes the found views to the protected constructor and
 * implements setView.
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
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog;

public abstract class DlgUploadCheckFailedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.coorchice.library.SuperTextView cancelButton;

  @NonNull
  public final android.view.View divideLine1;

  @NonNull
  public final android.view.View divideLine2;

  @NonNull
  public final android.view.View divideLine3;

  @NonNull
  public final android.widget.TextView dlgUplaodConfimTitle;

  @NonNull
  public final android.widget.TextView houseEntranceContent;

  @NonNull
  public final android.widget.TextView houseEntranceHead;

  @NonNull
  public final android.widget.TextView houseIdContent;

  @NonNull
  public final android.widget.TextView houseIdHead;

  @NonNull
  public final android.widget.TextView houseLayout;

  @NonNull
  public final android.widget.TextView houseLayoutContent;

  @NonNull
  public final android.widget.TextView houseNameContent;

  @NonNull
  public final android.widget.TextView houseNameHead;

  @NonNull
  public final android.widget.TextView tvRemind;

  /**
   * Set through the subclass's setView and read back by getView; it stays null until a dialog is
   * assigned.
   */
  @Bindable
  protected UploadCheckFailedDialog mView;

  /**
   * The views arrive already found and cast by the subclass, in the same order as the fields;
   * _localFieldCount sizes the base class's table of watched observables.
   */
  protected DlgUploadCheckFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.coorchice.library.SuperTextView cancelButton, android.view.View divideLine1,
      android.view.View divideLine2, android.view.View divideLine3,
      android.widget.TextView dlgUplaodConfimTitle, android.widget.TextView houseEntranceContent,
      android.widget.TextView houseEntranceHead, android.widget.TextView houseIdContent,
      android.widget.TextView houseIdHead, android.widget.TextView houseLayout,
      android.widget.TextView houseLayoutContent, android.widget.TextView houseNameContent,
      android.widget.TextView houseNameHead, android.widget.TextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.divideLine1 = divideLine1;
    this.divideLine2 = divideLine2;
    this.divideLine3 = divideLine3;
    this.dlgUplaodConfimTitle = dlgUplaodConfimTitle;
    this.houseEntranceContent = houseEntranceContent;
    this.houseEntranceHead = houseEntranceHead;
    this.houseIdContent = houseIdContent;
    this.houseIdHead = houseIdHead;
    this.houseLayout = houseLayout;
    this.houseLayoutContent = houseLayoutContent;
    this.houseNameContent = houseNameContent;
    this.houseNameHead = houseNameHead;
    this.tvRemind = tvRemind;
  }

  public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog View);

  @Nullable
  public com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog getView() {
    return mView;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static DlgUploadCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgUploadCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the layout to root when attachToRoot is true; otherwise it uses root
    // only for layout parameters.
    return ViewDataBinding.<DlgUploadCheckFailedBinding>inflateInternal(inflater, R.layout.dlg_upload_check_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DlgUploadCheckFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgUploadCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgUploadCheckFailedBinding>inflateInternal(inflater, R.layout.dlg_upload_check_failed, null, false, component);
  }

  @NonNull
  public static DlgUploadCheckFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgUploadCheckFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast assumes the view
    // comes from dlg_upload_check_failed.
    return (DlgUploadCheckFailedBinding)bind(component, view, R.layout.dlg_upload_check_failed);
  }
}
