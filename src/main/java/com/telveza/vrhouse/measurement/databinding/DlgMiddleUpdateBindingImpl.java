/*
 * Concrete binding that fills the update dialog from five observable fields of the bound dialog:
 * version text, notes text, button text, button color, and a must-update flag that drives the
 * inactive button. executeBindings registers each observable under local field ids 0 to 4. A
 * change to any of them therefore reaches onFieldChange, sets its bit and schedules another pass.
 * The click actions are rebound only when the dialog flag or the initial flag is dirty.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.feature.dialog.update.UpdateDialog;

/**
 * The update offer: version, notes, "install" (its text follows the download) and "cancel" (hidden
 * when the update is a must).
 */
public class DlgMiddleUpdateBindingImpl extends DlgMiddleUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public DlgMiddleUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four text views, all found through their layout tags since no
    // id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DlgMiddleUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields, one per observable registered in executeBindings. Their ids 0 to 4 double
    // as dirty bits 0x1 to 0x10.
    super(bindingComponent, root, 5
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Clears the tags that mapBindings used to locate the views.
    this.tvActive.setTag(null);
    this.tvContent.setTag(null);
    this.tvInactive.setTag(null);
    this.tvVersion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the initial flag. It is non-zero, so the first pass runs, and it falls inside the
      // 0x60 mask, so the click actions are set.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.view == variableId) {
      setView((UpdateDialog) variable);
      return true;
    }
    return false;
  }

  public void setView(@Nullable UpdateDialog view) {
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change reported as BR._all is counted. For example, a change on local field 2
    // (isMustUpdate) sets bit 1L << 2 = 0x4.
    if (fieldId != BR._all) return false;
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpdateDialog view = mView;
    // With no dialog, the pass ends after clearing the flags and leaves the views as they were.
    if (dirtyFlags == 0 || view == null) return;
    ObservableField<String> version = view.getVersion();
    ObservableField<String> versionContent = view.getVersionContent();
    ObservableField<Boolean> isMustUpdate = view.isMustUpdate();
    ObservableField<String> btnActiveText = view.getBtnActiveText();
    ObservableInt activeColor = view.getActiveColor();
    // updateRegistration ties each observable to its local field id and replaces any earlier one
    // under that id. Swapping dialogs therefore stops updates from the old one.
    updateRegistration(0, version);
    updateRegistration(1, versionContent);
    updateRegistration(2, isMustUpdate);
    updateRegistration(3, btnActiveText);
    updateRegistration(4, activeColor);
    // All five values are rewritten on every pass, whichever bit was dirty.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, version.get());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, versionContent.get());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActive, btnActiveText.get());
    this.tvActive.setTextColor(activeColor.get());
    // safeUnbox turns a null flag into false, so the negated value passed to isVisible is true in
    // that case.
    com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvInactive, !ViewDataBinding.safeUnbox(isMustUpdate.get()));
    // 0x60 covers the dialog flag 0x20 and the initial flag 0x40. A change in the observables
    // only, for example dirty 0x4, skips rebinding the actions.
    if ((dirtyFlags & 0x60L) != 0) {
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvActive, view.getActiveAction());
      com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvInactive, view.getInactiveAction());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view.version
        flag 1 (0x2L): view.versionContent
        flag 2 (0x4L): view.isMustUpdate
        flag 3 (0x8L): view.btnActiveText
        flag 4 (0x10L): view.activeColor
        flag 5 (0x20L): view
        flag 6 (0x40L): null
    flag mapping end*/
  //end
}
