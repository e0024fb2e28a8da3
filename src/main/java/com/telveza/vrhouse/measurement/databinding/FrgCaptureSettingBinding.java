/*
 * Holds typed references to the views of the frg_capture_setting layout and two bindable
 * variables, a CaptureSettingFragment and a CaptureSettingViewModel. The views are three
 * CaptureSettingItem rows, four plain divider views and a ConstraintLayout. Static inflate and
 * bind methods create or attach an instance through ViewDataBinding, and both setters are
 * abstract, so a subclass decides how storing a variable leads to a rebind. The getters return
 * whatever the last setter stored, which is null until a setter runs.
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
public abstract class FrgCaptureSettingBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so each reference stays tied to
     * the view inflated with this instance.
     */
    @NonNull
    public final com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem backgroundBuild;
    @NonNull
    public final com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem bindCameraList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line5;
    @NonNull
    public final View lineBar;
    @NonNull
    public final com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem photoCheck;
    /**
     * Protected, so only subclass setters write it; callers read it through getView.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel mViewModel;

    /**
     * The caller passes views it has already found in the layout, in this parameter order;
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks.
     */
    protected FrgCaptureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem backgroundBuild, com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem bindCameraList, androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout, View line2, View line3, View line5, View lineBar, com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem photoCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundBuild = backgroundBuild;
        this.bindCameraList = bindCameraList;
        this.coordinatorLayout = coordinatorLayout;
        this.line2 = line2;
        this.line3 = line3;
        this.line5 = line5;
        this.lineBar = lineBar;
        this.photoCheck = photoCheck;
    }

    /**
     * Abstract: a subclass stores the fragment in mView and chooses what rebinding follows.
     */
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true the new layout is added to
     * root, and with false root only supplies layout parameters.
     */
    @NonNull
    public static FrgCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here: inflateInternal inflates frg_capture_setting and
        // returns its binding typed as this class.
        return ViewDataBinding.<FrgCaptureSettingBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_capture_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static FrgCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrgCaptureSettingBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_capture_setting, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FrgCaptureSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgCaptureSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from frg_capture_setting.
        return (FrgCaptureSettingBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_capture_setting);
    }
}
