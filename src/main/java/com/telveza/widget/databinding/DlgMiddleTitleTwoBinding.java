/*
 * Declares the typed binding for the dlg_middle_title_two layout: an active and an inactive
 * SuperTextView button and a title TextView, filled from one bindable MiddleDialogForYWVR
 * variable. The static inflate and bind factories pass that layout id to ViewDataBinding and
 * return the concrete subclass. Callers then hand the dialog model to setView, and getView returns
 * the last one given.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.telveza.widget.R;
import com.telveza.widget.middle.MiddleDialogForYWVR;

public abstract class DlgMiddleTitleTwoBinding extends ViewDataBinding {

    /**
     * The three view references are final and assigned once in the constructor from views the
     * subclass located in the inflated layout.
     */
    @NonNull public final SuperTextView btnActive;
    @NonNull public final SuperTextView btnInactive;
    @NonNull public final TextView tvTitle;

    /**
     * dialog 通用View
     */
    @Bindable protected MiddleDialogForYWVR mView;

    protected DlgMiddleTitleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, SuperTextView btnInactive, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActive = btnActive;
        this.btnInactive = btnInactive;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses decide how the new variable is stored and when the views are refreshed from it;
     * getView below returns null until one is set.
     */
    public abstract void setView(@Nullable MiddleDialogForYWVR view);

    @Nullable
    public MiddleDialogForYWVR getView() {
        return mView;
    }

    @NonNull
    public static DlgMiddleTitleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need only the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTitleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dlg_middle_title_two, root, attachToRoot, component);
    }
    @NonNull
    public static DlgMiddleTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root must be added to a
        // container by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTitleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DlgMiddleTitleTwoBinding>inflateInternal(inflater, R.layout.dlg_middle_title_two, null, false, component);
    }
    /**
     * Intended for a view inflated from dlg_middle_title_two, since the overload below binds it
     * under that layout id and casts the result to this type.
     */
    public static DlgMiddleTitleTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgMiddleTitleTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlgMiddleTitleTwoBinding)bind(component, view, R.layout.dlg_middle_title_two);
    }
}
