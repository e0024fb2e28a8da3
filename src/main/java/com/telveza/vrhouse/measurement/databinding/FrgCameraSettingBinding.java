/*
 * Abstract binding for the frg_camera_setting layout that exposes nine views: a picture, storage
 * and update rows, and text views for brand, firmware, free and total storage, update version and
 * Wi-Fi. It also holds two bound variables, the settings fragment and its view model, which the
 * subclass sets and turns into view updates. The factories delegate to deprecated overloads that
 * take a component.
 */
package com.telveza.vrhouse.measurement.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
public abstract class FrgCameraSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final LinearLayout llStorage;
    @NonNull
    public final LinearLayout llUpdate;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvFirmware;
    @NonNull
    public final TextView tvStorageFree;
    @NonNull
    public final TextView tvStorageTotal;
    @NonNull
    public final TextView tvUpdateVersion;
    @NonNull
    public final TextView tvWifi;
    /**
     * Supplies the back and update click actions to the layout. It stays null until setView is
     * called.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment mView;
    /**
     * Holds the observable texts and visibility flags shown by the layout. It stays null until
     * setViewModel is called.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel mViewModel;

    /**
     * The argument order must line up with the slots the subclass passes, for example ivPicture
     * from slot 9 and tvWifi from slot 4. Reordering parameters of the same type would silently
     * mismatch views.
     */
    protected FrgCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicture, LinearLayout llStorage, LinearLayout llUpdate, TextView tvBrand, TextView tvFirmware, TextView tvStorageFree, TextView tvStorageTotal, TextView tvUpdateVersion, TextView tvWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.llStorage = llStorage;
        this.llUpdate = llUpdate;
        this.tvBrand = tvBrand;
        this.tvFirmware = tvFirmware;
        this.tvStorageFree = tvStorageFree;
        this.tvStorageTotal = tvStorageTotal;
        this.tvUpdateVersion = tvUpdateVersion;
        this.tvWifi = tvWifi;
    }

    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FrgCameraSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, and the deprecated overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgCameraSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrgCameraSettingBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_camera_setting, root, attachToRoot, component);
    }
    public static FrgCameraSettingBinding bind(@NonNull View view) {
        // Forwards with the default component to the deprecated bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgCameraSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing frg_camera_setting view and casts the result.
        return (FrgCameraSettingBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_camera_setting);
    }
}
