/*
 * Declares the typed binding for the frg_self layout: seven SelfItem rows, the username and
 * subtext text views, and three bindable variables, namely the SelfFragment, the SelfViewModel and
 * a parent HomeViewModel. The subclass passes the resolved views and its observable-field count to
 * the constructor and implements the three setters. The getters return the protected fields as
 * last set. inflate and bind each have a form that uses the default component and a deprecated
 * form that takes the component explicitly.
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
import com.telveza.vrhouse.measurement.feature.home.self.SelfItem;
public abstract class FrgSelfBinding extends ViewDataBinding {
    @NonNull
    public final SelfItem siAbout;
    @NonNull
    public final SelfItem siBindCamera;
    @NonNull
    public final SelfItem siCache;
    @NonNull
    public final SelfItem siCameraSetting;
    @NonNull
    public final SelfItem siCaptureSetting;
    @NonNull
    public final SelfItem siInfo;
    @NonNull
    public final SelfItem siService;
    @NonNull
    public final TextView tvUserSubtext;
    @NonNull
    public final TextView tvUsername;
    /**
     * Each bindable field is changed only through the subclass's setters, which also mark it for
     * rebinding.
     */
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.SelfFragment mView;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel mViewModel;
    @Bindable
    protected com.telveza.vrhouse.measurement.feature.home.HomeViewModel mParentViewModel;

    protected FrgSelfBinding(Object _bindingComponent, View _root, int _localFieldCount, SelfItem siAbout, SelfItem siBindCamera, SelfItem siCache, SelfItem siCameraSetting, SelfItem siCaptureSetting, SelfItem siInfo, SelfItem siService, TextView tvUserSubtext, TextView tvUsername) {
        // _localFieldCount sizes the slots the subclass uses to watch observables; the views are
        // stored as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.siAbout = siAbout;
        this.siBindCamera = siBindCamera;
        this.siCache = siCache;
        this.siCameraSetting = siCameraSetting;
        this.siCaptureSetting = siCaptureSetting;
        this.siInfo = siInfo;
        this.siService = siService;
        this.tvUserSubtext = tvUserSubtext;
        this.tvUsername = tvUsername;
    }

    public abstract void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.SelfFragment View);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.SelfFragment getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel ViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setParentViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.HomeViewModel ParentViewModel);

    @Nullable
    public com.telveza.vrhouse.measurement.feature.home.HomeViewModel getParentViewModel() {
        return mParentViewModel;
    }

    @NonNull
    public static FrgSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view whose root layout params are not applied.
        return ViewDataBinding.<FrgSelfBinding>inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_self, root, attachToRoot, component);
    }
    public static FrgSelfBinding bind(@NonNull View view) {
        // Delegates with the default component to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgSelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an frg_self layout.
        return (FrgSelfBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_self);
    }
}
