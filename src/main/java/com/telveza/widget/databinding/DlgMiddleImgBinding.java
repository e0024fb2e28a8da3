/*
 * Declares the view fields and the MiddleDialog variable for the dlg_middle_img layout. It also
 * offers static factories that either inflate that layout or wrap an already inflated copy of it.
 * Every factory ends in the base class's inflateInternal or bind with R.layout.dlg_middle_img. The
 * subclass returned maps the views and keeps them in step with the dialog's observable fields.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for dlg_middle_img. WITH_IMG: title, the image (showSrc, height imgHeight in dp), middle text and the active button.
 */
public abstract class DlgMiddleImgBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnActive;

  @NonNull
  public final SuperTextView stvContent;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only setView writes this. Until a dialog is supplied it stays null and getView returns null.
   */
  @Bindable
  protected MiddleDialog mView;

  protected DlgMiddleImgBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, SuperTextView stvContent, TextView tvMiddle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.stvContent = stvContent;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  /**
   * Inflates with the default binding component. With attachToRoot true the inflated tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DlgMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleImgBinding>inflateInternal(inflater, R.layout.dlg_middle_img, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static DlgMiddleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleImgBinding>inflateInternal(inflater, R.layout.dlg_middle_img, null, false, component);
  }

  /**
   * Builds the binding over a view that already holds the inflated dlg_middle_img tree instead of
   * inflating a new one, and casts the result to this type.
   */
  public static DlgMiddleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgMiddleImgBinding)bind(component, view, R.layout.dlg_middle_img);
  }
}
