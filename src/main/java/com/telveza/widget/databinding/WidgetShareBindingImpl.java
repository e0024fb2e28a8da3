/*
 * Fills the WidgetShareBinding fields from the inflated widget_share views and keeps a dirty flag
 * for the data binding framework. The constructor walks the root once through mapBindings into a
 * five-slot array and casts each slot into the parent's constructor. It then links the root to
 * this binding and requests a first rebind. With no variables and no observed fields, setVariable
 * refuses every id and executeBindings only clears the flag.
 */
package com.telveza.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.widget.BR;
import com.telveza.widget.R;

/**
 * No variables: the views only.
 */
public class WidgetShareBindingImpl extends WidgetShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_share_title, 1);
    sViewsWithIds.put(R.id.tv_share_text, 2);
    sViewsWithIds.put(R.id.stv_copy, 3);
    // Slots 1 to 4 are read back by index in the constructor, and slot 0 is the root layout.
    sViewsWithIds.put(R.id.stv_send, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WidgetShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WidgetShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects stvCopy, stvSend, tvShareText and tvShareTitle in that order, so the
    // slots go in as 3, 4, 2, 1. For example, tv_share_title, put at slot 1 above, becomes the
    // last argument.
    super(bindingComponent, root, 0
        , (com.coorchice.library.SuperTextView) bindings[3]
        , (com.coorchice.library.SuperTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The read and the clear happen under one lock, so an invalidateAll running alongside cannot
      // set the flag between them and have it wiped.
      mDirtyFlags = 0;
    }
  }
}
