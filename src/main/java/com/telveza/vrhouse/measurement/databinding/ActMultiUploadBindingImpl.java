/*
 * Binds the multi-upload layout to a MultiUploadActivity. setView stores the activity and marks
 * everything dirty. executeBindings then shows or hides the success text from the activity's
 * observable flag, registered in slot 0, and wires the back and success clicks. One dirty bit
 * stands for every change, so each pass rebinds all three items.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.feature.uploading.MultiUploadActivity;
import com.telveza.vrhouse.measurement.feature.uploading.MultiUploadViewModel;

/**
 * Multi-upload screen: back (view.backAction), the result rows, and the done button
 * (view.showSuccessView, view.clickUploadSuccess).
 */
public class ActMultiUploadBindingImpl extends ActMultiUploadBinding {

  public ActMultiUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and the three bound views at 1 to 3; no include map or id
    // map is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ActMultiUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tags that mapBindings relied on, the root's included.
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
    if (BR.view == variableId) {
      setView((MultiUploadActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MultiUploadViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setView(@Nullable MultiUploadActivity view) {
    this.mView = view;
    invalidateAll();
  }

  public void setViewModel(@Nullable MultiUploadViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // Any callback from the registered flag sets the single bit, whatever the field id.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Testing and clearing under the lock means a change arriving mid-bind sets the bit again
      // for the next pass.
      if (mDirtyFlags == 0) return;
      mDirtyFlags = 0;
    }
    final MultiUploadActivity view = mView;
    if (view != null) {
      updateRegistration(0, view.getShowSuccessView());
      tvMultiUploadSuccess.setVisibility(view.getShowSuccessView().get() ? View.VISIBLE : View.GONE);
      // The lambdas call the activity's getters at click time, so they run whatever action it
      // returns then.
      tvMultiUploadSuccess.setOnClickListener(v -> view.getClickUploadSuccess().execute());
      tvMultiUploadBack.setOnClickListener(v -> view.getBackAction().execute());
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
