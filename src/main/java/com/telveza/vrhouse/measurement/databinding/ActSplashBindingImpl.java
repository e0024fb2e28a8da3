/*
 * Binds the start screen's progress text to the SplashViewModel. setViewModel marks bit 0x2 and
 * schedules a rebind. When the view model, full-invalidation or progressText bit is set,
 * executeBindings fetches progressText, moves the slot 0 registration to it and writes its value
 * into tvProgress. Later changes to that field set bit 0x1 through onFieldChange and so rebind the
 * text alone.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.feature.splash.SplashActivity;
import com.telveza.vrhouse.measurement.feature.splash.SplashViewModel;

/**
 * The start screen: logo and name, and the view model's progress text.
 */
public class ActSplashBindingImpl extends ActSplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map: tvProgress, the only other view, is found by its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ActSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the progressText registration in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    this.tvProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 falls within the 0xb mask in executeBindings, so a full invalidation rewrites the
      // text.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (BR.view == variableId) {
      setView((SplashActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable SplashActivity view) {
    this.mView = view;
  }

  public void setViewModel(@Nullable SplashViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes of slot 0 set the text bit; any other slot or field id is refused.
    if (localFieldId == 0 && fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SplashViewModel viewModel = mViewModel;
    ObservableField<String> viewModelProgressText = null;
    String viewModelProgressTextGet = null;
    // 0xb is 0x8 | 0x2 | 0x1, every bit but the view's 0x4.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        viewModelProgressText = viewModel.getProgressText();
      }
      // Called even when the field is null, which drops any earlier registration in slot 0.
      updateRegistration(0, viewModelProgressText);
      if (viewModelProgressText != null) {
        viewModelProgressTextGet = viewModelProgressText.get();
      }
      // With no view model, or a field holding null, the text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelProgressTextGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.progressText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
  //end
}
