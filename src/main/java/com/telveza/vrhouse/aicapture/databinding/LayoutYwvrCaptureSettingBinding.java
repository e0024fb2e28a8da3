/*
 * Declares the binding for the capture settings layout: three view references, the activity and
 * view-model variables, and static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_ywvr_capture_setting and casts the
 * result to this type. When no component is given, DataBindingUtil's default component is used,
 * and a subclass supplies setVm and setView.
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
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;

public abstract class LayoutYwvrCaptureSettingBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView captureHeader;
    public final com.telveza.vrhouse.aicapture.widget.CameraParamSetting captureParamSetting;
    public final android.widget.ImageView ivExit;
    // variables
    @Bindable
    protected com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity mView;
    /**
     * Both variables start null and are returned as they stand by the getters below.
     */
    @Bindable
    protected com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel mVm;

    /**
     * Stores the views that the subclass resolved from the layout. _localFieldCount is passed on
     * as the number of observable slots the subclass can register.
     */
    protected LayoutYwvrCaptureSettingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView captureHeader
        , com.telveza.vrhouse.aicapture.widget.CameraParamSetting captureParamSetting
        , android.widget.ImageView ivExit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureHeader = captureHeader;
        this.captureParamSetting = captureParamSetting;
        this.ivExit = ivExit;
    }

    //getters
    @Nullable
    public com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity getView() {
        return mView;
    }
    @Nullable
    public com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static LayoutYwvrCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutYwvrCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for this layout resource is this class or a
        // subclass.
        return ((LayoutYwvrCaptureSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ywvr_capture_setting, root, attachToRoot, component));
    }
    @NonNull
    public static LayoutYwvrCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutYwvrCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return ((LayoutYwvrCaptureSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_ywvr_capture_setting, null, false, component));
    }
    public static LayoutYwvrCaptureSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutYwvrCaptureSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view that was already inflated from layout_ywvr_capture_setting,
        // so the view tree must match that layout.
        return (LayoutYwvrCaptureSettingBinding)bind(component, view, R.layout.layout_ywvr_capture_setting);
    }

    public abstract void setVm(@Nullable YWVRCaptureViewModel vm);
    public abstract void setView(@Nullable YWVRCaptureActivity view);
}
