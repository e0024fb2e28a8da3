/*
 * Binds the capture-setting dialog to its layout: it finds the fifteen views by id and, on each
 * rebind with a dialog set, puts a click listener on each of the five cards. Each listener passes
 * a fixed index to the dialog: montage 0 or 1, exposure 0, 1 or 2. setView records the dialog
 * under dirty flag 0x1 and requests the rebind. No observable is watched, so only a new dialog or
 * invalidateAll triggers one.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;

/**
 * Insta360 capture settings: where to stitch (cloud or camera) and the exposure (weak, normal, strong); a tap on a card picks it.
 */
public class DlgInstaCaptureSettingBindingImpl extends DlgInstaCaptureSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 follow the layout in groups of three (card, title, content). Slot 0 is the
    // root.
    sViewsWithIds.put(R.id.cv_montage_cloud, 1);
    sViewsWithIds.put(R.id.tv_montage_cloud_title, 2);
    sViewsWithIds.put(R.id.tv_montage_cloud_content, 3);
    sViewsWithIds.put(R.id.cv_montage_camera, 4);
    sViewsWithIds.put(R.id.tv_montage_camera_title, 5);
    sViewsWithIds.put(R.id.tv_montage_camera_content, 6);
    sViewsWithIds.put(R.id.cv_exposure_weak, 7);
    sViewsWithIds.put(R.id.tv_exposure_weak_title, 8);
    sViewsWithIds.put(R.id.tv_exposure_weak_content, 9);
    sViewsWithIds.put(R.id.cv_exposure_normal, 10);
    sViewsWithIds.put(R.id.tv_exposure_normal_title, 11);
    sViewsWithIds.put(R.id.tv_exposure_normal_content, 12);
    sViewsWithIds.put(R.id.cv_exposure_strong, 13);
    sViewsWithIds.put(R.id.tv_exposure_strong_title, 14);
    sViewsWithIds.put(R.id.tv_exposure_strong_content, 15);
  }

  public DlgInstaCaptureSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus fifteen views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DlgInstaCaptureSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is registered, only the view variable.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both flags, so the first rebind attaches the listeners.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view variable is accepted. Any other id returns false.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog view) {
    this.mView = view;
    synchronized(this) {
      // Flag 0x1 marks a new dialog. The next rebind re-attaches the listeners to it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered here, so no change arrives with an id below 0. This returns false and
    // requests no rebind.
    if (localFieldId < 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setView that arrives during the rebind
      // stays pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog view = mView;
    // Listeners are set on every rebind that has a dialog, whichever flags are dirty.
    if (view != null) {
      // The lambdas capture this local copy, so each listener calls the dialog bound at this
      // rebind even if mView changes later.
      final com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog v = view;
      // For example, a tap on the strong-exposure card calls changeExposureMode(2), and a tap on
      // the camera card calls changeMontageMode(1).
      this.cvMontageCloud.setOnClickListener(x -> v.changeMontageMode(0));
      this.cvMontageCamera.setOnClickListener(x -> v.changeMontageMode(1));
      this.cvExposureWeak.setOnClickListener(x -> v.changeExposureMode(0));
      this.cvExposureNormal.setOnClickListener(x -> v.changeExposureMode(1));
      this.cvExposureStrong.setOnClickListener(x -> v.changeExposureMode(2));
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
  //end
}
