/*
 * Keeps the middle text of a progress dialog layout in step with the middleText observable of a
 * MiddleDialog. setView stores the dialog and sets one dirty bit, and a change of the observable
 * sets another bit through onFieldChange; each of these paths asks for a rebind. executeBindings
 * then takes and clears the bits, reads the current text, moves the listener to the current
 * observable, and writes both the text and the visibility of tvMiddle. Every method that touches
 * mDirtyFlags does so under the instance lock.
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
 * Dirty bits: 0x1 middleText, 0x2 the view variable, 0x4 invalidateAll.
 */
public class DlgMiddleProgressBindingImpl extends DlgMiddleProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the progress view's id to slot 2 of the bindings array so mapBindings puts it there;
    // slots 0 and 1, the root and tvMiddle, need no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kfp_loading, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x4
   * before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public DlgMiddleProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 is tvMiddle and 2 is the progress view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DlgMiddleProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked: slot 0, the middleText observable.
    super(bindingComponent, root, 1
        , (com.telveza.widget.KFProgress) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMiddle.setTag(null);
    // The view tags have just been cleared; setRootTag now ties this binding to root.
    setRootTag(root);
    // Schedules the first full bind. If setView has not been called by then, the text is null and
    // tvMiddle is set to GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORs, because 0x4 alone already matches every mask in executeBindings.
      mDirtyFlags = 0x4L;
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
    // Only the view variable is known here. Any other id returns false so the caller can see it
    // was ignored, and a value of the wrong type fails the cast.
    if (BR.view == variableId) {
      setView((com.telveza.widget.middle.MiddleDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.widget.middle.MiddleDialog View) {
    this.mView = View;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners of this binding that the view variable changed, then schedules
    // executeBindings.
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewMiddleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewMiddleText(androidx.databinding.ObservableField<java.lang.String> ViewMiddleText, int fieldId) {
    // Only a whole-value change, as ObservableField.set sends, marks the text dirty; other field
    // ids are ignored.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a change that arrives during this pass sets
      // bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewMiddleText = null;
    java.lang.String viewMiddleTextGet = null;
    int tvMiddleVisibility = 0;
    com.telveza.widget.middle.MiddleDialog view = mView;

    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x7L) != 0) {
        if (view != null) {
          // read view.middleText
          viewMiddleText = view.getMiddleText();
        }
        // Moves the listener to the current observable, or drops it when there is no view, so
        // later set calls reach slot 0 of onFieldChange.
        updateRegistration(0, viewMiddleText);
        // Example: null or "" gives length 0 and GONE; "Loading" gives length 7 and VISIBLE.
        if (viewMiddleText != null) {
          viewMiddleTextGet = viewMiddleText.get();
        }
        // hidden while empty
        tvMiddleVisibility = ((viewMiddleTextGet != null ? viewMiddleTextGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddle, viewMiddleTextGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.tvMiddle.setVisibility(tvMiddleVisibility);
    }
  }
}
