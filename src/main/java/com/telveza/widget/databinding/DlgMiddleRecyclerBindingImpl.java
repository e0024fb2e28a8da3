/*
 * Concrete binding for dlg_middle_recycler that keeps the views in step with a MiddleDialog. The
 * mDirtyFlags bits record what changed: bits 0 to 2 for three observable fields, bit 3 for a new
 * view variable and bit 4 for invalidateAll. setView and onFieldChange set bits and ask for a
 * rebind. executeBindings takes and clears the bits, re-reads only the affected properties, moves
 * observer registrations and updates tvCancel and the two reminder texts.
 */
package com.telveza.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.widget.BR;
import com.telveza.widget.R;

public class DlgMiddleRecyclerBindingImpl extends DlgMiddleRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no expressions get slots 4 to 6. Slots 0 to 3 are the root and the
    // three views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.rv_remind, 5);
    sViewsWithIds.put(R.id.line, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DlgMiddleRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the number of binding slots, indices 0 to 6, read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DlgMiddleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the local field count, one per observable handled in onFieldChange.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags used to locate bound views are cleared once mapped; setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    this.tvRemind1.setTag(null);
    this.tvRemind2.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings runs every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only bit 4; every mask in executeBindings contains 0x10, so all branches run on
        // the next pass.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The initial all-ones value also counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.view is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.view == variableId) {
      setView((com.telveza.widget.middle.MiddleDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.telveza.widget.middle.MiddleDialog View) {
    this.mView = View;
    synchronized(this) {
      // Bit 3 is in every branch mask below, so a new view re-reads all properties and
      // re-registers all observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the first argument of updateRegistration: 0 is showTip1, 1 is
    // activeText and 2 is showTip2.
    switch (localFieldId) {
      case 0 :
        return onChangeViewShowTip1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewShowTip2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewShowTip1(androidx.databinding.ObservableField<java.lang.Boolean> ViewShowTip1, int fieldId) {
    // Only a whole-object change (BR._all) sets the flag; any other field id is ignored and
    // returns false.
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
  private boolean onChangeViewShowTip2(androidx.databinding.ObservableField<java.lang.Boolean> ViewShowTip2, int fieldId) {
    // Bit 2 (0x4) feeds the 0x1c branch, which re-reads showTip2 and updates tvRemind2.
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
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewShowTip1Get = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewShowTip2 = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewShowTip1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewActiveText = null;
    java.lang.Boolean viewShowTip2Get = false;
    java.lang.String viewActiveTextGet = null;
    com.telveza.widget.middle.MiddleDialog view = mView;
    com.ralmedex.stone.action.Command viewActiveAction = null;

    // 0x1f covers all five flags.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is bits 0, 3 and 4. It runs when showTip1 changed, when the view was replaced, or
      // after invalidateAll.
      if ((dirtyFlags & 0x19L) != 0) {

          if (view != null) {
            // read View.showTip1
            viewShowTip1 = view.getShowTip1();
          }
          // Called even when the field is null, which drops any listener earlier registered in
          // slot 0.
          updateRegistration(0, viewShowTip1);


          if (viewShowTip1 != null) {
            // read View.showTip1.get()
            viewShowTip1Get = viewShowTip1.get();
          }
      }
      // 0x1a is bits 1, 3 and 4: activeText changed, a new view, or a full invalidate.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (view != null) {
            // read View.activeText
            viewActiveText = view.getActiveText();
          }
          updateRegistration(1, viewActiveText);


          if (viewActiveText != null) {
            // read View.activeText.get()
            viewActiveTextGet = viewActiveText.get();
          }
      }
      // 0x1c is bits 2, 3 and 4: showTip2 changed, a new view, or a full invalidate.
      if ((dirtyFlags & 0x1cL) != 0) {

          if (view != null) {
            // read View.showTip2
            viewShowTip2 = view.getShowTip2();
          }
          updateRegistration(2, viewShowTip2);


          if (viewShowTip2 != null) {
            // read View.showTip2.get()
            viewShowTip2Get = viewShowTip2.get();
          }
      }
      // 0x18 is bits 3 and 4 only. activeAction is not observed, so it is re-read only for a new
      // view or a full invalidate.
      if ((dirtyFlags & 0x18L) != 0) {



          if (view != null) {
            // read View.activeAction
            viewActiveAction = view.getActiveAction();
          }
      }
    }
    // A null view or field leaves viewActiveTextGet null, and that null is passed to setText.
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewActiveTextGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvCancel, viewActiveAction);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // safeUnbox turns a null Boolean into false; a view whose showTip1 holds null passes false.
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvRemind1, ViewDataBinding.safeUnbox(viewShowTip1Get));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvRemind2, ViewDataBinding.safeUnbox(viewShowTip2Get));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): View.showTip1
      flag 1 (0x2L): View.activeText
      flag 2 (0x4L): View.showTip2
      flag 3 (0x8L): view
      flag 4 (0x10L): null
    flag mapping end*/
}
