/*
 * Abstract binding for the frg_camera_fireware layout that holds seven views and two bound
 * variables, a firmware fragment and its update model. Each non-deprecated factory forwards to a
 * deprecated overload, passing the default component from DataBindingUtil, and that overload
 * performs the inflate or bind. A custom component can therefore be supplied by calling the
 * overload directly. Setting either variable is left to a subclass.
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
public abstract class FrgCameraFirewareBinding extends ViewDataBinding {
    @NonNull
    public final com.telveza.widget.btn.CardButton cb;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView ivMiddle;
    @NonNull
    public final com.telveza.widget.KFProgress kfpLoading;
    @NonNull
    public final View lineBar;
    @NonNull
    public final android.widget.TextView tvBtn;
    @NonNull
    public final android.widget.TextView tvMiddle;
    /**
     * Fragment variable read by the layout. It stays null until setView is called.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment mView;
    /**
     * Model variable read by the layout. It is set separately from the fragment, so either may be
     * null while the other is set.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel mViewModel;

    /**
     * Stores the views in the order the subclass passes them; note that coordinatorLayout is typed
     * as a ConstraintLayout.
     */
    protected FrgCameraFirewareBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telveza.widget.btn.CardButton cb, androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout, android.widget.ImageView ivMiddle, com.telveza.widget.KFProgress kfpLoading, View lineBar, android.widget.TextView tvBtn, android.widget.TextView tvMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.coordinatorLayout = coordinatorLayout;
        this.ivMiddle = ivMiddle;
        this.kfpLoading = kfpLoading;
        this.lineBar = lineBar;
        this.tvBtn = tvBtn;
        this.tvMiddle = tvMiddle;
    }

    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FrgCameraFirewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgCameraFirewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed to inflateInternal unchanged, so a null component
        // reaches it as is.
        return ViewDataBinding.<FrgCameraFirewareBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_camera_fireware, root, attachToRoot, component);
    }
    @NonNull
    public static FrgCameraFirewareBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgCameraFirewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrgCameraFirewareBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_camera_fireware, null, false, component);
    }
    public static FrgCameraFirewareBinding bind(@NonNull View view) {
        // Same delegation as inflate: the default component is passed to the deprecated bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgCameraFirewareBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through unchanged. The cast relies on the view having been
        // inflated from frg_camera_fireware.
        return (FrgCameraFirewareBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_camera_fireware);
    }
}
