/*
 * Abstract data-binding base for the camera list screen, act_camera_list. It exposes the limit and
 * bound-count labels, a RecyclerView, a button, two divider views and a ConstraintLayout toolbar,
 * and it holds the bound activity and view model. Callers get an instance through the static
 * inflate or bind methods, which resolve act_camera_list and return the subclass instance; setting
 * variables is left to that subclass.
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
public abstract class ActCameraListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bindCameraLimitcount;
    @NonNull
    public final android.widget.Button bindCameraListBtn;
    /**
     * This class sets no adapter or layout manager on the list; the code using the binding has to
     * attach them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bindCameraListRecy;
    @NonNull
    public final android.widget.TextView bindLimitLabel;
    @NonNull
    public final android.widget.TextView hasBindLabel;
    @NonNull
    public final View line2;
    @NonNull
    public final View lineBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel mViewModel;

    /**
     * All views are positional, and several share a type (three TextViews and two plain Views), so
     * the order here must match the order the subclass passes them in.
     */
    protected ActCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bindCameraLimitcount, android.widget.Button bindCameraListBtn, androidx.recyclerview.widget.RecyclerView bindCameraListRecy, android.widget.TextView bindLimitLabel, android.widget.TextView hasBindLabel, View line2, View lineBar, androidx.constraintlayout.widget.ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCameraLimitcount = bindCameraLimitcount;
        this.bindCameraListBtn = bindCameraListBtn;
        this.bindCameraListRecy = bindCameraListRecy;
        this.bindLimitLabel = bindLimitLabel;
        this.hasBindLabel = hasBindLabel;
        this.line2 = line2;
        this.lineBar = lineBar;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the subclass can store the activity and mark its bindings dirty.
     */
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and hands off to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates act_camera_list under root, attaching it only when attachToRoot is true, and
        // returns the binding tied to the new view.
        return ViewDataBinding.<ActCameraListBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_camera_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return ViewDataBinding.<ActCameraListBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_camera_list, null, false, component);
    }
    public static ActCameraListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActCameraListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from act_camera_list and casts the binding found for it.
        return (ActCameraListBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.act_camera_list);
    }
}
