/*
 * Connects the add-requirement dialog to its layout and keeps the text field in step with the
 * dialog's requirementContent observable in both directions. setView stores the dialog and
 * requests a rebind. executeBindings then registers the observable, copies its text into the field
 * when the two differ, and, when the dialog is new, attaches the watcher that writes typing back.
 * Dirty flags, guarded by synchronized(this), record what changed between rebinds.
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
 * Adding a capture requirement: its type (tap to choose), the text (two-way into view.requirementContent) and the add button.
 */
public class DlgAddRequirementsBindingImpl extends DlgAddRequirementsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array. Slot 0 is the root, so the four views take
    // slots 1 to 4, matching the casts in the constructor.
    sViewsWithIds.put(R.id.tv_type, 1);
    sViewsWithIds.put(R.id.iv_pull_down, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.stv_add_btn, 4);
  }

  public DlgAddRequirementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DlgAddRequirementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the requirementContent observable, registered as field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.coorchice.library.SuperTextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 sets all three flags, so the first rebind after construction runs every step.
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
    // Any id other than view returns false, which tells the caller that this layout has no such
    // variable.
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog view) {
    this.mView = view;
    synchronized(this) {
      // Flag 0x2 marks the dialog as changed. executeBindings uses it to re-attach the text
      // watcher.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 (requirementContent) is registered. A change to it sets flag 0x1, and returning
    // true makes the base class request a rebind.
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
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the rebind
      // stays set for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog view = mView;

    if (view != null) {
      updateRegistration(0, view.getRequirementContent());
      java.lang.String content = view.getRequirementContent().get();
      // The comparison keeps the field from being rewritten with text it already shows, as happens
      // after each keystroke flows back through the watcher. A null content compares as empty.
      if (!java.util.Objects.equals(this.etContent.getText().toString(), content == null ? "" : content)) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, content);
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Only the after-change callback is given. The nulls leave the before-change and on-change
      // callbacks unset.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
    }

  }

  /**
   * Copies the field's text into the current dialog's observable. When no dialog is set, typing is
   * not stored.
   */
  private final androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = () -> {
    com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog v = mView;
    if (v != null) {
      v.getRequirementContent().set(etContent.getText().toString());
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): observed field 0
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
  //end
}
