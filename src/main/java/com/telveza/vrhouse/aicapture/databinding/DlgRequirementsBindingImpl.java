/*
 * Links the requirements dialog layout to a RequirementsDialog held as the view variable. Setting
 * the dialog, or a change in its observed show-empty field, sets bits in mDirtyFlags and schedules
 * a rebind. executeBindings then shows or hides the empty note and points the add button at the
 * dialog. The single observable slot, slot 0, carries that field.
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
 * The capture requirements: the list, a note when it is empty, and the add button.
 */
public class DlgRequirementsBindingImpl extends DlgRequirementsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_requirement, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
    sViewsWithIds.put(R.id.stv_add, 3);
  }

  public DlgRequirementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: slot 0 is the root, and the ids in sViewsWithIds place
    // the list, the note and the add button at 1 to 3, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DlgRequirementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.coorchice.library.SuperTextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 sets all three bits (the observed field, the view and the spare bit), so the next pass
      // counts everything as changed.
      mDirtyFlags = 0x7L;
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
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.aicapture.widget.RequirementsDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.aicapture.widget.RequirementsDialog view) {
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered; a whole-object change on it (fieldId BR._all) sets bit 0x1, which
    // is 1L << 0, and returns true so a rebind follows.
    if (localFieldId < 1 && fieldId == BR._all) {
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
    // Flags are read and cleared under the lock, so a change that arrives during this pass sets
    // new bits and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.widget.RequirementsDialog view = mView;

    if (view != null) {
      // Registering on every pass keeps slot 0 watching the current dialog's field, so a set on it
      // reaches onFieldChange.
      updateRegistration(0, view.getShowEmpty());
      // Boolean.TRUE.equals treats a null field value as false, which hides the note.
      this.tvEmpty.setVisibility(Boolean.TRUE.equals(view.getShowEmpty().get()) ? android.view.View.VISIBLE : android.view.View.GONE);
      final com.telveza.vrhouse.aicapture.widget.RequirementsDialog v = view;
      // The lambda captures this pass's dialog, so a click reaches that dialog until a later pass
      // rewires the button.
      this.stvAdd.setOnClickListener(x -> v.openAddComments());
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): observed field 0
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
  //end
}
