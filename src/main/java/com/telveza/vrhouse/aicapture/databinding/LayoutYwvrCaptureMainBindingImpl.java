/*
 * Keeps the capture screen's views in step with two bound objects, an activity and a view model,
 * using a 64-bit dirty mask. Bits 0x1 to 0x1000 stand for the thirteen observables held in
 * registration slots 0–12. Bits 0x2000 and 0x4000 mark replacement of the vm and view variables,
 * and 0x8000 marks a full rebind. Setters and onFieldChange only OR bits into the mask and request
 * a rebind. executeBindings later takes and clears the mask, re-reads only the values whose bits
 * are set, moves listeners onto the observables it read, and pushes each result to its views;
 * every mask access after the field initializer is done under synchronized(this).
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity;
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

/**
 * Concrete binding for the main capture layout. The public view fields and the mVm/mView variables
 * it assigns are inherited from the base binding class.
 */
public class LayoutYwvrCaptureMainBindingImpl extends LayoutYwvrCaptureMainBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id instead of by a binding tag, and each is stored at the given
        // bindings slot. They carry no expressions and are only handed to the base constructor, at
        // slots 18–22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_main_kfmap, 18);
        sViewsWithIds.put(R.id.capture_bottom, 19);
        sViewsWithIds.put(R.id.floor_down, 20);
        sViewsWithIds.put(R.id.iv_delay_time, 21);
        sViewsWithIds.put(R.id.capture_shooting_progress, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Views that need a binding but have no public field in the base class are held privately so
     * executeBindings can reach them. Each takes its bindings slot in the constructor.
     */
    @NonNull
    private final android.widget.TextView captureDelayTv;
    @NonNull
    private final android.widget.ImageView firstTimeHint;
    @NonNull
    private final android.widget.ImageView countDownIcon;
    @NonNull
    private final android.widget.ImageView exitIcon;
    @NonNull
    private final android.widget.LinearLayout roomLayout;
    @NonNull
    private final android.widget.TextView cameraHintTv;
    @NonNull
    private final com.coorchice.library.SuperTextView completeButton;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root into a 23-slot array (indices 0–22). It places
     * tagged views by their tag index and the views in sViewsWithIds by their id.
     */
    public LayoutYwvrCaptureMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 of bindings is the root ConstraintLayout, and every other slot holds the view that
     * index was given in the layout.
     */
    private LayoutYwvrCaptureMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching cases 0–12 of onFieldChange and the ids
        // passed to updateRegistration. The views after it follow the base constructor's parameter
        // order, each cast from its slot, so the indices must agree with the layout.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.telveza.vrhouse.aicapture.gyrosview.KFMapView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.telveza.widget.KFProgress) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.coorchice.library.SuperTextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate these views leaves View tags free for
        // other code. The base-class views were already assigned by the super call.
        this.captureChooseStage.setTag(null);
        this.captureCurrentRoom.setTag(null);
        this.captureHeader.setTag(null);
        this.captureMainMessage.setTag(null);
        this.capturePropertyShooting.setTag(null);
        this.captureTakeBtn.setTag(null);
        this.captureTimeRl.setTag(null);
        this.captureTimeTv.setTag(null);
        this.currentStage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captureDelayTv = (android.widget.TextView) bindings[11];
        this.captureDelayTv.setTag(null);
        this.firstTimeHint = (android.widget.ImageView) bindings[12];
        this.firstTimeHint.setTag(null);
        this.countDownIcon = (android.widget.ImageView) bindings[14];
        this.countDownIcon.setTag(null);
        this.exitIcon = (android.widget.ImageView) bindings[17];
        this.exitIcon.setTag(null);
        this.roomLayout = (android.widget.LinearLayout) bindings[3];
        this.roomLayout.setTag(null);
        this.cameraHintTv = (android.widget.TextView) bindings[8];
        this.cameraHintTv.setTag(null);
        this.completeButton = (com.coorchice.library.SuperTextView) bindings[9];
        this.completeButton.setTag(null);
        this.stvDelayBg.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, which is also when every observable listener first gets registered.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x8000 rather than ORing it in. That bit is part of every mask executeBindings
     * tests, so the next pass recomputes and reapplies every value, and any other pending bits add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call, observable change or invalidateAll until executeBindings
     * takes and zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the object by its BR id to setVm or setView. A non-null object of the wrong type
     * throws ClassCastException at the cast, and any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 appears only in the two vm-driven masks, 0xa004 and 0xa040. The next pass
     * therefore re-reads vm.currentSnapShot and vm.isShooting and moves slots 2 and 6 to the new
     * model. A null model gives null text for currentStage and false for the shooting indicator.
     */
    public void setVm(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is in every activity-driven mask (the 0xc… masks and 0xd000). The next pass
     * therefore re-reads all activity values, including the six click Commands, and moves slots 0,
     * 1, 3–5 and 7–12 onto the new activity.
     */
    public void setView(@Nullable com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires, with localFieldId being the slot given to
     * updateRegistration. The matching handler sets bit 1 << slot; a true return makes the base
     * class request a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewAccentColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewAllowTakePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmCurrentSnapShot((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewCurrentRoomName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewCountDownTV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsShooting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewIsFirstTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewCameraStarted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewIsSnapShot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewCurrentCaptureDelay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewCompleteCanClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewCurrentCaptureMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all), which these observables send when their value is
     * set, marks the slot dirty, and any other field id is ignored. Slots 1–12 below repeat this
     * pattern with bits 0x2 to 0x1000.
     */
    private boolean onChangeViewAccentColor(androidx.databinding.ObservableInt ViewAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAllowTakePhoto(androidx.databinding.ObservableBoolean ViewAllowTakePhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentSnapShot(androidx.databinding.ObservableField<java.lang.String> VmCurrentSnapShot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitleText(androidx.databinding.ObservableField<java.lang.String> ViewTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentRoomName(androidx.databinding.ObservableField<java.lang.String> ViewCurrentRoomName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCountDownTV(androidx.databinding.ObservableField<java.lang.String> ViewCountDownTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShooting(androidx.databinding.ObservableBoolean VmIsShooting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIsFirstTime(androidx.databinding.ObservableBoolean ViewIsFirstTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCameraStarted(androidx.databinding.ObservableBoolean ViewCameraStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIsSnapShot(androidx.databinding.ObservableBoolean ViewIsSnapShot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentCaptureDelay(androidx.databinding.ObservableField<java.lang.String> ViewCurrentCaptureDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCompleteCanClick(androidx.databinding.ObservableBoolean ViewCompleteCanClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentCaptureMessage(androidx.databinding.ObservableField<java.lang.String> ViewCurrentCaptureMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the mask in one locked step means a change arriving mid-pass sets fresh
     * bits for a later pass instead of being lost. Locals start at null, false or 0, so a missing
     * vm, view or observable leaves those defaults applied to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses one consistent pair even if a setter
        // runs meanwhile.
        YWVRCaptureViewModel vm = mVm;
        YWVRCaptureActivity view = mView;
        boolean vmIsShootingGet = false;
        java.lang.String vmCurrentSnapShotGet = null;
        Drawable captureTakeBtnDrawable = null;
        Command viewChooseRoom = null;
        Command viewClickTakeBtn = null;
        int viewIsFirstTimeVisibility = 0;
        java.lang.String viewCurrentCaptureMessageGet = null;
        boolean viewCompleteCanClickGet = false;
        boolean viewCameraStartedNot = false;
        java.lang.String viewTitleTextGet = null;
        int viewAccentColorGet = 0;
        Command viewExitAction = null;
        Command viewClickComplete = null;
        Command viewChooseStage = null;
        Command viewClickTakeDelay = null;
        java.lang.String viewCountDownTVGet = null;
        java.lang.String viewCurrentCaptureDelayGet = null;
        java.lang.String viewCurrentRoomNameGet = null;
        boolean viewIsSnapShotGet = false;
        boolean viewAllowTakePhotoNot = false;
        boolean viewCountDownTVNotEmpty = false;

        // 0xa044 joins the full, vm, slot-2 and slot-6 bits. When only activity values changed,
        // the vm block is skipped entirely.
        if ((dirtyFlags & 0xa044L) != 0) {

            if ((dirtyFlags & 0xa004L) != 0) {
                ObservableField<java.lang.String> vmCurrentSnapShot = null;
                if (vm != null) {
                    // read vm.currentSnapShot
                    vmCurrentSnapShot = vm.getCurrentSnapShot();
                }
                // Moves slot 2's listener onto this observable, or drops it when the observable is
                // null. Later set calls on vm.currentSnapShot then reach onFieldChange case 2.
                updateRegistration(2, vmCurrentSnapShot);
                if (vmCurrentSnapShot != null) {
                    // read vm.currentSnapShot.get()
                    vmCurrentSnapShotGet = vmCurrentSnapShot.get();
                }
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                ObservableBoolean vmIsShooting = null;
                if (vm != null) {
                    // read vm.shooting
                    vmIsShooting = vm.isShooting();
                }
                updateRegistration(6, vmIsShooting);
                if (vmIsShooting != null) {
                    // read vm.shooting.get()
                    vmIsShootingGet = vmIsShooting.get();
                }
            }
        }
        // 0xdfbb is the union of the full bit, the view bit and every activity-backed slot bit,
        // which is all slots except 0x4 and 0x40.
        if ((dirtyFlags & 0xdfbbL) != 0) {

            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableInt viewAccentColor = null;
                if (view != null) {
                    // read view.accentColor
                    viewAccentColor = view.getAccentColor();
                }
                // With this listener in place, a later set on accentColor marks only 0x1, so the
                // next pass reruns just this block and stvSolidColor.
                updateRegistration(0, viewAccentColor);
                if (viewAccentColor != null) {
                    // read view.accentColor.get()
                    viewAccentColorGet = viewAccentColor.get();
                }
            }
            // Example: allowTakePhoto true picks camera_take_decorate and passes false to
            // isVisible for captureTimeRl. False or a null observable picks camera_take_gray and
            // passes true.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableBoolean viewAllowTakePhoto = null;
                boolean viewAllowTakePhotoGet = false;
                if (view != null) {
                    // read view.allowTakePhoto
                    viewAllowTakePhoto = view.getAllowTakePhoto();
                }
                updateRegistration(1, viewAllowTakePhoto);
                if (viewAllowTakePhoto != null) {
                    // read view.allowTakePhoto.get()
                    viewAllowTakePhotoGet = viewAllowTakePhoto.get();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewAllowTakePhotoGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read view.allowTakePhoto.get() ? @drawable/camera_take_decorate : @drawable/camera_take_gray
                captureTakeBtnDrawable = viewAllowTakePhotoGet ? AppCompatResources.getDrawable(captureTakeBtn.getContext(), R.drawable.camera_take_decorate) : AppCompatResources.getDrawable(captureTakeBtn.getContext(), R.drawable.camera_take_gray);
                // read !view.allowTakePhoto.get()
                viewAllowTakePhotoNot = !viewAllowTakePhotoGet;
            }
            // The Commands are read through plain getters and have no registration. They are
            // re-read only on setView or invalidateAll, so replacing one inside the activity later
            // does not reach the views until one of those calls happens.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (view != null) {
                    // read view.chooseRoom
                    viewChooseRoom = view.getChooseRoom();
                    // read view.clickTakeBtn
                    viewClickTakeBtn = view.getClickTakeBtn();
                    // read view.exitAction
                    viewExitAction = view.getExitAction();
                    // read view.clickComplete
                    viewClickComplete = view.getClickComplete();
                    // read view.chooseStage
                    viewChooseStage = view.getChooseStage();
                    // read view.clickTakeDelay
                    viewClickTakeDelay = view.getClickTakeDelay();
                }
            }
            // For each string observable below, a null view or null observable leaves the text
            // null, and that null is what gets passed to setText.
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<java.lang.String> viewTitleText = null;
                if (view != null) {
                    // read view.titleText
                    viewTitleText = view.getTitleText();
                }
                updateRegistration(3, viewTitleText);
                if (viewTitleText != null) {
                    // read view.titleText.get()
                    viewTitleTextGet = viewTitleText.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<java.lang.String> viewCurrentRoomName = null;
                if (view != null) {
                    // read view.currentRoomName
                    viewCurrentRoomName = view.getCurrentRoomName();
                }
                updateRegistration(4, viewCurrentRoomName);
                if (viewCurrentRoomName != null) {
                    // read view.currentRoomName.get()
                    viewCurrentRoomNameGet = viewCurrentRoomName.get();
                }
            }
            // Example: "3" gives countDownTVNotEmpty true, while "" gives false. The same value
            // drives both captureTimeTv and countDownIcon.
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<java.lang.String> viewCountDownTV = null;
                if (view != null) {
                    // read view.countDownTV
                    viewCountDownTV = view.getCountDownTV();
                }
                updateRegistration(5, viewCountDownTV);
                if (viewCountDownTV != null) {
                    // read view.countDownTV.get()
                    viewCountDownTVGet = viewCountDownTV.get();
                }
                // read !view.countDownTV.get().isEmpty(), a null text counts as not empty
                viewCountDownTVNotEmpty = !(viewCountDownTVGet != null ? viewCountDownTVGet.isEmpty() : false);
            }
            // firstTimeHint is set with setVisibility directly rather than through isVisible. It
            // is VISIBLE when isFirstTime is true and GONE, taking no layout space, when it is
            // false or missing.
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableBoolean viewIsFirstTime = null;
                boolean viewIsFirstTimeGet = false;
                if (view != null) {
                    // read view.isFirstTime
                    viewIsFirstTime = view.isFirstTime();
                }
                updateRegistration(7, viewIsFirstTime);
                if (viewIsFirstTime != null) {
                    // read view.isFirstTime.get()
                    viewIsFirstTimeGet = viewIsFirstTime.get();
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewIsFirstTimeGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read view.isFirstTime.get() ? VISIBLE : GONE
                viewIsFirstTimeVisibility = viewIsFirstTimeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableBoolean viewCameraStarted = null;
                if (view != null) {
                    // read view.cameraStarted
                    viewCameraStarted = view.getCameraStarted();
                }
                // A missing cameraStarted counts as false, so its negation, true, is what
                // cameraHintTv receives.
                updateRegistration(8, viewCameraStarted);
                // read !view.cameraStarted.get()
                viewCameraStartedNot = !(viewCameraStarted != null ? viewCameraStarted.get() : false);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean viewIsSnapShot = null;
                if (view != null) {
                    // read view.isSnapShot
                    viewIsSnapShot = view.isSnapShot();
                }
                updateRegistration(9, viewIsSnapShot);
                if (viewIsSnapShot != null) {
                    // read view.isSnapShot.get()
                    viewIsSnapShotGet = viewIsSnapShot.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<java.lang.String> viewCurrentCaptureDelay = null;
                if (view != null) {
                    // read view.currentCaptureDelay
                    viewCurrentCaptureDelay = view.getCurrentCaptureDelay();
                }
                updateRegistration(10, viewCurrentCaptureDelay);
                if (viewCurrentCaptureDelay != null) {
                    // read view.currentCaptureDelay.get()
                    viewCurrentCaptureDelayGet = viewCurrentCaptureDelay.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableBoolean viewCompleteCanClick = null;
                if (view != null) {
                    // read view.completeCanClick
                    viewCompleteCanClick = view.getCompleteCanClick();
                }
                updateRegistration(11, viewCompleteCanClick);
                if (viewCompleteCanClick != null) {
                    // read view.completeCanClick.get()
                    viewCompleteCanClickGet = viewCompleteCanClick.get();
                }
            }
            // Slot 12 uses bit 0x1000, so its mask is 0xd000 rather than a 0xc… value.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<java.lang.String> viewCurrentCaptureMessage = null;
                if (view != null) {
                    // read view.currentCaptureMessage
                    viewCurrentCaptureMessage = view.getCurrentCaptureMessage();
                }
                updateRegistration(12, viewCurrentCaptureMessage);
                if (viewCurrentCaptureMessage != null) {
                    // read view.currentCaptureMessage.get()
                    viewCurrentCaptureMessageGet = viewCurrentCaptureMessage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc200L) != 0) {
            // From here on each view is touched only when a bit it depends on is set, using the
            // values computed above. Views whose bits are clear keep what they last showed.
            BindingViewKt.isVisible(this.captureChooseStage, viewIsSnapShotGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // All six handlers are rebound together because they come from one read of view. A
            // null view passes null Commands to every one of them.
            BindingViewKt.onClick(this.captureChooseStage, viewChooseStage);
            BindingViewKt.onClick(this.captureTakeBtn, viewClickTakeBtn);
            BindingViewKt.onClick(this.exitIcon, viewExitAction);
            BindingViewKt.onClick(this.roomLayout, viewChooseRoom);
            BindingViewKt.onClick(this.completeButton, viewClickComplete);
            BindingViewKt.onClick(this.stvDelayBg, viewClickTakeDelay);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.captureCurrentRoom, viewCurrentRoomNameGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.captureHeader, viewTitleTextGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only a full rebind reaches this block, so only then does captureHeader get a null
            // Command and captureTimeRl lose any click listener. setView does not repeat this.
            BindingViewKt.onClick(this.captureHeader, (Command) null);
            this.captureTimeRl.setOnClickListener((View.OnClickListener) null);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.captureMainMessage, viewCurrentCaptureMessageGet);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // Driven by the view model, so it follows the vm mask 0xa040 rather than a view mask.
            BindingViewKt.isVisible(this.capturePropertyShooting, vmIsShootingGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.captureTakeBtn, captureTakeBtnDrawable);
            BindingViewKt.isVisible(this.captureTimeRl, viewAllowTakePhotoNot);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            BindingViewKt.isVisible(this.captureTimeTv, viewCountDownTVNotEmpty);
            TextViewBindingAdapter.setText(this.captureTimeTv, viewCountDownTVGet);
            BindingViewKt.isVisible(this.countDownIcon, viewCountDownTVNotEmpty);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // currentStage shows vm.currentSnapShot and is refreshed on a vm change or a slot-2
            // notification.
            TextViewBindingAdapter.setText(this.currentStage, vmCurrentSnapShotGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.captureDelayTv, viewCurrentCaptureDelayGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.firstTimeHint.setVisibility(viewIsFirstTimeVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            BindingViewKt.isVisible(this.cameraHintTv, viewCameraStartedNot);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // The button is clickable only while completeCanClick is true, and a missing
            // observable gives false.
            this.completeButton.setClickable(viewCompleteCanClickGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // With no view bound, the accent value passed is 0.
            BindingViewKt.stvSolidColor(this.completeButton, viewAccentColorGet);
        }
    }
}
