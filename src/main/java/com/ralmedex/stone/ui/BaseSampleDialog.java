package com.ralmedex.stone.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A BaseDialog that shows a plain layout; the subclass binds what it needs to getContentView().
 */
public abstract class BaseSampleDialog extends BaseDialog {
    private final int layoutId;
    private View contentView;

    public BaseSampleDialog(int layoutId) {
        this.layoutId = layoutId;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void initViews(@NonNull LayoutInflater inflater) {
        contentView = inflater.inflate(layoutId, null, false);
    }

    @Override
    protected View rootView() {
        return contentView;
    }
}
