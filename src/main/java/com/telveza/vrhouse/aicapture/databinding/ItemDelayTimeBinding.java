/*
 * Base binding for one delay-time row layout. It holds the name TextView and two bindable
 * variables, the ItemDelayTimeViewModel and a Boolean selected flag, whose setters a subclass
 * supplies. Static inflate and bind entry points use the default binding component.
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

public abstract class ItemDelayTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.telveza.vrhouse.aicapture.widget.ItemDelayTimeViewModel mItemViewModel;

  /**
   * A boxed Boolean, so it can be null; the binding treats null as not selected.
   */
  @Bindable
  protected java.lang.Boolean mSelected;

  protected ItemDelayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(@Nullable com.telveza.vrhouse.aicapture.widget.ItemDelayTimeViewModel itemViewModel);

  @Nullable
  public com.telveza.vrhouse.aicapture.widget.ItemDelayTimeViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * An implementation stores the value in mSelected and schedules a rebind; getSelected returns it
   * unchanged, null included.
   */
  public abstract void setSelected(@Nullable java.lang.Boolean selected);

  @Nullable
  public java.lang.Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemDelayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDelayTimeBinding>inflateInternal(inflater, R.layout.item_delay_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDelayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller places the row.
    return ViewDataBinding.<ItemDelayTimeBinding>inflateInternal(inflater, R.layout.item_delay_time, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDelayTimeBinding bind(@NonNull View view) {
    // Binds an existing item_delay_time view, cast to this type.
    return (ItemDelayTimeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_delay_time);
  }
}
