/*
 * Concrete binding for the backup screen. On each rebind it copies the view model's progress,
 * failure message and success flag into the three text views, and it wires the success view's
 * click to the activity. Every setter and every observed field change sets the single dirty bit.
 * executeBindings clears that bit under the lock and then reads the current variables, so several
 * changes before a pass collapse into one update.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.backup.BackupActivity;
import com.telveza.vrhouse.measurement.feature.backup.BackupViewModel;

/**
 * Backup screen: progress, failure text and the done button (viewModel.succeeded, view.clickBackupSuccess).
 */
public class ActBackupBindingImpl extends ActBackupBinding {

  public ActBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for four tagged views. Slots 1 to 3 hold the progress, fail and
    // success views handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ActBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable fields tracked, matching registration ids 0, 1 and 2 in
    // executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings read, now that the views are held as fields.
    for (int i = 0; i < 4; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the 0x1 bit is ever used here, so invalidating and any single change mean the same
      // thing: rebind everything.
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
      setView((BackupActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((BackupViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setView(@Nullable BackupActivity view) {
    this.mView = view;
    invalidateAll();
  }

  public void setViewModel(@Nullable BackupViewModel viewModel) {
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
      // A second pass queued before this one ran finds the flag already 0 and returns at once.
      if (mDirtyFlags == 0) return;
      mDirtyFlags = 0;
    }
    // Copies the variables once so the whole pass uses one consistent activity and view model even
    // if a setter runs meanwhile.
    final BackupActivity view = mView;
    BackupViewModel viewModel = mViewModel;
    // With a null view model nothing is registered or written, so the text views keep whatever
    // they last showed.
    if (viewModel != null) {
      // Registration is redone on every pass, so that after the view model is replaced, ids 0 to 2
      // follow the new object's fields instead of the old ones.
      updateRegistration(0, viewModel.getProgress());
      updateRegistration(1, viewModel.getFailMsg());
      updateRegistration(2, viewModel.getSucceeded());
      // The progress value fills the format argument of the app_backup_progress string resource.
      tvBackupProgress.setText(getRoot().getContext().getString(R.string.app_backup_progress, viewModel.getProgress().get()));
      tvBackupFail.setText(viewModel.getFailMsg().get());
      // The success view is VISIBLE only while succeeded is true and otherwise GONE, taking no
      // layout space.
      tvBackupSuccess.setVisibility(viewModel.getSucceeded().get() ? View.VISIBLE : View.GONE);
    }
    if (view != null) {
      // getClickBackupSuccess is called inside the lambda, so the command is looked up when
      // clicked, not when bound; with no activity the previous listener stays.
      tvBackupSuccess.setOnClickListener(v -> view.getClickBackupSuccess().execute());
    }
  }

  /**
   * Starts with every bit set; this initializer runs right after super(), and the constructor's
   * invalidateAll then replaces the value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
