/*
 * Declares the view references and factory methods for the act_exterior_list layout, with an
 * ExteriorListActivity as its only bindable variable. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which returns an instance of a concrete subclass. That subclass
 * implements the abstract setView, and getView returns the activity it stored.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity;

/**
 * Every view field is final and set once in the constructor, so each reference stays the same for
 * the binding's lifetime.
 */
public abstract class ActExteriorListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBigImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogSelectPictureCl;
    @NonNull
    public final android.widget.ImageView dialogSelectPictureClose;
    @NonNull
    public final android.widget.ImageView dialogSelectPicturePulldown;
    @NonNull
    public final android.widget.TextView dialogSelectPictureTitle;
    @NonNull
    public final android.widget.GridView gvExtral;
    @NonNull
    public final android.widget.ImageView ivBigImage;
    @NonNull
    public final android.widget.ImageView ivCloseBigImage;
    @NonNull
    public final android.widget.ImageView ivDeleteBigImage;
    @NonNull
    public final android.view.View lineBar;
    @NonNull
    public final android.widget.TextView tvBigImageName;
    @NonNull
    public final android.widget.TextView tvRemind;
    @NonNull
    public final android.widget.TextView tvYipaiNumber;
    @NonNull
    public final android.view.View viewDivide;
    /**
     * Holds the activity given to setView and may be null. The subclass writes it and getView
     * reads it.
     */
    @Bindable
    protected ExteriorListActivity mView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots. Each view
     * argument is stored unchanged in its field.
     */
    protected ActExteriorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBigImage
        , androidx.constraintlayout.widget.ConstraintLayout dialogSelectPictureCl
        , android.widget.ImageView dialogSelectPictureClose
        , android.widget.ImageView dialogSelectPicturePulldown
        , android.widget.TextView dialogSelectPictureTitle
        , android.widget.GridView gvExtral
        , android.widget.ImageView ivBigImage
        , android.widget.ImageView ivCloseBigImage
        , android.widget.ImageView ivDeleteBigImage
        , android.view.View lineBar
        , android.widget.TextView tvBigImageName
        , android.widget.TextView tvRemind
        , android.widget.TextView tvYipaiNumber
        , android.view.View viewDivide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBigImage = clBigImage;
        this.dialogSelectPictureCl = dialogSelectPictureCl;
        this.dialogSelectPictureClose = dialogSelectPictureClose;
        this.dialogSelectPicturePulldown = dialogSelectPicturePulldown;
        this.dialogSelectPictureTitle = dialogSelectPictureTitle;
        this.gvExtral = gvExtral;
        this.ivBigImage = ivBigImage;
        this.ivCloseBigImage = ivCloseBigImage;
        this.ivDeleteBigImage = ivDeleteBigImage;
        this.lineBar = lineBar;
        this.tvBigImageName = tvBigImageName;
        this.tvRemind = tvRemind;
        this.tvYipaiNumber = tvYipaiNumber;
        this.viewDivide = viewDivide;
    }
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity View);
    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity getView() {
        return mView;
    }
    @NonNull
    public static ActExteriorListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default component and inflates with no parent, so no parent layout
        // params are applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActExteriorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only if act_exterior_list maps to a subclass of this type.
        return (ActExteriorListBinding) ViewDataBinding.inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_exterior_list, null, false, component);
    }
    @NonNull
    public static ActExteriorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; root also supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActExteriorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActExteriorListBinding) ViewDataBinding.inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_exterior_list, root, attachToRoot, component);
    }
    /**
     * view must be the root of a layout inflated from act_exterior_list.
     */
    @NonNull
    public static ActExteriorListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActExteriorListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the binding lookup pick the concrete class that matches this layout.
        return (ActExteriorListBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.act_exterior_list);
    }
}
