/*
 * Holds fixed references to the views of the act_prepare_capture layout, plus two bindable
 * variables: a PrepareCaptureViewModel and a PrepareCaptureActivity. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated; both use DataBindingUtil's default component unless one is passed in.
 * The constructor receives every view already resolved and only stores it, so the views must be
 * looked up before it runs. The setters for the two variables are abstract, so a subclass decides
 * how storing a variable schedules a rebind.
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
import com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity;
import com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel;
import com.telveza.widget.edittext.PasteEditText;
import com.telveza.widget.pinch.PinchImageView;

/**
 * Abstract because setViewModel and setView have no body here. Every view field is final and
 * assigned once in the constructor, so the references stay fixed for the lifetime of the binding.
 */
public abstract class ActPrepareCaptureBinding extends ViewDataBinding {

  /**
   * The NonNull marks on the view fields are a promise to callers, not a check: the constructor
   * stores whatever it is given without testing for null.
   */
  @NonNull
  public final AppBarLayout ablShow;

  @NonNull
  public final Toolbar ablShowToolbar;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final CoordinatorLayout clHead;

  @NonNull
  public final ConstraintLayout clPinchImg;

  @NonNull
  public final ConstraintLayout clPropertyComments;

  @NonNull
  public final ConstraintLayout clPropertyHeight;

  /**
   * etCheckUser and etHouseId are typed PasteEditText while etHouseName is a plain EditText, so
   * only those two fields expose PasteEditText members without a cast.
   */
  @NonNull
  public final PasteEditText etCheckUser;

  @NonNull
  public final PasteEditText etHouseId;

  @NonNull
  public final EditText etHouseName;

  @NonNull
  public final EditText etPropertyComments;

  /**
   * etPropertyHeight is declared as a TextView despite its prefix, so only TextView methods are
   * available on it without a cast; requirementEtPropertyHeight has the same type.
   */
  @NonNull
  public final TextView etPropertyHeight;

  @NonNull
  public final ImageView ivNoComments;

  @NonNull
  public final ImageView ivRightCameraHeight;

  @NonNull
  public final ImageView ivRightDoorFacing;

  @NonNull
  public final ImageView ivRightHouseType;

  /**
   * The line* fields are typed as plain View, so only generic View operations are available on
   * them.
   */
  @NonNull
  public final View lineBar;

  @NonNull
  public final View lineCheckUser;

  @NonNull
  public final View lineHouseDoorFacing;

  @NonNull
  public final View lineHouseId;

  @NonNull
  public final View lineHouseLayout;

  @NonNull
  public final View lineHouseName;

  @NonNull
  public final View lineHouseType;

  @NonNull
  public final View linePropertyComments;

  @NonNull
  public final View linePropertyHeight;

  @NonNull
  public final NestedScrollView nsvShow;

  @NonNull
  public final PinchImageView pivShow;

  /**
   * The requirement-prefixed fields repeat the suffixes and types of the unprefixed ones:
   * requirementEtHouseId and etHouseId, for example, are both PasteEditText. Code that updates one
   * group may need the matching field in the other. The comments fields (clPropertyComments,
   * etPropertyComments, rvComments, tvNoComments and the like) have no requirement counterpart.
   */
  @NonNull
  public final ConstraintLayout requirementClPropertyHeight;

  @NonNull
  public final PasteEditText requirementEtCheckUser;

  @NonNull
  public final PasteEditText requirementEtHouseId;

  @NonNull
  public final EditText requirementEtHouseName;

  @NonNull
  public final TextView requirementEtPropertyHeight;

  @NonNull
  public final ImageView requirementIvRightCameraHeight;

  @NonNull
  public final ImageView requirementIvRightDoorFacing;

  @NonNull
  public final ImageView requirementIvRightHouseType;

  @NonNull
  public final ConstraintLayout requirementLayout;

  @NonNull
  public final View requirementLineBar;

  @NonNull
  public final View requirementLineCheckUser;

