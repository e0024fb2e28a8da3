/*
 * Binds a MiddleDialog to the title, middle text and single button of the dlg_middle_text layout:
 * four observables (title, middle text, button text, button color) plus the button's click action.
 * Each observable change and each setView call sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads, re-registers and applies only the values whose masks match
 * the bits, so one changed field touches only its own view. A new view variable or invalidateAll
 * matches every mask, and those two are the only times the click action is read, because the
 * action has no observable of its own.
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
 * Dirty bits: 0x1 title, 0x2 middleText, 0x4 activeText, 0x8 activeColor, 0x10 the view variable, 0x20 invalidateAll.
 */
public class DlgMiddleTextBindingImpl extends DlgMiddleTextBinding {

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
   * Starts with every bit set; invalidateAll in the constructor replaces this with 0x20.
   */
  private long mDirtyFlags = -1L;

  public DlgMiddleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 tvTitle, 2 tvMiddle and 3 btnActive. sViewsWithIds is null
    // because no view is found by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DlgMiddleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, slots 0 to 3: title, middleText, activeText and activeColor. These slot
    // numbers must match both onFieldChange and the updateRegistration calls.
    super(bindingComponent, root, 4
        , (com.coorchice.library.SuperTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnActive.setTag(null);
    this.tvMiddle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. If setView has not been called by then, title and middle text
    // are hidden and the button gets a null text, color 0 and a null action.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 matches every mask in executeBindings, so every value and the action are applied.
      mDirtyFlags = 0x20L;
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
    // Only the view variable is accepted; other ids return false, and a value of the wrong type
    // fails the cast.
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
      // Bit 0x10 is in every mask, so a new dialog refreshes all four values and the click action.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration. Each slot maps to its own bit; for
    // example, slot 2 (activeText) maps to 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewMiddleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewActiveColor((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewTitle(androidx.databinding.ObservableField<java.lang.String> ViewTitle, int fieldId) {
    // Only BR._all, which ObservableField.set sends, counts as a change. The three handlers below
    // follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewMiddleText(androidx.databinding.ObservableField<java.lang.String> ViewMiddleText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewActiveText(androidx.databinding.ObservableField<java.lang.String> ViewActiveText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewActiveColor(androidx.databinding.ObservableInt ViewActiveColor, int fieldId) {
    // An ObservableInt change also arrives as BR._all when set is called.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so changes made during this pass wait for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewTitle = null;
    java.lang.String viewTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewMiddleText = null;
    java.lang.String viewMiddleTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewActiveText = null;
    java.lang.String viewActiveTextGet = null;
    androidx.databinding.ObservableInt viewActiveColor = null;
    int viewActiveColorGet = 0;
    com.ralmedex.stone.action.Command viewActiveAction = null;
    int tvTitleVisibility = 0;
    int tvMiddleVisibility = 0;
    com.telveza.widget.middle.MiddleDialog view = mView;

    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x31 is title (0x1), view (0x10) and invalidateAll (0x20). Example: setting the title
      // gives flags 0x1, which matches here but not 0x32, 0x34, 0x38 or 0x30, so only tvTitle is
      // rewritten.
      if ((dirtyFlags & 0x31L) != 0) {
        if (view != null) {
          // read view.title
          viewTitle = view.getTitle();
        }
        // Moves the listener to the current title observable, or drops it when there is no view.
        updateRegistration(0, viewTitle);
        if (viewTitle != null) {
          viewTitleGet = viewTitle.get();
        }
        // hidden while empty
        tvTitleVisibility = ((viewTitleGet != null ? viewTitleGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (view != null) {
          // read view.middleText
          viewMiddleText = view.getMiddleText();
        }
        updateRegistration(1, viewMiddleText);
        if (viewMiddleText != null) {
          viewMiddleTextGet = viewMiddleText.get();
        }
        // hidden while empty
        tvMiddleVisibility = ((viewMiddleTextGet != null ? viewMiddleTextGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (view != null) {
          // read view.activeText
          viewActiveText = view.getActiveText();
        }
        updateRegistration(2, viewActiveText);
        if (viewActiveText != null) {
          viewActiveTextGet = viewActiveText.get();
        }
      }
      // When there is no view or no observable, the color stays 0 and 0 is passed to
      // stvSolidColor.
      if ((dirtyFlags & 0x38L) != 0) {
        if (view != null) {
          // read view.activeColor
          viewActiveColor = view.getActiveColor();
        }
        updateRegistration(3, viewActiveColor);
        if (viewActiveColor != null) {
          viewActiveColorGet = viewActiveColor.get();
        }
      }
      // No observable bit covers the action. A Command replaced on the same dialog is picked up
      // only by setView or invalidateAll.
      if ((dirtyFlags & 0x30L) != 0) {
        if (view != null) {
          viewActiveAction = view.getActiveAction();
        }
      }
    }
    // The write masks mirror the read masks, so a value is written only in a pass that also read
    // it. Example: flags 0x4 write only the button text.
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewTitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.tvTitle.setVisibility(tvTitleVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // tvMiddle goes through showText with a null third argument, not through the setText adapter
      // used for the title.
      com.telveza.widget.BindingViewKt.showText(this.tvMiddle, viewMiddleTextGet, null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.tvMiddle.setVisibility(tvMiddleVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActive, viewActiveTextGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.btnActive, viewActiveColorGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // When there is no view, a null action is passed on.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.btnActive, viewActiveAction);
    }
  }
}
