/*
 * Typed handle for the item_house layout: it holds twelve views from that layout (a card, images,
 * SuperTextView labels and plain TextViews) and two bindable variables, a PropertyHandle for
 * clicks and an ItemPropertyViewModel. Both setters are abstract, so a concrete subclass decides
 * how the values reach the views, while the getters return whatever was last stored in the
 * protected fields. Static methods either inflate the layout with the default binding component or
 * wrap a view already inflated from it.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel;
import com.telveza.vrhouse.measurement.utils.PropertyHandle;

public abstract class ItemHouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgDefaultGray;

  @NonNull
  public final CardView cvShow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SuperTextView stvFirst;

  @NonNull
  public final SuperTextView stvMore;

  @NonNull
  public final SuperTextView stvSecond;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvThird;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected PropertyHandle mClickPropertyHandle;

  /**
   * Stored the same way as the click handler and read back through getItemViewModel.
   */
  @Bindable
  protected ItemPropertyViewModel mItemViewModel;

  /**
   * The views arrive already found in the inflated tree; a subclass must pass them in this exact
   * parameter order, because many share a type and a swap would still compile.
   */
  protected ItemHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgDefaultGray, CardView cvShow, ImageView ivCover, SuperTextView stvFirst,
      SuperTextView stvMore, SuperTextView stvSecond, SuperTextView stvStatus, SuperTextView stvThird,
      TextView tvDeadlineTime, TextView tvId, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDefaultGray = bgDefaultGray;
    this.cvShow = cvShow;
    this.ivCover = ivCover;
    this.stvFirst = stvFirst;
    this.stvMore = stvMore;
    this.stvSecond = stvSecond;
    this.stvStatus = stvStatus;
    this.stvThird = stvThird;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setClickPropertyHandle(@Nullable PropertyHandle clickPropertyHandle);

  @Nullable
  public PropertyHandle getClickPropertyHandle() {
    // Returns the stored reference as is; it is null until a handler has been set.
    return mClickPropertyHandle;
  }

  public abstract void setItemViewModel(@Nullable ItemPropertyViewModel itemViewModel);

  @Nullable
  public ItemPropertyViewModel getItemViewModel() {
    // Returns the stored model as is; it is null until setItemViewModel has stored one.
    return mItemViewModel;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload; passing a null root inflates the row without a parent.
    return ViewDataBinding.<ItemHouseBinding>inflateInternal(inflater, R.layout.item_house, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHouseBinding bind(@NonNull View view) {
    // The cast narrows the library's result to this layout's binding type.
    return (ItemHouseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_house);
  }
}