  @NonNull
  public final View requirementLineHouseDoorFacing;

  @NonNull
  public final View requirementLineHouseId;

  @NonNull
  public final View requirementLineHouseLayout;

  @NonNull
  public final View requirementLineHouseName;

  @NonNull
  public final View requirementLineHouseType;

  @NonNull
  public final View requirementLinePropertyHeight;

  @NonNull
  public final TextView requirementTvCheckUser;

  @NonNull
  public final TextView requirementTvHouseDoorFacing;

  @NonNull
  public final TextView requirementTvHouseDoorFacingContent;

  @NonNull
  public final TextView requirementTvHouseId;

  @NonNull
  public final TextView requirementTvHouseLayout;

  @NonNull
  public final TextView requirementTvHouseName;

  @NonNull
  public final TextView requirementTvHouseType;

  @NonNull
  public final TextView requirementTvHouseTypeContent;

  @NonNull
  public final TextView requirementTvIdRemind;

  @NonNull
  public final TextView requirementTvLayoutTitle;

  @NonNull
  public final TextView requirementTvLayoutUpdate;

  @NonNull
  public final TextView requirementTvPropertyHeight;

  @NonNull
  public final TextView requirementTvUserCheckRemind;

  /**
   * Neither an adapter nor a layout manager is attached to this RecyclerView by this class.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final ConstraintLayout simpleLayout;

  @NonNull
  public final SuperTextView stvCommentsAdd;

  @NonNull
  public final SuperTextView stvStart;

  @NonNull
  public final TextView tvCheckUser;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvHouseDoorFacing;

  @NonNull
  public final TextView tvHouseDoorFacingContent;

  @NonNull
  public final TextView tvHouseId;

  @NonNull
  public final TextView tvHouseLayout;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvHouseTypeContent;

  @NonNull
  public final TextView tvIdRemind;

  @NonNull
  public final TextView tvLayoutTitle;

  @NonNull
  public final TextView tvLayoutUpdate;

  @NonNull
  public final TextView tvNoComments;

  @NonNull
  public final TextView tvPropertyComments;

  @NonNull
  public final TextView tvPropertyHeight;

  @NonNull
  public final TextView tvUserCheckRemind;

  /**
   * Protected so a subclass can assign it. getViewModel returns whatever was last assigned, or
   * null before that.
   */
  @Bindable
  protected PrepareCaptureViewModel mViewModel;

  /**
   * Follows the same rules as mViewModel, for the PrepareCaptureActivity variable that getView
   * returns.
   */
  @Bindable
  protected PrepareCaptureActivity mView;

