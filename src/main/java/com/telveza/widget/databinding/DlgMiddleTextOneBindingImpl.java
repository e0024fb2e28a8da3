/*
 * Binds a MiddleDialogForYWVR to the middle text and single button of the dlg_middle_text_one
 * layout: three observables (middle text, button text, button color) plus the button's click
 * action. Observable changes and setView each set a dirty bit and request a rebind, and
 * executeBindings applies only what the bits select. Unlike the title-bearing layouts, this
 * binding sets no visibility: tvMiddle only receives its text through showText.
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
 * Dirty bits: 0x1 middleText, 0x2 activeText, 0x4 activeColor, 0x8 the view variable, 0x10 invalidateAll.
 */
public class DlgMiddleTextOneBindingImpl extends DlgMiddleTextOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;

  public DlgMiddleTextOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 tvMiddle and 2 btnActive.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DlgMiddleTextOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: slot 0 middleText, slot 1 activeText, slot 2 activeColor. These numbers
    // must match onFieldChange and updateRegistration.
    super(bindingComponent, root, 3
        , (com.coorchice.library.SuperTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnActive.setTag(null);
    this.tvMiddle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask below, so all values and the action are applied.
      mDirtyFlags = 0x10L;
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
    // Any other variable id is reported as not set by returning false.
    if (BR.view == variableId) {
      setView((com.telveza.widget.middle.MiddleDialogForYWVR) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.widget.middle.MiddleDialogForYWVR View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x8 is in every mask, so a new dialog refreshes everything, including the action.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot to bit: 0 maps to 0x1, 1 to 0x2, 2 to 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeViewMiddleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewActiveColor((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewMiddleText(androidx.databinding.ObservableField<java.lang.String> ViewMiddleText, int fieldId) {
    // Only BR._all, the id ObservableField.set and ObservableInt.set send, marks a change; this
    // holds for all three handlers.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewActiveText(androidx.databinding.ObservableField<java.lang.String> ViewActiveText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewActiveColor(androidx.databinding.ObservableInt ViewActiveColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so updates made during this pass are kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewMiddleText = null;
    java.lang.String viewMiddleTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewActiveText = null;
    java.lang.String viewActiveTextGet = null;
    androidx.databinding.ObservableInt viewActiveColor = null;
    int viewActiveColorGet = 0;
    com.ralmedex.stone.action.Command viewActiveAction = null;
    com.telveza.widget.middle.MiddleDialogForYWVR view = mView;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is middleText (0x1), view (0x8) and invalidateAll (0x10). Example: setting the button
      // color gives 0x4, which fails this test and passes only 0x1c, so only stvSolidColor runs.
      if ((dirtyFlags & 0x19L) != 0) {
        if (view != null) {
          // read view.middleText
          viewMiddleText = view.getMiddleText();
        }
        // Moves the listener to the current observable, or drops it when there is no view.
        updateRegistration(0, viewMiddleText);
        if (viewMiddleText != null) {
          viewMiddleTextGet = viewMiddleText.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (view != null) {
          // read view.activeText
          viewActiveText = view.getActiveText();
        }
        updateRegistration(1, viewActiveText);
        if (viewActiveText != null) {
          viewActiveTextGet = viewActiveText.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (view != null) {
          // read view.activeColor
          viewActiveColor = view.getActiveColor();
        }
        // If there is no observable, 0 is passed on as the color.
        updateRegistration(2, viewActiveColor);
        if (viewActiveColor != null) {
          viewActiveColorGet = viewActiveColor.get();
        }
      }
      // The action has no observable bit, so it is re-read only after setView or invalidateAll.
      if ((dirtyFlags & 0x18L) != 0) {
        if (view != null) {
          viewActiveAction = view.getActiveAction();
        }
      }
    }
    // Each write uses the same mask as the read that produced its value.
    if ((dirtyFlags & 0x19L) != 0) {
      com.telveza.widget.BindingViewKt.showText(this.tvMiddle, viewMiddleTextGet, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActive, viewActiveTextGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.btnActive, viewActiveColorGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // When there is no view, null is passed on as the click action.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.btnActive, viewActiveAction);
    }
  }
}
