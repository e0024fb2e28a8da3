/*
 * Gives typed access to the tvPrivate and tvVersionName text views of frg_private, plus bindable
 * PrivateFragment and PrivateViewModel variables. Static inflate and bind methods create or attach
 * an instance through ViewDataBinding, with overloads that take an explicit component. The setters
 * are abstract, and the getters return the last stored value, null before any setter runs.
 */
package com.telveza.vrhouse.measurement.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
public abstract class FrgPrivateBinding extends ViewDataBinding {
    /**
     * Both text views are final and set once in the constructor.
     */
    @NonNull
    public final TextView tvPrivate;
    @NonNull
    public final TextView tvVersionName;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.PrivateViewModel mViewModel;

    /**
     * Views arrive already found in the layout, in the order tvPrivate, tvVersionName.
     */
    protected FrgPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrivate, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivate = tvPrivate;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Abstract: a subclass stores the fragment in mView and decides what rebinding follows.
     */
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment getView() {
        return mView;
    }

    /**
     * Abstract as well; a subclass stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.PrivateViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.PrivateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the default component on to the four-argument overload.
     */
    @NonNull
    public static FrgPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; with attachToRoot false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FrgPrivateBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_private, root, attachToRoot, component);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static FrgPrivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgPrivateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from frg_private.
        return (FrgPrivateBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_private);
    }
}
