/*
 * Declares the public view fields and the fragment variable for the delete-account layout, and
 * offers static inflate and bind methods that create or attach a binding for
 * R.layout.frg_delete_account. Each of these methods ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, and the concrete subclass created there fills the fields through the
 * protected constructor.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment;

public abstract class FrgDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final CardView cvDelete;

    @NonNull
    public final TextView decoEditTitle;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivReadRemind2;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDelete2;

    @NonNull
    public final TextView tvDeleteRemind;

    @NonNull
    public final TextView tvDeleteRemind2;

    @NonNull
    public final View viewLine1;

    /**
     * Fragment held for the subclass's click callbacks; subclasses assign it in setView.
     */
    @Bindable
    protected DeleteAccountFragment mView;

    /**
     * The ten views arrive already looked up, in this fixed order, and _localFieldCount tells the
     * base class how many observable slots to reserve.
     */
    protected FrgDeleteAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clBar, CardView cvDelete, TextView decoEditTitle,
        ImageView ivDelete, ImageView ivReadRemind2, TextView tvDelete, TextView tvDelete2,
        TextView tvDeleteRemind, TextView tvDeleteRemind2, View viewLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBar = clBar;
        this.cvDelete = cvDelete;
        this.decoEditTitle = decoEditTitle;
        this.ivDelete = ivDelete;
        this.ivReadRemind2 = ivReadRemind2;
        this.tvDelete = tvDelete;
        this.tvDelete2 = tvDelete2;
        this.tvDeleteRemind = tvDeleteRemind;
        this.tvDeleteRemind2 = tvDeleteRemind2;
        this.viewLine1 = viewLine1;
    }

    public abstract void setView(@Nullable DeleteAccountFragment View);

    /**
     * Returns whatever setView last stored, or null before the first call.
     */
    public DeleteAccountFragment getView() {
        return mView;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is
     * added to root or only given layout parameters from it.
     */
    @NonNull
    public static FrgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FrgDeleteAccountBinding)ViewDataBinding.inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_delete_account, root, attachToRoot, component);
    }
    /**
     * With no parent the tree is never attached, and the root's layout parameters have no parent
     * to be resolved against.
     */
    @NonNull
    public static FrgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FrgDeleteAccountBinding)ViewDataBinding.inflateInternal(inflater, com.telveza.vrhouse.measurement.R.layout.frg_delete_account, null, false, component);
    }
    /**
     * view must be the root of an already inflated frg_delete_account layout, because the cast
     * assumes the binding created for that layout id.
     */
    public static FrgDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrgDeleteAccountBinding)bind(component, view, com.telveza.vrhouse.measurement.R.layout.frg_delete_account);
    }

}
