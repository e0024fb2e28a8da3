/*
 * Fills the three view fields from tagged views and drives everything from a single dirty bit,
 * 0x1. setView sets that bit and requests a rebind. The framework later calls executeBindings,
 * which reads and clears the flags under the lock and then attaches the activity's retake and
 * confirm commands to the two buttons. No observable fields are registered, so only invalidateAll,
 * setView or a BR._all field notification marks the binding dirty.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;
import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel;

public class LayoutJiamaiViewBindingImpl extends LayoutJiamaiViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the untagged root, and the three ids take slots 1 to 3. mapBindings is therefore
    // asked for 4 slots.
    sViewsWithIds.put(R.id.capture_check_vr, 1);
    sViewsWithIds.put(R.id.dialog_check_no, 2);
    sViewsWithIds.put(R.id.dialog_check_yes, 3);
  }

  public LayoutJiamaiViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutJiamaiViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here reserves no observable registration slots, so no localFieldId is ever
    // registered.
    super(bindingComponent, root, 0
        , (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[1]
        , (com.coorchice.library.SuperTextView) bindings[2]
        , (com.coorchice.library.SuperTextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root so that a later bind call on the same view finds this binding.
    setRootTag(root);
    // Replaces the all-ones initial value with 0x1 and schedules the first binding pass.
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
      setView((JiaMaiCaptureActivity) variable);
    } else if (BR.vm == variableId) {
      setVm((JiaMaiCaptureViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setView(@Nullable JiaMaiCaptureActivity view) {
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setVm(@Nullable JiaMaiCaptureViewModel vm) {
    this.mVm = vm;
    notifyPropertyChanged(BR.vm);
  }

  /** Any registered observable of the view changed: bind again. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object notification marks the binding dirty. Any other field id returns false,
    // and no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets bits again after the clear and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JiaMaiCaptureActivity view = mView;
    if (dirtyFlags != 0) {
      // With no view set, null is passed as the command for both buttons.
      BindingViewKt.onClick(this.dialogCheckNo, view != null ? view.getClickReCamera() : null);
      BindingViewKt.onClick(this.dialogCheckYes, view != null ? view.getClickConfirmUse() : null);
    }
  }

  /**
   * The all-ones start keeps hasPendingBindings true until the constructor's invalidateAll narrows
   * it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
