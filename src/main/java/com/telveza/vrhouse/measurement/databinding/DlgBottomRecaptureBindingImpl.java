/*
 * Concrete binding that wires the three dialog text views to the click commands of the bound
 * dialog. The views are looked up by id into a four-slot array, with slot 0 holding the root.
 * setView marks flag 0x1 and requests a rebind, and executeBindings later hands the dialog's top,
 * bottom and cancel commands to BindingViewKt.onClick. Nothing observable is registered, so new
 * commands only take effect after another setView or invalidateAll.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.R;

/**
 * Continue a patch: recapture rooms or exterior photos.
 */
public class DlgBottomRecaptureBindingImpl extends DlgBottomRecaptureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slots 1 to 3 are the constructor's text
    // view arguments, in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_recapture_normal, 1);
    sViewsWithIds.put(R.id.tv_recapture_exterior, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }

  public DlgBottomRecaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 plus the three id-mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DlgBottomRecaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because the layout observes no observable values, so there is nothing for
    // onFieldChange to track.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x2 bit (the null flag). That bit still falls inside the 0x3 mask, so the
      // first executeBindings applies the click handlers even before a dialog is set.
      mDirtyFlags = 0x2L;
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
    // Only the view variable is accepted. Any other id returns false, so the caller knows it was
    // not handled.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog view) {
    this.mView = view;
    synchronized(this) {
      // Flag 0x1 marks the dialog changed, and the OR keeps any pending 0x2 bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setView arriving during the bindings
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.measurement.feature.home.BottomRecaptureDialog view = mView;
    if ((dirtyFlags & 0x3L) != 0) {
      // With no dialog each adapter gets null. For example, setView(null) sets 0x1 and all three
      // views receive null commands.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvRecaptureNormal, view != null ? view.getTopCommand() : null);
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvRecaptureExterior, view != null ? view.getBottomCommand() : null);
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvCancel, view != null ? view.getCancelCommand() : null);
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
