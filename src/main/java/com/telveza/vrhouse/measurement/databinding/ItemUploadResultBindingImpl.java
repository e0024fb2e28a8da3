/*
 * Binds one upload-result row: three text views show the view model's name, success and failure
 * observables, and a change to any of them rebinds the row. A single dirty bit (0x1) stands for
 * every change: invalidateAll, setViewModel and onFieldChange set it, and executeBindings clears
 * it before reading the view model again. Registration slots 0, 1 and 2 watch the three
 * observables, so a replaced observable is watched instead of the old one.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.feature.uploading.ItemUploadResultViewModel;

/**
 * A multi-upload result row: the name and the success / failure texts of its view model.
 */
public class ItemUploadResultBindingImpl extends ItemUploadResultBinding {

  public ItemUploadResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views, and slots 1 to 3 are the text views handed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemUploadResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    for (int i = 0; i < 4; i++) ((View) bindings[i]).setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((ItemUploadResultViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ItemUploadResultViewModel viewModel) {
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
      // The flag is cleared inside the lock, so a change that arrives during this pass sets it
      // again and asks for another pass.
      if (mDirtyFlags == 0) return;
      mDirtyFlags = 0;
    }
    ItemUploadResultViewModel viewModel = mViewModel;
    // With a null view model, neither the texts nor the registrations change.
    if (viewModel != null) {
      updateRegistration(0, viewModel.getName());
      updateRegistration(1, viewModel.getSuccess());
      updateRegistration(2, viewModel.getFailed());
      tvResultName.setText(viewModel.getName().get());
      tvResultSuccess.setText(viewModel.getSuccess().get());
      tvResultFailed.setText(viewModel.getFailed().get());
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
