/*
 * Declares the binding type for the act_edit_property_info layout. It holds final references to
 * the layout's containers, panorama viewers, lists, buttons and labels, assigned once in the
 * constructor, plus a bindable EditPropertyInfoActivity reference. A concrete subclass supplies
 * setView and the binding work. Callers get instances through the static inflate and bind
 * factories, which end in ViewDataBinding.inflateInternal or bind with this layout's resource id;
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity;

public abstract class ActEditPropertyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom1;

  @NonNull
  public final ConstraintLayout clBottom2;

  @NonNull
  public final ConstraintLayout clExterior;

  @NonNull
  public final ConstraintLayout clExteriorBottom1;

  @NonNull
  public final ConstraintLayout clExteriorPicList;

  @NonNull
  public final ConstraintLayout clNeijing;

  @NonNull
  public final ConstraintLayout clPicList;

  @NonNull
  public final ConstraintLayout clZhiyouExteriorBottom;

  @NonNull
  public final SuperTextView deletePanorama;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExteriorBack;

  @NonNull
  public final VrPanoramaView picExteriorWebview;

  @NonNull
  public final VrPanoramaView picWebview;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final RecyclerView ryExteriorPicList;

  @NonNull
  public final RecyclerView ryPicList;

  @NonNull
  public final SuperTextView stvBackUp;

  @NonNull
  public final SuperTextView stvChangeFloor;

  @NonNull
  public final SuperTextView stvCurrentFloor;

  @NonNull
  public final SuperTextView stvEdit;

  @NonNull
  public final SuperTextView stvEditName;

  @NonNull
  public final SuperTextView stvExitExterior;

  @NonNull
  public final SuperTextView stvExterior;

  @NonNull
  public final SuperTextView stvExteriorPhoto;

  @NonNull
  public final TextView tvExteriorRecapture;

  @NonNull
  public final TextView tvExteriorUpload;

  @NonNull
  public final TextView tvRecapture;

  @NonNull
  public final TextView tvUpload;

  /**
   * Set only through the abstract setView and read back by getView; it is null until a view has
   * been set.
   */
  @Bindable
  protected EditPropertyInfoActivity mView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register. Each view argument is stored as-is in the field of the same name, so callers must
   * pass them in this parameter order.
   */
  protected ActEditPropertyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom1, ConstraintLayout clBottom2, ConstraintLayout clExterior,
      ConstraintLayout clExteriorBottom1, ConstraintLayout clExteriorPicList,
      ConstraintLayout clNeijing, ConstraintLayout clPicList,
      ConstraintLayout clZhiyouExteriorBottom, SuperTextView deletePanorama, ImageView ivBack,
      ImageView ivExteriorBack, VrPanoramaView picExteriorWebview, VrPanoramaView picWebview,
      RecyclerView rvFloor, RecyclerView ryExteriorPicList, RecyclerView ryPicList,
      SuperTextView stvBackUp, SuperTextView stvChangeFloor, SuperTextView stvCurrentFloor,
      SuperTextView stvEdit, SuperTextView stvEditName, SuperTextView stvExitExterior,
      SuperTextView stvExterior, SuperTextView stvExteriorPhoto, TextView tvExteriorRecapture,
      TextView tvExteriorUpload, TextView tvRecapture, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom1 = clBottom1;
    this.clBottom2 = clBottom2;
    this.clExterior = clExterior;
    this.clExteriorBottom1 = clExteriorBottom1;
    this.clExteriorPicList = clExteriorPicList;
    this.clNeijing = clNeijing;
    this.clPicList = clPicList;
    this.clZhiyouExteriorBottom = clZhiyouExteriorBottom;
    this.deletePanorama = deletePanorama;
    this.ivBack = ivBack;
    this.ivExteriorBack = ivExteriorBack;
    this.picExteriorWebview = picExteriorWebview;
    this.picWebview = picWebview;
    this.rvFloor = rvFloor;
    this.ryExteriorPicList = ryExteriorPicList;
    this.ryPicList = ryPicList;
    this.stvBackUp = stvBackUp;
    this.stvChangeFloor = stvChangeFloor;
    this.stvCurrentFloor = stvCurrentFloor;
    this.stvEdit = stvEdit;
    this.stvEditName = stvEditName;
    this.stvExitExterior = stvExitExterior;
    this.stvExterior = stvExterior;
    this.stvExteriorPhoto = stvExteriorPhoto;
    this.tvExteriorRecapture = tvExteriorRecapture;
    this.tvExteriorUpload = tvExteriorUpload;
    this.tvRecapture = tvRecapture;
    this.tvUpload = tvUpload;
  }

  /**
   * Left to the concrete subclass; this class only reads mView back through getView.
   */
  public abstract void setView(@Nullable EditPropertyInfoActivity View);

  @Nullable
  public EditPropertyInfoActivity getView() {
    return mView;
  }

  @NonNull
  public static ActEditPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_edit_property_info into root, following the usual
    // LayoutInflater rule for attachToRoot. It returns the binding created for that view, typed as
    // this class.
    return ViewDataBinding.<ActEditPropertyInfoBinding>inflateInternal(inflater, R.layout.act_edit_property_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditPropertyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view stands alone until the caller adds it to
    // a hierarchy.
    return ViewDataBinding.<ActEditPropertyInfoBinding>inflateInternal(inflater, R.layout.act_edit_property_info, null, false, component);
  }

  public static ActEditPropertyInfoBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditPropertyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (ActEditPropertyInfoBinding)bind(component, view, R.layout.act_edit_property_info);
  }
}
