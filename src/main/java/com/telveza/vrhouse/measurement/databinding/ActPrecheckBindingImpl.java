/*
 * Drives the pre-check screen from a numbered step held in the view model. Setting view or
 * viewModel, or a change in one of three registered observables (step, Wi-Fi joined flag, video
 * uri), sets a dirty bit and schedules a rebind. executeBindings then reruns only the groups whose
 * mask overlaps those bits: activity click wiring, the next button's action, step-based visibility
 * and video playback. The bit layout is the flag mapping at the end of the class.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.BR;
import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckActivity;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckViewModel;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

/**
 * The pre-check steps: "next" in the guide steps (1-4), "take photo" in step 5, the photo with "lens
 * blocked"/"continue" in step 6, "go to Wi-Fi settings" in step 7 while the camera Wi-Fi is not
 * connected; the guide video follows the view model's uri.
 */
public class ActPrecheckBindingImpl extends ActPrecheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_bar_title, 10);
    sViewsWithIds.put(R.id.vv_container, 11);
    sViewsWithIds.put(R.id.tv_content_left, 12);
    sViewsWithIds.put(R.id.iv_show, 13);
  }

  public ActPrecheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: indices 0 to 9 are tagged views, and 10 to 13 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActPrecheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, matching the updateRegistration slots 0 to 2 for uiStatus, alConnectWifi
    // and uri.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (com.coorchice.library.SuperTextView) bindings[6]
        , (com.coorchice.library.SuperTextView) bindings[7]
        , (com.coorchice.library.SuperTextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.VideoView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    this.btnNext.setTag(null);
    this.clContainerLeft.setTag(null);
    this.ivBack.setTag(null);
    this.stvCameraBlocked.setTag(null);
    this.stvContinue.setTag(null);
    this.stvTakePhoto.setTag(null);
    this.tvContent.setTag(null);
    this.tvGotoWifiSetting.setTag(null);
    this.vvShow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 lies inside every mask in executeBindings (0x28, 0x39, 0x33, 0x34), so a full
      // invalidation reruns every group.
      mDirtyFlags = 0x20L;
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
      setView((PreCheckActivity) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((PreCheckViewModel) variable);
      return true;
    }
    return false;
  }

  public void setView(@Nullable PreCheckActivity view) {
    this.mView = view;
    synchronized(this) {
      // Bit 0x8 reaches the click wiring (mask 0x28) and the next button's action (mask 0x39), but
      // not visibility or video.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable PreCheckViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 reaches the next button's action, the visibility group and the video, but not the
      // other click wiring.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes count, and the bit is the registration slot. A new uri in slot 2
    // sets 0x4, which only mask 0x34 matches, so the video is replayed without touching
    // visibility.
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
    PreCheckActivity view = mView;
    PreCheckViewModel viewModel = mViewModel;
    if (dirtyFlags == 0) return;
    // Needs bit 0x8 or 0x20: these listeners depend only on the activity, so observable changes
    // skip them.
    if (view != null && (dirtyFlags & 0x28L) != 0) {
      BindingViewKt.onClick(this.ivBack, view.getExitAction());
      BindingViewKt.onClick(this.stvTakePhoto, view.getReAction());
      BindingViewKt.onClick(this.stvCameraBlocked, view.getReAction());
      BindingViewKt.onClick(this.stvContinue, view.getSkipPhotoCheck());
      BindingViewKt.onClick(this.tvGotoWifiSetting, view.getGotoSettingAction());
    }
    // Without a view model the observable groups are skipped; the click wiring above has already
    // run.
    if (viewModel == null) return;
    ObservableInt uiStatus = viewModel.getUiStatus();
    ObservableBoolean alConnectWifi = viewModel.getAlConnectWifi();
    ObservableField<String> uri = viewModel.getUri();
    // Registering on each pass moves the listeners to whatever observables the current view model
    // returns.
    updateRegistration(0, uiStatus);
    updateRegistration(1, alConnectWifi);
    updateRegistration(2, uri);
    int status = uiStatus.get();
    // At step 7 the button goes on to capture once the camera's Wi-Fi is joined.
    if (view != null && (dirtyFlags & 0x39L) != 0) {
      // Only the step, view model, activity or full-invalidation bits rebind this; the Wi-Fi
      // flag's bit 0x2 does not.
      BindingViewKt.onClick(this.btnNext, status == 7 ? view.getSkipPhotoCheck() : view.getNextAction());
    }
    if ((dirtyFlags & 0x33L) != 0) {
      // && binds tighter than ||. At step 7 with Wi-Fi joined the next button shows and the
      // settings link hides, and without Wi-Fi the reverse. At step 0 or 8 every view in this
      // group hides.
      BindingViewKt.isVisible(this.btnNext, status >= 1 && status <= 4 || status == 7 && alConnectWifi.get());
      BindingViewKt.isVisible(this.tvContent, status >= 1 && status <= 5);
      BindingViewKt.isVisible(this.stvTakePhoto, status == 5);
      BindingViewKt.isVisible(this.clContainerLeft, status == 6);
      BindingViewKt.isVisible(this.tvGotoWifiSetting, status == 7 && !alConnectWifi.get());
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Passes the uri's current value, which may be null, to playUri.
      com.telveza.vrhouse.measurement.feature.precheck.PreCheckViewModelKt.playUri(this.vvShow, uri.get());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.uiStatus
        flag 1 (0x2L): viewModel.alConnectWifi
        flag 2 (0x4L): viewModel.uri
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
  //end
}
