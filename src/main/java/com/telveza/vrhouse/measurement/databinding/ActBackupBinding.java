/*
 * Abstract data-binding base for the backup screen. It holds the layout's three text views and the
 * activity and view model bound to them. A subclass implements the two setters, which store those
 * variables and schedule a rebind.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.backup.BackupActivity;
import com.telveza.vrhouse.measurement.feature.backup.BackupViewModel;

public abstract class ActBackupBinding extends ViewDataBinding {
  public final android.widget.TextView tvBackupProgress;
  public final android.widget.TextView tvBackupFail;
  public final android.widget.TextView tvBackupSuccess;

  @Bindable
  protected BackupActivity mView;

  @Bindable
  protected BackupViewModel mViewModel;

  /**
   * The subclass passes views already found in the inflated tree, so each final field is set once
   * here and never reassigned.
   */
  protected ActBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBackupProgress, android.widget.TextView tvBackupFail,
      android.widget.TextView tvBackupSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackupProgress = tvBackupProgress;
    this.tvBackupFail = tvBackupFail;
    this.tvBackupSuccess = tvBackupSuccess;
  }

  /**
   * Left abstract so the subclass can combine storing the activity with its own dirty-flag and
   * rebind handling.
   */
  public abstract void setView(@Nullable BackupActivity view);

  public abstract void setViewModel(@Nullable BackupViewModel viewModel);

  @Nullable
  public BackupActivity getView() {
    return mView;
  }

  @Nullable
  public BackupViewModel getViewModel() {
    return mViewModel;
  }
}
