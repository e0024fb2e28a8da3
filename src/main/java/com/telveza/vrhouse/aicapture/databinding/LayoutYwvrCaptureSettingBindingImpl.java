/*
 * Binds the YWVR capture setting drawer: a header, a CameraParamSetting panel and an exit image.
 * The constructor maps the three tagged views into slots 1 to 3, tags the root and calls
 * invalidateAll to schedule the first pass. setView and setVm each set their own dirty bit, notify
 * their property id and request a rebind. executeBindings copies and clears the flags under the
 * lock, then wires the exit image to the activity's close-drawer command. The vm variable is
 * stored and flagged, but the binding pass does not read it.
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
 * The camera-parameter drawer of the YWVR capture screen: its parameters and the close button.
 */
public class LayoutYwvrCaptureSettingBindingImpl extends LayoutYwvrCaptureSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root. mapBindings receives 4 slots, so slots 1 to 3 fit.
    sViewsWithIds.put(R.id.iv_exit, 1);
    sViewsWithIds.put(R.id.capture_header, 2);
    sViewsWithIds.put(R.id.capture_param_setting, 3);
  }

  public LayoutYwvrCaptureSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutYwvrCaptureSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's order (header, param setting, exit) rather
    // than slot order, which is why the indices run 2, 3, 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.telveza.vrhouse.aicapture.widget.CameraParamSetting) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 sets all three bits in the flag mapping: view, vm and the unnamed bit 2.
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
    // An id other than view or vm returns false and changes nothing. A value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.view == variableId) {
      setView((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity view) {
    this.mView = view;
    synchronized(this) {
      // Bit 0x1 is the view flag in the mapping at the end of the class.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // Bit 0x2 is the vm flag.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The dirty flags are read but not tested, so every pass runs the same body.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity view = mView;
    com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel vm = mVm;

    // The exit listener is set only while a view is present. The lambda keeps the Command read in
    // this pass, so a later change to the activity's command takes effect only after another
    // executeBindings.
    if (view != null) {
      final com.ralmedex.stone.action.Command close = view.getClickCloseDrawerStart();
      this.ivExit.setOnClickListener(x -> close.execute());
    }

  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
  //end
}
