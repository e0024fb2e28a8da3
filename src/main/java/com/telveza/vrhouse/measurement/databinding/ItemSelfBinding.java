/*
 * Typed handle for the item_self layout, exposing two ImageViews and two TextViews as final
 * fields. It declares no bindable variables, so callers fill the views directly. Static methods
 * inflate the layout or attach to a view already inflated from it; each overload without a
 * component argument passes DataBindingUtil's default component to a deprecated variant, which
 * calls inflateInternal or the library's bind with this layout id.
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
public abstract class ItemSelfBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSubtext;

    /**
     * Parameter order is icon, right image, name, subtext; a subclass has to keep it, because
     * same-typed views swapped in the call would still compile.
     */
    protected ItemSelfBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.ImageView ivRight, android.widget.TextView tvName, android.widget.TextView tvSubtext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.tvName = tvName;
        this.tvSubtext = tvSubtext;
    }

    @NonNull
    public static ItemSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; attachToRoot decides whether the row is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelfBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.item_self, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the row detached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSelfBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.item_self, null, false, component);
    }
    public static ItemSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's base-type result to this layout's binding.
        return (ItemSelfBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.item_self);
    }
}
