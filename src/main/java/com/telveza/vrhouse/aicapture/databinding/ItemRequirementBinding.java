/*
 * Base binding for one requirement row layout. It holds the comment type, date and content
 * TextViews and the RecyclerView for comment images. It declares no bindable variables and offers
 * static inflate and bind entry points using the default binding component.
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

public abstract class ItemRequirementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCommentsType;

  @NonNull
  public final android.widget.TextView tvCommentsDate;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * A nested list for the comment images; this binding sets neither its adapter nor its contents.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommentsImg;

  /**
   * _localFieldCount passes the number of observable slots on to ViewDataBinding; the view
   * references come from the caller's mapped array.
   */
  protected ItemRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCommentsType, android.widget.TextView tvCommentsDate, android.widget.TextView tvContent, androidx.recyclerview.widget.RecyclerView rvCommentsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentsType = tvCommentsType;
    this.tvCommentsDate = tvCommentsDate;
    this.tvContent = tvContent;
    this.rvCommentsImg = rvCommentsImg;
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRequirementBinding>inflateInternal(inflater, R.layout.item_requirement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the row.
    return ViewDataBinding.<ItemRequirementBinding>inflateInternal(inflater, R.layout.item_requirement, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRequirementBinding bind(@NonNull View view) {
    // Binds an existing item_requirement view, cast to this type.
    return (ItemRequirementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_requirement);
  }
}
