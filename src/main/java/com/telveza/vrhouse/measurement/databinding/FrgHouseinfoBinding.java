/*
 * Declares the typed handle for the frg_houseinfo layout: one final field per view with an id,
 * plus three bindable variables (the selected property, the HouseInfoFragment and the
 * HouseInfoViewModel) whose setters the subclass implements. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, and the subclass passes the mapped views
 * into the protected constructor. Callers inflate, then set the fragment and view model. The
 * subclass then pushes their observable values into the views on its next rebind.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoViewModel;
import com.telveza.widget.pinch.PinchImageView;

/**
 * Abstract so the binding logic lives in the subclass; this type only exposes the views and the
 * variable accessors.
 */
public abstract class FrgHouseinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablShow;

  @NonNull
  public final Toolbar ablShowToolbar;

  @NonNull
  public final SuperTextView btnActive;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final CoordinatorLayout clHead;

  @NonNull
  public final ConstraintLayout clPinchImg;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final EditText etHouseId;

  @NonNull
  public final EditText etHouseName;

  @NonNull
  public final ImageView ivNoComments;

  @NonNull
  public final ImageView ivRightDoorFacing;

  @NonNull
  public final View lineBar;

  @NonNull
  public final View lineHouseDoorFacing;

  @NonNull
  public final View lineHouseId;

  @NonNull
  public final View lineHouseName;

  @NonNull
  public final NestedScrollView nsvShow;

  @NonNull
  public final PinchImageView pivShow;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final SuperTextView stvCommentsAdd;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvHouseDoorFacing;

  @NonNull
  public final TextView tvHouseDoorFacingContent;

  @NonNull
  public final TextView tvHouseId;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvNoComments;

  /**
   * Read back by getSelectedProperty and by the subclass when btnActive is clicked. It is written
   * through setSelectedProperty, which also raises the change notice.
   */
  @Bindable
  protected KFPropertyListEntity mSelectedProperty;

  /**
   * The hosting fragment, which supplies the click commands and the visibility flags the layout
   * reads.
   */
  @Bindable
  protected HouseInfoFragment mView;

  /**
   * Supplies the name and id text, the door-facing data and the modify permission the layout
   * shows.
   */
  @Bindable
  protected HouseInfoViewModel mViewModel;

  /**
   * The three leading arguments go to ViewDataBinding, where _localFieldCount is how many
   * observable slots the subclass may register. The view arguments must arrive in exactly this
   * order, because each is stored into the field at the same position.
   */
  protected FrgHouseinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablShow, Toolbar ablShowToolbar, SuperTextView btnActive,
      ConstraintLayout clContain, CoordinatorLayout clHead, ConstraintLayout clPinchImg,
      ConstraintLayout coordinatorLayout, EditText etHouseId, EditText etHouseName,
      ImageView ivNoComments, ImageView ivRightDoorFacing, View lineBar, View lineHouseDoorFacing,
      View lineHouseId, View lineHouseName, NestedScrollView nsvShow, PinchImageView pivShow,
      RecyclerView rvComments, SuperTextView stvCommentsAdd, TextView tvCommentsTitle,
      TextView tvHouseDoorFacing, TextView tvHouseDoorFacingContent, TextView tvHouseId,
      TextView tvHouseName, TextView tvNoComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablShow = ablShow;
    this.ablShowToolbar = ablShowToolbar;
    this.btnActive = btnActive;
    this.clContain = clContain;
    this.clHead = clHead;
    this.clPinchImg = clPinchImg;
    this.coordinatorLayout = coordinatorLayout;
    this.etHouseId = etHouseId;
    this.etHouseName = etHouseName;
    this.ivNoComments = ivNoComments;
    this.ivRightDoorFacing = ivRightDoorFacing;
    this.lineBar = lineBar;
    this.lineHouseDoorFacing = lineHouseDoorFacing;
    this.lineHouseId = lineHouseId;
    this.lineHouseName = lineHouseName;
    this.nsvShow = nsvShow;
    this.pivShow = pivShow;
    this.rvComments = rvComments;
    this.stvCommentsAdd = stvCommentsAdd;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvHouseDoorFacing = tvHouseDoorFacing;
    this.tvHouseDoorFacingContent = tvHouseDoorFacingContent;
    this.tvHouseId = tvHouseId;
    this.tvHouseName = tvHouseName;
    this.tvNoComments = tvNoComments;
  }

  /**
   * Returns the bound fragment, not a view; the inflated view tree comes from getRoot(). It is
   * null until setView is called.
   */
  @Nullable
  public HouseInfoFragment getView() {
    return mView;
  }

  @Nullable
  public HouseInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public KFPropertyListEntity getSelectedProperty() {
    return mSelectedProperty;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setSelectedProperty(@Nullable KFPropertyListEntity selectedProperty);

  public abstract void setView(@Nullable HouseInfoFragment view);

  public abstract void setViewModel(@Nullable HouseInfoViewModel viewModel);

  /**
   * Delegates with the default binding component; attachToRoot decides whether the inflated root
   * is added to root.
   */
  @NonNull
  public static FrgHouseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHouseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with the frg_houseinfo layout id, and the explicit
    // type argument types the returned binding.
    return ViewDataBinding.<FrgHouseinfoBinding>inflateInternal(inflater, R.layout.frg_houseinfo, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FrgHouseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHouseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<FrgHouseinfoBinding>inflateInternal(inflater, R.layout.frg_houseinfo, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from frg_houseinfo.
   */
  public static FrgHouseinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHouseinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast then gives it this
    // type.
    return (FrgHouseinfoBinding)bind(component, view, R.layout.frg_houseinfo);
  }
}
