/*
 * Concrete dlg_bottom binding. It maps the inflated views, records in mDirtyFlags which of
 * BottomDialog's values changed, and on each rebind writes only the affected values to the title
 * and the active row. A change to title, activeText or activeStartDrawable arrives through
 * onFieldChange, which sets its bit and asks for a rebind. setView sets the view bit, which
 * rebinds everything that depends on the dialog.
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
 * Dirty bits: 0x1 title, 0x2 activeText, 0x4 activeStartDrawable, 0x8 the view variable, 0x10 invalidateAll.
 */
public class DlgBottomBindingImpl extends DlgBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // fl_container is the only view taken by id, at index 3 of the four-element bindings array.
    sViewsWithIds.put(R.id.fl_container, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DlgBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DlgBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of tracked observables, in registration slots 0 to 2 for title, activeText
    // and activeStartDrawable.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[3]
        , (com.coorchice.library.SuperTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stvActive.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The view variable is the only one this layout knows; any other id returns false so the
    // caller can tell it was ignored.
    if (BR.view == variableId) {
      setView((com.telveza.widget.bottom.BottomDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.widget.bottom.BottomDialog View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x8 is part of every mask tested in executeBindings, so all values are read again from
      // the new dialog.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for title, 1 for activeText, 2 for
    // activeStartDrawable.
    switch (localFieldId) {
      case 0 :
        return onChangeViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewActiveStartDrawable((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewTitle(androidx.databinding.ObservableField<java.lang.String> ViewTitle, int fieldId) {
    // Only a whole-object change (BR._all), which set() on the observable raises, marks the title
    // dirty; any other field id returns false.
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

  private boolean onChangeViewActiveStartDrawable(androidx.databinding.ObservableInt ViewActiveStartDrawable, int fieldId) {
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
      // Takes and clears the flags under the lock, so a change that arrives while the views are
      // written is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewTitle = null;
    java.lang.String viewTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewActiveText = null;
    java.lang.String viewActiveTextGet = null;
    androidx.databinding.ObservableInt viewActiveStartDrawable = null;
    int viewActiveStartDrawableGet = 0;
    com.ralmedex.stone.action.Command viewActiveAction = null;
    int tvTitleVisibility = 0;
    int stvActiveVisibility = 0;
    com.telveza.widget.bottom.BottomDialog view = mView;

    // 0x1f is the union of all five bits; nothing is read unless some bit is set.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: flags 0x1 (title set to "Rooms") pass 0x19, so the title is read and its length
      // of 5 makes tvTitle VISIBLE; 0x1e and 0x18 do not match, so the active row is left alone.
      if ((dirtyFlags & 0x19L) != 0) {
        if (view != null) {
          // read view.title
          viewTitle = view.getTitle();
        }
        // Registering slot 0 with the current field, or with null when there is no dialog, moves
        // the listener to that field, so later set() calls on it reach onChangeViewTitle.
        updateRegistration(0, viewTitle);
        if (viewTitle != null) {
          viewTitleGet = viewTitle.get();
        }
        // hidden while empty
        tvTitleVisibility = ((viewTitleGet != null ? viewTitleGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x1eL) != 0) {
        if (view != null) {
          // read view.activeText
          viewActiveText = view.getActiveText();
        }
        updateRegistration(1, viewActiveText);
        if (viewActiveText != null) {
          viewActiveTextGet = viewActiveText.get();
        }
        // hidden while empty
        stvActiveVisibility = ((viewActiveTextGet != null ? viewActiveTextGet.length() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // Read under the same mask as activeText because showText takes both values together; with a
      // null dialog it stays 0.
      if ((dirtyFlags & 0x1eL) != 0) {
        if (view != null) {
          // read view.activeStartDrawable
          viewActiveStartDrawable = view.getActiveStartDrawable();
        }
        updateRegistration(2, viewActiveStartDrawable);
        if (viewActiveStartDrawable != null) {
          viewActiveStartDrawableGet = viewActiveStartDrawable.get();
        }
      }
      // The click command is read again only for a new dialog (0x8) or a full invalidate (0x10).
      if ((dirtyFlags & 0x18L) != 0) {
        if (view != null) {
          viewActiveAction = view.getActiveAction();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewTitleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.tvTitle.setVisibility(tvTitleVisibility);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      com.telveza.widget.BindingViewKt.showText(this.stvActive, viewActiveTextGet, viewActiveStartDrawableGet);
    }
    // Example: flags 0x4 alone (drawable changed) pass 0x1e for showText but not 0x1a, so the
    // row's visibility stays as it was.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.stvActive.setVisibility(stvActiveVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Attaches the click command to stvActive again only when the dialog changed or everything
      // was invalidated.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.stvActive, viewActiveAction);
    }
  }
}
