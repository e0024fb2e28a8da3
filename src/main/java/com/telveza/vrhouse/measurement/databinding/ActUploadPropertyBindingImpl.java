/*
 * Binds the upload screen to both the UploadingViewModel and the UploadingActivity. Either setter
 * stores its variable and invalidates everything. executeBindings registers four observables
 * (progress, failure message, remind status, success flag), writes their current values to the
 * views and wires click listeners to the activity's actions. A single dirty bit stands for all
 * changes, so any registered change rebinds the whole screen.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity;
import com.telveza.vrhouse.measurement.feature.uploading.UploadingViewModel;

/**
 * Upload screen: progress, failure text, the done button (view.showSuccessView) and the reminder
 * panel (viewModel.remindStatus) with its two buttons (view.activeAction / view.inactiveAction).
 */
public class ActUploadPropertyBindingImpl extends ActUploadPropertyBinding {

  public ActUploadPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven bound views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private ActUploadPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, for the registrations in slots 0 to 3.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < 8; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.view == variableId) {
      setView((UploadingActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((UploadingViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setView(@Nullable UploadingActivity view) {
    this.mView = view;
    invalidateAll();
  }

  public void setViewModel(@Nullable UploadingViewModel viewModel) {
    this.mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Checked and cleared under the lock, so a change during the bind sets the bit again for the
      // next pass.
      if (mDirtyFlags == 0) return;
      mDirtyFlags = 0;
    }
    final UploadingActivity view = mView;
    UploadingViewModel viewModel = mViewModel;
    // Without a view model the texts and the reminder keep their previous state.
    if (viewModel != null) {
      updateRegistration(0, viewModel.getProgress());
      updateRegistration(1, viewModel.getFailMsg());
      updateRegistration(2, viewModel.getRemindStatus());
      // The progress value fills the format argument of string app_upload_progress.
      tvUploadProgress.setText(getRoot().getContext().getString(R.string.app_upload_progress, viewModel.getProgress().get()));
      tvUploadFail.setText(viewModel.getFailMsg().get());
      int remind = viewModel.getRemindStatus().get();
      llUploadRemind.setVisibility(remind == 0 ? View.GONE : View.VISIBLE);
      // Remind 1 picks the Wi-Fi text and any other nonzero value picks the back text; for
      // example, 2 shows the panel with app_upload_remind_back.
      tvUploadRemind.setText(remind == 1 ? R.string.app_upload_remind_wifi : R.string.app_upload_remind_back);
    }
    if (view != null) {
      updateRegistration(3, view.getShowSuccessView());
      tvUploadSuccess.setVisibility(view.getShowSuccessView().get() ? View.VISIBLE : View.GONE);
      // Each lambda calls the activity getter at click time, so it runs the action current then,
      // not the one present at bind time.
      tvUploadSuccess.setOnClickListener(v -> view.getClickUploadSuccess().execute());
      tvUploadRemindActive.setOnClickListener(v -> view.getActiveAction().execute());
      tvUploadRemindInactive.setOnClickListener(v -> view.getInactiveAction().execute());
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
