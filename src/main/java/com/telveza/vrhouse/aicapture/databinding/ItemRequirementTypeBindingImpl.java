/*
 * Implements the type-item binding for a layout with no variables and no observed fields, so it
 * only finds views and tracks a dirty flag. The public constructor maps the tree, and the private
 * one stores the root ConstraintLayout and tvType, tags the root and marks itself dirty. The
 * rebind that follows calls executeBindings, which just resets the flag.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.R;

public class ItemRequirementTypeBindingImpl extends ItemRequirementTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Sends tv_type to slot 1 of the bindings array, since slot 0 always holds the root.
    sViewsWithIds.put(R.id.tv_type, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemRequirementTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers the root at index 0 and tvType at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRequirementTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The mapping step is done with the root's tag, so it is cleared; setRootTag then attaches
    // this binding to the root view for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is meaningful in this layout; setting it replaces the all-ones initial value,
        // and hasPendingBindings reports true while it is nonzero.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id as handled without keeping the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, nothing here can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag completes the pass, since no view takes bound data.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
