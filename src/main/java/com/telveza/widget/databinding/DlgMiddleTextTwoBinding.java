/*
 * Declares the typed binding for the dlg_middle_text_two layout: an active and an inactive
 * SuperTextView button, a middle TextView and a title TextView, plus one bindable
 * MiddleDialogForYWVR variable that supplies their content. Callers get an instance from the
 * static inflate or bind factories, which pass the layout id to ViewDataBinding and return the
 * concrete subclass that does the binding work. setView then supplies the variable, and getView
 * reads back whatever was last set.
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

public abstract class DlgMiddleTextTwoBinding extends ViewDataBinding {

    /**
     * View references are final and assigned once in the constructor from views the subclass has
     * already located in the inflated layout, so they stay fixed for the life of the binding.
     */
    @NonNull public final SuperTextView btnActive;
    @NonNull public final SuperTextView btnInactive;
    @NonNull public final TextView tvMiddle;
    @NonNull public final TextView tvTitle;

    /**
     * dialog 通用View
     */
    @Bindable protected MiddleDialogForYWVR mView;

    protected DlgMiddleTextTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnActive, SuperTextView btnInactive, TextView tvMiddle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActive = btnActive;
        this.btnInactive = btnInactive;
        this.tvMiddle = tvMiddle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the variable and schedule a rebind; a null view makes the next pass
     * bind null texts, colour 0 and null actions.
     */
    public abstract void setView(@Nullable MiddleDialogForYWVR view);

    @Nullable
    public MiddleDialogForYWVR getView() {
        return mView;
    }

    @NonNull
    public static DlgMiddleTextTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so callers only need the inflater, the
        // parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTextTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dlg_middle_text_two, root, attachToRoot, component);
    }
    @NonNull
    public static DlgMiddleTextTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMiddleTextTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DlgMiddleTextTwoBinding>inflateInternal(inflater, R.layout.dlg_middle_text_two, null, false, component);
    }
    /**
     * Expects a view that was inflated from dlg_middle_text_two, because the overload below looks
     * the binding up under that layout id and casts the result to this type.
     */
    public static DlgMiddleTextTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgMiddleTextTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlgMiddleTextTwoBinding)bind(component, view, R.layout.dlg_middle_text_two);
    }
}
