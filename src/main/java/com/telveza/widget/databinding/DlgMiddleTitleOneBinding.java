/*
 * Declares the typed binding for the dlg_middle_title_one layout: one SuperTextView action button
 * and a title TextView, driven by a single bindable MiddleDialogForYWVR variable. The static
 * inflate and bind factories pass the layout id to ViewDataBinding and return the concrete
 * subclass. That subclass implements setView, stores the variable and refreshes the views, while
 * getView reads the last value back.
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

public abstract class DlgMiddleTitleOneBinding extends ViewDataBinding {

    /**
     * Both references are final and set once in the constructor from views the subclass has found
     * in the inflated layout.
     */
    @NonNull public final SuperTextView btnActive;
    @NonNull public final TextView tvTitle;

    /**
     * dialog 通用View
     */
    @Bindable protected MiddleDialogForYWVR mView;

    protected DlgMiddleTitleOneBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActive = btnActive;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the variable and schedule a rebind; null leads to empty text, colour 0
     * and no action on the next pass.
     */
    public abstract void setView(@Nullable MiddleDialogForYWVR view);

    @Nullable
    public MiddleDialogForYWVR getView() {
        return mView;
    }

    @NonNull
    public static DlgMiddleTitleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers only pass the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTitleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dlg_middle_title_one, root, attachToRoot, component);
    }
    @NonNull
    public static DlgMiddleTitleOneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTitleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DlgMiddleTitleOneBinding>inflateInternal(inflater, R.layout.dlg_middle_title_one, null, false, component);
    }
    /**
     * The view must come from dlg_middle_title_one, because the lookup below uses that layout id
     * and casts the result to this type.
     */
    public static DlgMiddleTitleOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgMiddleTitleOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlgMiddleTitleOneBinding)bind(component, view, R.layout.dlg_middle_title_one);
    }
}