  /**
   * The constructor takes the component, the root view and the number of observable fields the
   * bindings will watch, followed by every view in declaration order. The first three go to
   * ViewDataBinding; the rest are copied one to one. A wrong order still compiles when the types
   * match, for example swapping etHouseId and etCheckUser, which are both PasteEditText, and would
   * silently bind the wrong widget.
   */
  protected ActPrepareCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablShow, Toolbar ablShowToolbar, ConstraintLayout clContain,
      CoordinatorLayout clHead, ConstraintLayout clPinchImg, ConstraintLayout clPropertyComments,
      ConstraintLayout clPropertyHeight, PasteEditText etCheckUser, PasteEditText etHouseId,
      EditText etHouseName, EditText etPropertyComments, TextView etPropertyHeight,
      ImageView ivNoComments, ImageView ivRightCameraHeight, ImageView ivRightDoorFacing,
      ImageView ivRightHouseType, View lineBar, View lineCheckUser, View lineHouseDoorFacing,
      View lineHouseId, View lineHouseLayout, View lineHouseName, View lineHouseType,
      View linePropertyComments, View linePropertyHeight, NestedScrollView nsvShow,
      PinchImageView pivShow, ConstraintLayout requirementClPropertyHeight,
      PasteEditText requirementEtCheckUser, PasteEditText requirementEtHouseId,
      EditText requirementEtHouseName, TextView requirementEtPropertyHeight,
      ImageView requirementIvRightCameraHeight, ImageView requirementIvRightDoorFacing,
      ImageView requirementIvRightHouseType, ConstraintLayout requirementLayout,
      View requirementLineBar, View requirementLineCheckUser, View requirementLineHouseDoorFacing,
      View requirementLineHouseId, View requirementLineHouseLayout, View requirementLineHouseName,
      View requirementLineHouseType, View requirementLinePropertyHeight,
      TextView requirementTvCheckUser, TextView requirementTvHouseDoorFacing,
      TextView requirementTvHouseDoorFacingContent, TextView requirementTvHouseId,
      TextView requirementTvHouseLayout, TextView requirementTvHouseName,
      TextView requirementTvHouseType, TextView requirementTvHouseTypeContent,
      TextView requirementTvIdRemind, TextView requirementTvLayoutTitle,
      TextView requirementTvLayoutUpdate, TextView requirementTvPropertyHeight,
      TextView requirementTvUserCheckRemind, RecyclerView rvComments, ConstraintLayout simpleLayout,
      SuperTextView stvCommentsAdd, SuperTextView stvStart, TextView tvCheckUser,
      TextView tvCommentsTitle, TextView tvHouseDoorFacing, TextView tvHouseDoorFacingContent,
      TextView tvHouseId, TextView tvHouseLayout, TextView tvHouseName, TextView tvHouseType,
      TextView tvHouseTypeContent, TextView tvIdRemind, TextView tvLayoutTitle,
      TextView tvLayoutUpdate, TextView tvNoComments, TextView tvPropertyComments,
      TextView tvPropertyHeight, TextView tvUserCheckRemind) {
    // super must run first, because it records the root and component and sizes the table of local
    // field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablShow = ablShow;
    this.ablShowToolbar = ablShowToolbar;
    this.clContain = clContain;
    this.clHead = clHead;
    this.clPinchImg = clPinchImg;
    this.clPropertyComments = clPropertyComments;
    this.clPropertyHeight = clPropertyHeight;
    this.etCheckUser = etCheckUser;
    this.etHouseId = etHouseId;
    this.etHouseName = etHouseName;
    this.etPropertyComments = etPropertyComments;
    this.etPropertyHeight = etPropertyHeight;
    this.ivNoComments = ivNoComments;
    this.ivRightCameraHeight = ivRightCameraHeight;
    this.ivRightDoorFacing = ivRightDoorFacing;
    this.ivRightHouseType = ivRightHouseType;
    this.lineBar = lineBar;
    this.lineCheckUser = lineCheckUser;
    this.lineHouseDoorFacing = lineHouseDoorFacing;
    this.lineHouseId = lineHouseId;
    this.lineHouseLayout = lineHouseLayout;
    this.lineHouseName = lineHouseName;
    this.lineHouseType = lineHouseType;
    this.linePropertyComments = linePropertyComments;
    this.linePropertyHeight = linePropertyHeight;
    this.nsvShow = nsvShow;
    this.pivShow = pivShow;
    this.requirementClPropertyHeight = requirementClPropertyHeight;
    this.requirementEtCheckUser = requirementEtCheckUser;
    this.requirementEtHouseId = requirementEtHouseId;
    this.requirementEtHouseName = requirementEtHouseName;
    this.requirementEtPropertyHeight = requirementEtPropertyHeight;
    this.requirementIvRightCameraHeight = requirementIvRightCameraHeight;
    this.requirementIvRightDoorFacing = requirementIvRightDoorFacing;
    this.requirementIvRightHouseType = requirementIvRightHouseType;
    this.requirementLayout = requirementLayout;
    this.requirementLineBar = requirementLineBar;
    this.requirementLineCheckUser = requirementLineCheckUser;
    this.requirementLineHouseDoorFacing = requirementLineHouseDoorFacing;
    this.requirementLineHouseId = requirementLineHouseId;
    this.requirementLineHouseLayout = requirementLineHouseLayout;
    this.requirementLineHouseName = requirementLineHouseName;
    this.requirementLineHouseType = requirementLineHouseType;
    this.requirementLinePropertyHeight = requirementLinePropertyHeight;
    this.requirementTvCheckUser = requirementTvCheckUser;
    this.requirementTvHouseDoorFacing = requirementTvHouseDoorFacing;
    this.requirementTvHouseDoorFacingContent = requirementTvHouseDoorFacingContent;
    this.requirementTvHouseId = requirementTvHouseId;
    this.requirementTvHouseLayout = requirementTvHouseLayout;
    this.requirementTvHouseName = requirementTvHouseName;
    this.requirementTvHouseType = requirementTvHouseType;
    this.requirementTvHouseTypeContent = requirementTvHouseTypeContent;
    this.requirementTvIdRemind = requirementTvIdRemind;
    this.requirementTvLayoutTitle = requirementTvLayoutTitle;
    this.requirementTvLayoutUpdate = requirementTvLayoutUpdate;
    this.requirementTvPropertyHeight = requirementTvPropertyHeight;
    this.requirementTvUserCheckRemind = requirementTvUserCheckRemind;
    this.rvComments = rvComments;
    this.simpleLayout = simpleLayout;
    this.stvCommentsAdd = stvCommentsAdd;
    this.stvStart = stvStart;
    this.tvCheckUser = tvCheckUser;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvHouseDoorFacing = tvHouseDoorFacing;
    this.tvHouseDoorFacingContent = tvHouseDoorFacingContent;
    this.tvHouseId = tvHouseId;
    this.tvHouseLayout = tvHouseLayout;
    this.tvHouseName = tvHouseName;
    this.tvHouseType = tvHouseType;
    this.tvHouseTypeContent = tvHouseTypeContent;
    this.tvIdRemind = tvIdRemind;
    this.tvLayoutTitle = tvLayoutTitle;
    this.tvLayoutUpdate = tvLayoutUpdate;
    this.tvNoComments = tvNoComments;
    this.tvPropertyComments = tvPropertyComments;
    this.tvPropertyHeight = tvPropertyHeight;
    this.tvUserCheckRemind = tvUserCheckRemind;
  }

  /**
   * Abstract setter: the subclass stores the model and decides which bindings it marks for
   * rebinding. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable PrepareCaptureViewModel viewModel);

  /**
   * Returns the field directly, so it reflects the last stored value, or null if nothing has been
   * stored yet.
   */
  @Nullable
  public PrepareCaptureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract setter for the activity variable, with the same contract as setViewModel.
   */
  public abstract void setView(@Nullable PrepareCaptureActivity view);

  @Nullable
  public PrepareCaptureActivity getView() {
    return mView;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so adapters
   * supplied by that component apply.
   */
  @NonNull
  public static ActPrepareCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass their own component object, which is typed Object
   * here and handed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActPrepareCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_prepare_capture and attaches it to root only when attachToRoot is
    // true. With a null root, the root's layout params are not resolved against a parent.
    return ViewDataBinding.<ActPrepareCaptureBinding>inflateInternal(inflater, R.layout.act_prepare_capture, root, attachToRoot, component);
  }

  /**
   * Has the same effect as inflating with no parent and no attachment, routed through the
   * component-taking overload.
   */
  @NonNull
  public static ActPrepareCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPrepareCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the returned root is never attached; the caller must
    // place it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActPrepareCaptureBinding>inflateInternal(inflater, R.layout.act_prepare_capture, null, false, component);
  }

  /**
   * Wraps a view inflated from act_prepare_capture elsewhere, using the default component.
   */
  public static ActPrepareCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPrepareCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to ViewDataBinding.bind, and the cast relies on that layout
    // producing a binding of this type.
    return (ActPrepareCaptureBinding)bind(component, view, R.layout.act_prepare_capture);
  }
}
