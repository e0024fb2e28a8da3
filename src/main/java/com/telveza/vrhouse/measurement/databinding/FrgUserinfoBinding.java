/*
 * Base type for the user-info screen's binding. It exposes the delete and exit items and holds the
 * fragment and view model as @Bindable fields whose setters subclasses provide. Static inflate
 * overloads build the tree from R.layout.frg_userinfo, and bind wraps an existing tree. The
 * overloads without a component pass the default component to the deprecated overloads that take
 * one.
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
public abstract class FrgUserinfoBinding extends ViewDataBinding {
    @NonNull
    public final com.telveza.vrhouse.measurement.feature.home.self.SelfItem siDelete;
    @NonNull
    public final com.telveza.vrhouse.measurement.feature.home.self.SelfItem siExit;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel mViewModel;

    /**
     * The two SelfItem views come from the subclass's bindings array, and _localFieldCount sets
     * how many observables it may register.
     */
    protected FrgUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telveza.vrhouse.measurement.feature.home.self.SelfItem siDelete, com.telveza.vrhouse.measurement.feature.home.self.SelfItem siExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siDelete = siDelete;
        this.siExit = siExit;
    }

    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, so both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root or only takes layout
        // parameters from it.
        return ViewDataBinding.<FrgUserinfoBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_userinfo, root, attachToRoot, component);
    }
    @NonNull
    public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached and without container layout
        // parameters.
        return ViewDataBinding.<FrgUserinfoBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_userinfo, null, false, component);
    }
    public static FrgUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class for the view, and the cast assumes that view came
        // from frg_userinfo.
        return (FrgUserinfoBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_userinfo);
    }
}
