/*
 * A dialog whose subclass assigns the typed binding and view model in initViews. afterViews runs
 * from onViewCreated, once onCreateView has returned the root.
 */
package com.ralmedex.stone.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * A BaseDialog with a typed binding and view model; afterViews runs once the views exist.
 */
public abstract class BaseDialogWithVM<VM extends ViewModel, B extends ViewDataBinding> extends BaseDialog {
    /**
     * This field hides BaseDialog.binding, which is why rootView is overridden to read this one.
     */
    public B binding;
    public VM viewModel;

    public void afterViews() {
    }

    @Override
    protected View rootView() {
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }
}
