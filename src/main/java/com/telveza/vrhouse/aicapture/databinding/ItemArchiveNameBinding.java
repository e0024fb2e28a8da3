/*
 * Holds the inflated item_archive_name view tree for one row: a name TextView, a divider view and
 * two bindable values, a SubStageViewModel and a nullable Boolean selection flag. Callers get an
 * instance from inflate or bind, which pass the layout id to ViewDataBinding so the concrete
 * subclass is built. They then supply values through setVm and setIsSelected, which the subclass
 * turns into view updates.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.snapshot.SubStageViewModel;

public abstract class ItemArchiveNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveName;

  @NonNull
  public final View divideLine;

  /**
   * Last value given to setVm; the getter returns it as stored, and it is null until set.
   */
  @Bindable
  protected SubStageViewModel mVm;

  /**
   * May be null; the subclass unboxes it with null read as false when it picks the text colour.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected ItemArchiveNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView archiveName, View divideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveName = archiveName;
    this.divideLine = divideLine;
  }

  public abstract void setVm(@Nullable SubStageViewModel vm);

  @Nullable
  public SubStageViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the value, marks it dirty and queues a rebind, while its setVm only
   * stores.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemArchiveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the plain ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ItemArchiveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArchiveNameBinding>inflateInternal(inflater, R.layout.item_archive_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemArchiveNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArchiveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArchiveNameBinding>inflateInternal(inflater, R.layout.item_archive_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_archive_name instead of inflating a new one.
   */
  public static ItemArchiveNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArchiveNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArchiveNameBinding)bind(component, view, R.layout.item_archive_name);
  }
}
