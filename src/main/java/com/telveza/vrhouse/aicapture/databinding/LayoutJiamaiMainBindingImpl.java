/*
 * Drives the JiaMai capture screen from the activity's observable fields and commands. setView
 * stores the activity, sets bit 0x1 and requests a rebind. executeBindings then registers four of
 * the activity's observable fields in slots 0 to 3, copies their values into the countdown,
 * message, delay and take button views, and reattaches the colour and click handlers. A change in
 * any registered field reaches onFieldChange, sets the same bit and leads to another full pass.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;
import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureViewModel;

public class LayoutJiamaiMainBindingImpl extends LayoutJiamaiMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.capture_main_kfmap, 1);
    sViewsWithIds.put(R.id.capture_main_message, 2);
    sViewsWithIds.put(R.id.capture_take_btn, 3);
    sViewsWithIds.put(R.id.capture_time_tv, 4);
    sViewsWithIds.put(R.id.capture_delay_tv, 5);
    sViewsWithIds.put(R.id.complete_button, 6);
  }

  public LayoutJiamaiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutJiamaiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed-field slots are reserved, one for each updateRegistration index used in
    // executeBindings.
    super(bindingComponent, root, 4
        , (com.telveza.vrhouse.aicapture.gyrosview.KFMapView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.coorchice.library.SuperTextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      setView((JiaMaiCaptureActivity) variable);
    } else if (BR.vm == variableId) {
      setVm((JiaMaiCaptureViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setView(@Nullable JiaMaiCaptureActivity view) {
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setVm(@Nullable JiaMaiCaptureViewModel vm) {
    this.mVm = vm;
    // Only stores the view model and notifies listeners. No bit is set, so the views are refreshed
    // only through the activity or its fields.
    notifyPropertyChanged(BR.vm);
  }

  /** Any registered observable of the view changed: bind again. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JiaMaiCaptureActivity view = mView;
    // Flags are cleared even when no activity is set, so a later setView must set bit 0x1 again to
    // get the views filled.
    if (dirtyFlags != 0 && view != null) {
      androidx.databinding.ObservableField<String> countDown = view.getCountDownTV();
      // Registering in slot 0 replaces any field held there before, so a new activity's countdown
      // field takes over from the old one.
      updateRegistration(0, countDown);
      String count = countDown.get();
      TextViewBindingAdapter.setText(this.captureTimeTv, count);
      // isVisible receives true only for a non-null, non-empty countdown: "5" gives true, while
      // null or "" gives false.
      BindingViewKt.isVisible(this.captureTimeTv, count != null && !count.isEmpty());
      updateRegistration(1, view.getCurrentCaptureMessage());
      TextViewBindingAdapter.setText(this.captureMainMessage, view.getCurrentCaptureMessage().get());
      updateRegistration(2, view.getCurrentCaptureDelay());
      TextViewBindingAdapter.setText(this.captureDelayTv, view.getCurrentCaptureDelay().get());
      updateRegistration(3, view.getAllowTakePhoto());
      // A true allowTakePhoto picks camera_take_decorate and a false one picks camera_take_gray;
      // the drawable is resolved from the button's own context.
      this.captureTakeBtn.setImageDrawable(AppCompatResources.getDrawable(captureTakeBtn.getContext(),
          view.getAllowTakePhoto().get() ? R.drawable.camera_take_decorate : R.drawable.camera_take_gray));
      // The accent colour is read without a registration, so a change to it appears only on a pass
      // started by some other change.
      BindingViewKt.stvSolidColor(this.completeButton, view.getAccentColor().get());
      // The click commands are fetched on each pass, so the buttons run whichever command the
      // activity returns at that time.
      BindingViewKt.onClick(this.captureTakeBtn, view.getClickTakeBtn());
      BindingViewKt.onClick(this.captureDelayTv, view.getClickTakeDelay());
      BindingViewKt.onClick(this.completeButton, view.getClickComplete());
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
