/*
 * Declares the binding type for the dlg_middle_more_button layout: two view references, a nullable
 * MiddleDialog variable, and static factories that either inflate the layout or attach to a view
 * already inflated from it. A concrete subclass does the actual value updates.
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
import androidx.recyclerview.widget.RecyclerView;
import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialog;

/**
 * Binding for dlg_middle_more_button. WITH_MORE_BUTTON: title and the list of buttons (MiddleButtonsAdapter, set by the dialog).
 */
public abstract class DlgMiddleMoreButtonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBtnMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setView and returned by getView; null until a dialog is set.
   */
  @Bindable
  protected MiddleDialog mView;

  /**
   * _localFieldCount is how many observable slots the subclass will register. The two view
   * references arrive already mapped from the inflated layout.
   */
  protected DlgMiddleMoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBtnMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBtnMore = rvBtnMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable MiddleDialog view);

  @Nullable
  public MiddleDialog getView() {
    return mView;
  }

  @NonNull
  public static DlgMiddleMoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short inflate and bind overloads all forward to their deprecated twins with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleMoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgMiddleMoreButtonBinding>inflateInternal(inflater, R.layout.dlg_middle_more_button, root, attachToRoot, component);
  }

  @NonNull
  public static DlgMiddleMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMiddleMoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<DlgMiddleMoreButtonBinding>inflateInternal(inflater, R.layout.dlg_middle_more_button, null, false, component);
  }

  public static DlgMiddleMoreButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMiddleMoreButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DlgMiddleMoreButtonBinding)bind(component, view, R.layout.dlg_middle_more_button);
  }
}
