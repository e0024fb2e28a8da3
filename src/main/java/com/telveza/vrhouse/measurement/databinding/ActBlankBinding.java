/*
 * Abstract data-binding base for act_blank, a layout with no exposed views. It carries only the
 * bound activity and view model and offers the same inflate and bind entry points as the other
 * bindings.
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
public abstract class ActBlankBinding extends ViewDataBinding {
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.blank.BlankActivity mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.blank.BlankViewModel mViewModel;

    /**
     * No view fields are passed because the layout exposes none; only the component, root and
     * observed-field count reach ViewDataBinding.
     */
    protected ActBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can store the activity and schedule its own rebind.
     */
    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.blank.BlankActivity View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.blank.BlankActivity getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.blank.BlankViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.blank.BlankViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; the deprecated overload below performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActBlankBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_blank, root, attachToRoot, component);
    }
    @NonNull
    public static ActBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view itself.
        return ViewDataBinding.<ActBlankBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.act_blank, null, false, component);
    }
    public static ActBlankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActBlankBinding bind(@NonNull View view, @Nullable Object component) {
        // As with bind(View), the view must belong to act_blank for this cast to hold.
        return (ActBlankBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.act_blank);
    }
}
