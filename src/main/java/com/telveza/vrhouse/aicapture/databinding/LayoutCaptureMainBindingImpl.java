/*
 * Keeps the capture screen's views in step with two bound objects: a PropertyCaptureViewModel (vm)
 * and a PropertyCaptureActivity (view). Each drives text, images, visibility, colors, clickability
 * and click handlers through observable fields. Calling setVm or setView, or a change in any
 * observed field, sets one bit in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits, reads only the values behind them, re-registers listeners on the
 * observables it read, and writes the results into the views. Observable slots 0 to 15 use bits
 * 0x1 to 0x8000, setVm uses 0x10000, setView 0x20000 and full invalidation 0x40000, while the
 * tvComments click returns here through mCallback1.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

/**
 * Holds the views found in the inflated layout and implements the click-callback listener, so that
 * mCallback1 can route the tvComments click back into this binding with its source id.
 */
public class LayoutCaptureMainBindingImpl extends LayoutCaptureMainBinding implements com.telveza.vrhouse.aicapture.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by their id rather than by a binding tag go into slots 22 to 28 of the
        // bindings array, after the tagged views in slots 0 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.capture_main_kfmap, 22);
        sViewsWithIds.put(R.id.capture_bottom, 23);
        sViewsWithIds.put(R.id.floor, 24);
        sViewsWithIds.put(R.id.floor_down, 25);
        sViewsWithIds.put(R.id.tv_capturing_title, 26);
        sViewsWithIds.put(R.id.capture_shooting_progress, 27);
        sViewsWithIds.put(R.id.tv_remind_content, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no field in the superclass, so they are kept here for executeBindings
     * to reach; mboundView16 and mboundView17 are the pair that isVrTours3d switches between.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @Nullable
    private final android.widget.ImageView mboundView15;
    @Nullable
    private final com.coorchice.library.SuperTextView mboundView16;
    @Nullable
    private final com.coorchice.library.SuperTextView mboundView17;
    @Nullable
    private final android.widget.ImageView mboundView19;
    @Nullable
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the view tree under root once with mapBindings, filling a 29-slot array, then hands it
     * to the private constructor, which casts each slot to its view type.
     */
    public LayoutCaptureMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutCaptureMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable slots this binding may register, matching the
        // localFieldId cases 0 to 15 in onFieldChange; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.telveza.vrhouse.aicapture.gyrosview.KFMapView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.telveza.widget.KFProgress) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.cameraLowLight.setTag(null);
        this.captureChooseFloor.setTag(null);
        this.captureCurrentRoom.setTag(null);
        this.captureHeader.setTag(null);
        this.captureMainMessage.setTag(null);
        this.capturePropertyShooting.setTag(null);
        this.captureTakeBtn.setTag(null);
        this.captureTimeRl.setTag(null);
        this.captureTimeTv.setTag(null);
        this.currentFloor.setTag(null);
        this.ivDelay.setTag(null);
        this.lowLightImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.coorchice.library.SuperTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.coorchice.library.SuperTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvComments.setTag(null);
        this.tvDelay.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.telveza.vrhouse.aicapture.generated.callback.OnClickListener(this, 1);
        // Must come after the views and mCallback1 are assigned, because it schedules the first
        // executeBindings, which uses both. It also replaces the all-ones starting value of
        // mDirtyFlags with the single full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x40000, is enough for a full rebind, because every condition in
                // executeBindings contains it (0x504a1, 0x6fb5e, 0x50001, 0x60000 and so on), so
                // each block runs.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first bind, because the constructor
            // leaves 0x40000 set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable's BR id; an id this layout does not declare returns false, so
        // the caller knows the variable was not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel Vm) {
        // Stores the new vm before marking bit 0x10000 so the next pass reads it. Every vm block
        // mask (0x50001, 0x50020, 0x50080, 0x50400) contains that bit, so all four vm observables
        // are re-read and re-registered, which moves the listeners off the old vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity View) {
        // Same pattern for the activity with bit 0x20000. All view blocks re-run, including the
        // seven click commands, which are read only when this bit or 0x40000 is set.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; localFieldId is the slot given to
        // updateRegistration. Slot n marks bit 1 << n, so slot 12 (currentCaptureDelay) marks
        // 0x1000. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowLowLightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewAccentColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewAllowTakePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewCurrentRoomName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewCountDownTV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsShooting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewShowCaptureRequirements((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmShowSettingParams((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewCameraStarted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewHouseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmCameraLowLightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewIsVrTours3d((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewCurrentCaptureDelay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewCurrentFloorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewCompleteCanClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewCurrentCaptureMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 in the vm group; its bit 0x1 decides whether cameraLowLight is shown.
     */
    private boolean onChangeVmShowLowLightMode(androidx.databinding.ObservableBoolean VmShowLowLightMode, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableBoolean, ObservableInt and
        // ObservableField send on set) mark the bit; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1; bit 0x2 drives only the solid color of mboundView16.
     */
    private boolean onChangeViewAccentColor(androidx.databinding.ObservableInt ViewAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2; bit 0x4 switches the take button's image and the timer area's visibility together.
     */
    private boolean onChangeViewAllowTakePhoto(androidx.databinding.ObservableBoolean ViewAllowTakePhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentRoomName(androidx.databinding.ObservableField<java.lang.String> ViewCurrentRoomName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4; bit 0x10 covers the countdown text and the shared visibility of captureTimeTv and
     * mboundView19.
     */
    private boolean onChangeViewCountDownTV(androidx.databinding.ObservableField<java.lang.String> ViewCountDownTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, a vm field; bit 0x20 decides only whether capturePropertyShooting is visible.
     */
    private boolean onChangeVmIsShooting(androidx.databinding.ObservableBoolean VmIsShooting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6; bit 0x40 decides only whether tvComments is visible.
     */
    private boolean onChangeViewShowCaptureRequirements(androidx.databinding.ObservableField<java.lang.Boolean> ViewShowCaptureRequirements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, a vm field; bit 0x80 decides the visibility of mboundView15, whose click command
     * comes from the activity instead.
     */
    private boolean onChangeVmShowSettingParams(androidx.databinding.ObservableBoolean VmShowSettingParams, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8; bit 0x100 shows mboundView12 while the camera has not started.
     */
    private boolean onChangeViewCameraStarted(androidx.databinding.ObservableBoolean ViewCameraStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHouseName(androidx.databinding.ObservableField<java.lang.String> ViewHouseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, a vm field; bit 0x400 selects both lowLightImg's drawable and mboundView11's text
     * color.
     */
    private boolean onChangeVmCameraLowLightMode(androidx.databinding.ObservableBoolean VmCameraLowLightMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11; bit 0x800 flips between the two completion views.
     */
    private boolean onChangeViewIsVrTours3d(androidx.databinding.ObservableBoolean ViewIsVrTours3d, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentCaptureDelay(androidx.databinding.ObservableField<java.lang.String> ViewCurrentCaptureDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentFloorName(androidx.databinding.ObservableField<java.lang.String> ViewCurrentFloorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14; bit 0x4000 sets clickability on both completion views at once.
     */
    private boolean onChangeViewCompleteCanClick(androidx.databinding.ObservableBoolean ViewCompleteCanClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the highest observable slot, so its bit 0x8000 sits just below the three bits
     * used by setVm, setView and full invalidation.
     */
    private boolean onChangeViewCurrentCaptureMessage(androidx.databinding.ObservableField<java.lang.String> ViewCurrentCaptureMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A field that changes while the views
        // are being updated sets fresh bits and gets its own later pass, so the change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so a single pass works with one vm and one activity even if a
        // setter runs on another thread meanwhile.
        PropertyCaptureViewModel vm = mVm;
        PropertyCaptureActivity view = mView;
        // Each value is applied only under the same mask that computes it. A default therefore
        // reaches a view only through a null vm, activity or observable; for example, a null vm
        // leaves vmIsShootingGet false and hides capturePropertyShooting.
        int vmShowLowLightModeViewVISIBLEViewGONE = 0;
        boolean vmIsShootingGet = false;
        boolean vmShowSettingParamsGet = false;
        Drawable vmCameraLowLightModeLowLightImgDrawableLightDrawableDim = null;
        int vmCameraLowLightModeMboundView11ColorGreen3DD99BColorTvWhite = 0;
        Command viewChooseFloor = null;
        Command viewClickParamSetting = null;
        Command viewChooseRoom = null;
        Command viewClickTakeBtn = null;
        Command viewClickLowLight = null;
        Command viewClickComplete = null;
        Command viewClickTakeDelay = null;
        int viewAccentColorGet = 0;
        Drawable viewAllowTakePhotoCaptureTakeBtnDrawableCameraTakeDrawableCameraTakeGray = null;
        boolean viewAllowTakePhotoNot = false;
        java.lang.String viewCurrentRoomNameGet = null;
        java.lang.String viewCountDownTVGet = null;
        boolean viewCountDownTVNotEmpty = false;
        boolean viewShowCaptureRequirementsSafeUnbox = false;
        boolean viewCameraStartedNot = false;
        java.lang.String viewHouseNameGet = null;
        int viewIsVrTours3dViewGONEViewVISIBLE = 0;
        int viewIsVrTours3dViewVISIBLEViewGONE = 0;
        java.lang.String viewCurrentCaptureDelayGet = null;
        java.lang.String viewCurrentFloorNameGet = null;
        boolean viewCompleteCanClickGet = false;
        java.lang.String viewCurrentCaptureMessageGet = null;

        // vm group: runs if any of the four vm observables (bits 0x1, 0x20, 0x80, 0x400), setVm
        // (0x10000) or full invalidation (0x40000) marked a bit; 0x504a1 is exactly their union.
        if ((dirtyFlags & 0x504a1L) != 0) {

            if ((dirtyFlags & 0x50001L) != 0) {
                ObservableBoolean vmShowLowLightMode = null;
                boolean vmShowLowLightModeGet = false;

                if (vm != null) {
                    // read vm.showLowLightMode
                    vmShowLowLightMode = vm.getShowLowLightMode();
                }
                // Registers slot 0 on the current observable and replaces any earlier one; with a
                // null vm it passes null and the slot is left unobserved.
                updateRegistration(0, vmShowLowLightMode);

                if (vmShowLowLightMode != null) {
                    vmShowLowLightModeGet = vmShowLowLightMode.get();
                }

                if ((dirtyFlags & 0x50001L) != 0) {
                    if (vmShowLowLightModeGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read vm.showLowLightMode ? View.VISIBLE : View.GONE
                vmShowLowLightModeViewVISIBLEViewGONE = ((vmShowLowLightModeGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x50020L) != 0) {
                ObservableBoolean vmIsShooting = null;

                if (vm != null) {
                    // read vm.isShooting
                    vmIsShooting = vm.isShooting();
                }
                updateRegistration(5, vmIsShooting);

                if (vmIsShooting != null) {
                    vmIsShootingGet = vmIsShooting.get();
                }
            }
            if ((dirtyFlags & 0x50080L) != 0) {
                ObservableBoolean vmShowSettingParams = null;

                if (vm != null) {
                    // read vm.showSettingParams
                    vmShowSettingParams = vm.getShowSettingParams();
                }
                updateRegistration(7, vmShowSettingParams);

                if (vmShowSettingParams != null) {
                    vmShowSettingParamsGet = vmShowSettingParams.get();
                }
            }
            // One flag picks both results. With it true, lowLightImg gets the light drawable and
            // mboundView11 the green color; with it false, dim and the white color. Each resource
            // is resolved through the target view's own context.
            if ((dirtyFlags & 0x50400L) != 0) {
                ObservableBoolean vmCameraLowLightMode = null;
                boolean vmCameraLowLightModeGet = false;

                if (vm != null) {
                    // read vm.cameraLowLightMode
                    vmCameraLowLightMode = vm.getCameraLowLightMode();
                }
                updateRegistration(10, vmCameraLowLightMode);

                if (vmCameraLowLightMode != null) {
                    vmCameraLowLightModeGet = vmCameraLowLightMode.get();
                }

                if ((dirtyFlags & 0x50400L) != 0) {
                    if (vmCameraLowLightModeGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read vm.cameraLowLightMode ? @drawable/light : @drawable/dim
                vmCameraLowLightModeLowLightImgDrawableLightDrawableDim = ((vmCameraLowLightModeGet) ? (AppCompatResources.getDrawable(lowLightImg.getContext(), R.drawable.light)) : (AppCompatResources.getDrawable(lowLightImg.getContext(), R.drawable.dim)));
                // read vm.cameraLowLightMode ? @color/green3DD99B : @color/tv_white
                vmCameraLowLightModeMboundView11ColorGreen3DD99BColorTvWhite = ((vmCameraLowLightModeGet) ? (getColorFromResource(mboundView11, R.color.green3DD99B)) : (getColorFromResource(mboundView11, R.color.tv_white)));
            }
        }
        // Activity group: 0x6fb5e unites the bits of the activity's twelve observables (0x2 up to
        // 0x8000), setView (0x20000) and full invalidation (0x40000). It leaves out the vm bits
        // 0x1, 0x20, 0x80 and 0x400.
        if ((dirtyFlags & 0x6fb5eL) != 0) {

            // The seven Command values come from plain getters, not observables, so no listener is
            // registered for them; a command the activity replaces later reaches the views only
            // after setView or invalidateAll.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (view != null) {
                    // read the view's click commands
                    viewChooseFloor = view.getChooseFloor();
                    viewClickParamSetting = view.getClickParamSetting();
                    viewChooseRoom = view.getChooseRoom();
                    viewClickTakeBtn = view.getClickTakeBtn();
                    viewClickLowLight = view.getClickLowLight();
                    viewClickComplete = view.getClickComplete();
                    viewClickTakeDelay = view.getClickTakeDelay();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableInt viewAccentColor = null;

                if (view != null) {
                    // read view.accentColor
                    viewAccentColor = view.getAccentColor();
                }
                // Slot 1 is re-registered on every pass through this block, so a new activity's
                // accentColor replaces the old one as the source of change events.
                updateRegistration(1, viewAccentColor);

                if (viewAccentColor != null) {
                    // read view.accentColor.get()
                    viewAccentColorGet = viewAccentColor.get();
                }
            }
            // With allowTakePhoto true, captureTakeBtn shows camera_take and captureTimeRl is
            // hidden. With it false, or with no observable, the button shows camera_take_gray and
            // the timer area appears.
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableBoolean viewAllowTakePhoto = null;
                boolean viewAllowTakePhotoGet = false;

                if (view != null) {
                    // read view.allowTakePhoto
                    viewAllowTakePhoto = view.getAllowTakePhoto();
                }
                updateRegistration(2, viewAllowTakePhoto);

                if (viewAllowTakePhoto != null) {
                    viewAllowTakePhotoGet = viewAllowTakePhoto.get();
                }

                if ((dirtyFlags & 0x60004L) != 0) {
                    if (viewAllowTakePhotoGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read view.allowTakePhoto ? @drawable/camera_take : @drawable/camera_take_gray
                viewAllowTakePhotoCaptureTakeBtnDrawableCameraTakeDrawableCameraTakeGray = ((viewAllowTakePhotoGet) ? (AppCompatResources.getDrawable(captureTakeBtn.getContext(), R.drawable.camera_take)) : (AppCompatResources.getDrawable(captureTakeBtn.getContext(), R.drawable.camera_take_gray)));
                // read !view.allowTakePhoto
                viewAllowTakePhotoNot = !viewAllowTakePhotoGet;
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<java.lang.String> viewCurrentRoomName = null;

                if (view != null) {
                    // read view.currentRoomName
                    viewCurrentRoomName = view.getCurrentRoomName();
                }
                updateRegistration(3, viewCurrentRoomName);

                if (viewCurrentRoomName != null) {
                    viewCurrentRoomNameGet = viewCurrentRoomName.get();
                }
            }
            // Traced values: "3" gives NotEmpty true and shows the countdown, and "" gives false
            // and hides it. A null string also gives true, because the null branch yields false
            // before the negation.
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableField<java.lang.String> viewCountDownTV = null;

                if (view != null) {
                    // read view.countDownTV
                    viewCountDownTV = view.getCountDownTV();
                }
                updateRegistration(4, viewCountDownTV);

                if (viewCountDownTV != null) {
                    viewCountDownTVGet = viewCountDownTV.get();
                }

                // read !view.countDownTV.isEmpty()
                viewCountDownTVNotEmpty = !((viewCountDownTVGet != null) ? viewCountDownTVGet.isEmpty() : false);
            }
            // safeUnbox turns a null Boolean, or a missing observable, into false, so tvComments
            // stays hidden until true is set.
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableField<java.lang.Boolean> viewShowCaptureRequirements = null;

                if (view != null) {
                    // read view.showCaptureRequirements
                    viewShowCaptureRequirements = view.getShowCaptureRequirements();
                }
                updateRegistration(6, viewShowCaptureRequirements);

                viewShowCaptureRequirementsSafeUnbox = ViewDataBinding.safeUnbox((viewShowCaptureRequirements != null) ? viewShowCaptureRequirements.get() : null);
            }
            // A missing observable counts as not started, so mboundView12 is visible until the
            // activity supplies cameraStarted.
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableBoolean viewCameraStarted = null;

                if (view != null) {
                    // read view.cameraStarted
                    viewCameraStarted = view.getCameraStarted();
                }
                updateRegistration(8, viewCameraStarted);

                // read !view.cameraStarted
                viewCameraStartedNot = !((viewCameraStarted != null) ? viewCameraStarted.get() : false);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableField<java.lang.String> viewHouseName = null;

                if (view != null) {
                    // read view.houseName
                    viewHouseName = view.getHouseName();
                }
                updateRegistration(9, viewHouseName);

                if (viewHouseName != null) {
                    viewHouseNameGet = viewHouseName.get();
                }
            }
            // One flag drives two opposite visibilities: true shows mboundView17 and hides
            // mboundView16, and false does the reverse. Exactly one completion view is visible.
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableBoolean viewIsVrTours3d = null;
                boolean viewIsVrTours3dGet = false;

                if (view != null) {
                    // read view.isVrTours3d
                    viewIsVrTours3d = view.isVrTours3d();
                }
                updateRegistration(11, viewIsVrTours3d);

                if (viewIsVrTours3d != null) {
                    viewIsVrTours3dGet = viewIsVrTours3d.get();
                }

                if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewIsVrTours3dGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read view.isVrTours3d ? View.GONE : View.VISIBLE
                viewIsVrTours3dViewGONEViewVISIBLE = ((viewIsVrTours3dGet) ? (View.GONE) : (View.VISIBLE));
                // read view.isVrTours3d ? View.VISIBLE : View.GONE
                viewIsVrTours3dViewVISIBLEViewGONE = ((viewIsVrTours3dGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableField<java.lang.String> viewCurrentCaptureDelay = null;

                if (view != null) {
                    // read view.currentCaptureDelay
                    viewCurrentCaptureDelay = view.getCurrentCaptureDelay();
                }
                updateRegistration(12, viewCurrentCaptureDelay);

                if (viewCurrentCaptureDelay != null) {
                    viewCurrentCaptureDelayGet = viewCurrentCaptureDelay.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableField<java.lang.String> viewCurrentFloorName = null;

                if (view != null) {
                    // read view.currentFloorName
                    viewCurrentFloorName = view.getCurrentFloorName();
                }
                updateRegistration(13, viewCurrentFloorName);

                if (viewCurrentFloorName != null) {
                    viewCurrentFloorNameGet = viewCurrentFloorName.get();
                }
            }
            // A missing observable leaves both completion views not clickable.
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableBoolean viewCompleteCanClick = null;

                if (view != null) {
                    // read view.completeCanClick
                    viewCompleteCanClick = view.getCompleteCanClick();
                }
                updateRegistration(14, viewCompleteCanClick);

                if (viewCompleteCanClick != null) {
                    viewCompleteCanClickGet = viewCompleteCanClick.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableField<java.lang.String> viewCurrentCaptureMessage = null;

                if (view != null) {
                    // read view.currentCaptureMessage
                    viewCurrentCaptureMessage = view.getCurrentCaptureMessage();
                }
                updateRegistration(15, viewCurrentCaptureMessage);

                if (viewCurrentCaptureMessage != null) {
                    viewCurrentCaptureMessageGet = viewCurrentCaptureMessage.get();
                }
            }
        }
        // Second phase: each view update is guarded by the same mask as the value it needs, so it
        // runs only when that value was freshly computed above.
        if ((dirtyFlags & 0x50001L) != 0) {
            this.cameraLowLight.setVisibility(vmShowLowLightModeViewVISIBLEViewGONE);
        }
        // ivDelay and tvDelay share the take-delay command, and mboundView16 and mboundView17
        // share the complete command, so either member of a pair triggers the same action. A null
        // activity leaves all seven commands null.
        if ((dirtyFlags & 0x60000L) != 0) {
            BindingViewKt.onClick(this.cameraLowLight, viewClickLowLight);
            BindingViewKt.onClick(this.captureChooseFloor, viewChooseFloor);
            BindingViewKt.onClick(this.captureTakeBtn, viewClickTakeBtn);
            BindingViewKt.onClick(this.ivDelay, viewClickTakeDelay);
            BindingViewKt.onClick(this.mboundView15, viewClickParamSetting);
            BindingViewKt.onClick(this.mboundView16, viewClickComplete);
            BindingViewKt.onClick(this.mboundView17, viewClickComplete);
            BindingViewKt.onClick(this.mboundView3, viewChooseRoom);
            BindingViewKt.onClick(this.tvDelay, viewClickTakeDelay);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.captureCurrentRoom, viewCurrentRoomNameGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.captureHeader, viewHouseNameGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.captureMainMessage, viewCurrentCaptureMessageGet);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            // Visibility follows the vm's shooting flag, while the take button itself is driven by
            // the activity's allowTakePhoto.
            BindingViewKt.isVisible(this.capturePropertyShooting, vmIsShootingGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.captureTakeBtn, viewAllowTakePhotoCaptureTakeBtnDrawableCameraTakeDrawableCameraTakeGray);
            BindingViewKt.isVisible(this.captureTimeRl, viewAllowTakePhotoNot);
        }
        // Bit 0x40000 alone, so this runs only on a full invalidation, such as the first bind.
        // tvComments gets mCallback1, which leads to _internalCallbackOnClick, and captureTimeRl's
        // listener is set to null.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.captureTimeRl.setOnClickListener((android.view.View.OnClickListener) null);
            this.tvComments.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // captureTimeTv and mboundView19 share one visibility, so the countdown text and its
            // image appear and disappear together.
            BindingViewKt.isVisible(this.captureTimeTv, viewCountDownTVNotEmpty);
            TextViewBindingAdapter.setText(this.captureTimeTv, viewCountDownTVGet);
            BindingViewKt.isVisible(this.mboundView19, viewCountDownTVNotEmpty);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.currentFloor, viewCurrentFloorNameGet);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.lowLightImg, vmCameraLowLightModeLowLightImgDrawableLightDrawableDim);
            this.mboundView11.setTextColor(vmCameraLowLightModeMboundView11ColorGreen3DD99BColorTvWhite);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            BindingViewKt.isVisible(this.mboundView12, viewCameraStartedNot);
        }
        if ((dirtyFlags & 0x50080L) != 0) {
            BindingViewKt.isVisible(this.mboundView15, vmShowSettingParamsGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // Both views take the same clickability, so switching isVrTours3d does not change
            // whether completion can be tapped.
            this.mboundView16.setClickable(viewCompleteCanClickGet);
            this.mboundView17.setClickable(viewCompleteCanClickGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Only mboundView16 receives the accent color; mboundView17 is not tinted by this
            // binding.
            BindingViewKt.stvSolidColor(this.mboundView16, viewAccentColorGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.mboundView16.setVisibility(viewIsVrTours3dViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(viewIsVrTours3dViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // Visibility only; the click on tvComments was attached once under the
            // full-invalidation bit and is not refreshed here.
            BindingViewKt.isVisible(this.tvComments, viewShowCaptureRequirementsSafeUnbox);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDelay, viewCurrentCaptureDelayGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity view = mView;



        // sourceId is not examined because mCallback1 (id 1) is the only callback wired to this
        // method. With no activity set, the click does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            // Hands the click to the activity; the binding keeps no state of its own for it.
            view.clickCaptureRequirements();
        }
    }
}
