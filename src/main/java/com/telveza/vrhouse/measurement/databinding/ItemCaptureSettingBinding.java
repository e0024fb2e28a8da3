/*
 * Base type for a capture-setting list row. It exposes an icon image and a name text view and
 * provides static inflate and bind factories for R.layout.item_capture_setting. The overloads
 * without a component pass the default one to the deprecated overloads that take a component.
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
public abstract class ItemCaptureSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The two views are supplied already resolved, and _localFieldCount gives the number of
     * observable slots.
     */
    protected ItemCaptureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot and root keep their LayoutInflater meaning: the parent is joined only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCaptureSettingBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.item_capture_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCaptureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCaptureSettingBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.item_capture_setting, null, false, component);
    }
    public static ItemCaptureSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCaptureSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class, so the cast assumes the view was inflated from
        // item_capture_setting.
        return (ItemCaptureSettingBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.item_capture_setting);
    }
}
