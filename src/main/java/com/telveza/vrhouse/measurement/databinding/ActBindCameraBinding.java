/*
 * Abstract data-binding base for act_bind_camera. It exposes two groups, each a LinearLayout
 * holding an image and two text views, plus a vertical divider and a toolbar view, and it holds
 * the bound activity and view model. The static inflate and bind methods resolve the layout to a
 * binding through ViewDataBinding, and the setters are left to a subclass.
 */
package com.telveza.vrhouse.measurement.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
public abstract class ActBindCameraBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bindCameraGroup1;
    @NonNull
    public final android.widget.ImageView bindCameraGroup1Iv;
    @NonNull
    public final android.widget.TextView bindCameraGroup1Tv1;
    @NonNull
    public final android.widget.TextView bindCameraGroup1Tv2;
    @NonNull
    public final android.widget.LinearLayout bindCameraGroup2;
    @NonNull
    public final android.widget.ImageView bindCameraGroup2Iv;
    @NonNull
    public final android.widget.TextView bindCameraGroup2Tv1;
    @NonNull
    public final android.widget.TextView bindCameraGroup2Tv2;
    @NonNull
    public final View bindCameraVerticalLine;
    @NonNull
    public final View toolBarView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel mViewModel;

    /**
     * Views arrive positionally and already cast; the group 1 and group 2 views share types, so
     * their order must match the order the subclass passes them in. The int is the count of
     * observable fields the subclass tracks.
     */
    protected ActBindCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bindCameraGroup1, android.widget.ImageView bindCameraGroup1Iv, android.widget.TextView bindCameraGroup1Tv1, android.widget.TextView bindCameraGroup1Tv2, android.widget.LinearLayout bindCameraGroup2, android.widget.ImageView bindCameraGroup2Iv, android.widget.TextView bindCameraGroup2Tv1, android.widget.TextView bindCameraGroup2Tv2, View bindCameraVerticalLine, View toolBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCameraGroup1 = bindCameraGroup1;
        this.bindCameraGroup1Iv = bindCameraGroup1Iv;
        this.bindCameraGroup1Tv1 = bindCameraGroup1Tv1;
        this.bindCameraGroup1Tv2 = bindCameraGroup1Tv2;
        this.bindCameraGroup2 = bindCameraGroup2;
        this.bindCameraGroup2Iv = bindCameraGroup2Iv;
        this.bindCameraGroup2Tv1 = bindCameraGroup2Tv1;
        this.bindCameraGroup2Tv2 = bindCameraGroup2Tv2;
        this.bindCameraVerticalLine = bindCameraVerticalLine;
        this.toolBarView = toolBarView;
    }

    /**
     * Abstract so the subclass can store the activity together with its own dirty flags and rebind
     * scheduling.
     */
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated overload with whatever default component DataBindingUtil
     * currently holds.
     */
    @NonNull
    public static ActBindCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBindCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates act_bind_camera under root, attaching it only if attachToRoot
        // is true, and returns the binding created for that view.
        return ViewDataBinding.<ActBindCameraBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_bind_camera, root, attachToRoot, component);
    }
    @NonNull
    public static ActBindCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBindCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActBindCameraBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_bind_camera, null, false, component);
    }
    /**
     * For a view inflated elsewhere; the view has to come from act_bind_camera for the cast in the
     * overload below to hold.
     */
    public static ActBindCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActBindCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for act_bind_camera on this view and casts it to this type.
        return (ActBindCameraBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.act_bind_camera);
    }
}
