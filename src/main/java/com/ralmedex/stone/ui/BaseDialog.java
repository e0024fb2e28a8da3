/*
 * A DialogFragment that takes its layout and window from the subclass. In onCreate, initBuilder's
 * builder replaces the default one. In onCreateView, initViews inflates and rootView supplies the
 * view. On every onStart, the builder's settings and keyDownListener are applied to the dialog's
 * window. If the subclass leaves binding unset, rootView returns null and the fragment has no
 * view.
 */
package com.ralmedex.stone.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose subclass inflates its binding in initViews and says in initBuilder where the
 * window sits (gravity, margins, full screen) and whether it can be cancelled.
 */
public abstract class BaseDialog extends DialogFragment {
    public ViewDataBinding binding;
    public DialogBuilder builder = DialogBuilder.newDialog();
    /**
     * It is applied in onStart, so a change made after the dialog has started takes effect only at
     * the next start.
     */
    public DialogInterface.OnKeyListener keyDownListener;

    public abstract void initViews(@NonNull LayoutInflater inflater);

    @Nullable
    public abstract DialogBuilder initBuilder();

    public boolean isShowing() {
        // Returns false before the dialog has been created and after it has gone.
        return getDialog() != null && getDialog().isShowing();
    }

    protected View rootView() {
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder b = initBuilder();
        // A null builder keeps the defaults: centred, no margins, cancelable, wrap-content height.
        if (b != null) builder = b;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews(inflater);
        return rootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the null check, so it holds even when there is no dialog yet.
        setCancelable(builder.cancelable);
        if (getDialog() == null) return;
        getDialog().setOnKeyListener(keyDownListener);
        Window window = getDialog().getWindow();
        if (window == null) return;
        // A transparent window background lets the layout's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Margins are decor padding in pixels; setMargin(40, 0, 40, 0) with full width leaves 40
        // px free at each side.
        window.getDecorView().setPadding(builder.left, builder.top, builder.right, builder.bottom);
        // Width always fills the screen; only the height depends on fullScreen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(builder.gravity);
    }

    public static class DialogBuilder {
        /**
         * Defaults: centred, zero margins, cancelable, wrap-content height.
         */
        int gravity = Gravity.CENTER;
        int left, top, right, bottom;
        boolean cancelable = true;
        boolean fullScreen = false;

        public static DialogBuilder newDialog() {
            return new DialogBuilder();
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setMargin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }
    }
}
