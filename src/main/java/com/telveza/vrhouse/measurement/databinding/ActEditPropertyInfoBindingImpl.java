/*
 * Connects the edit-property screen layout to an EditPropertyInfoActivity. It holds the layout's
 * views, reads seven observable fields from the activity and writes them into text and visibility,
 * and sends fifteen click listeners back to activity methods. Changes arrive through setView or
 * onFieldChange; both only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Clicks go from each
 * OnClickListener, tagged with a source id, into _internalCallbackOnClick, which calls the
 * matching activity method if an activity is set; mDirtyFlags is the shared mutable state and is
 * changed under the instance lock.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.generated.callback.OnClickListener;

/**
 * Implements the listener interface so every click listener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActEditPropertyInfoBindingImpl extends ActEditPropertyInfoBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to their slot in the bindings array, here 18
        // to 30. Slots 0 to 17 hold the root and the seventeen views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_neijing, 18);
        sViewsWithIds.put(R.id.pic_webview, 19);
        sViewsWithIds.put(R.id.cl_pic_list, 20);
        sViewsWithIds.put(R.id.ry_pic_list, 21);
        sViewsWithIds.put(R.id.rv_floor, 22);
        sViewsWithIds.put(R.id.cl_bottom1, 23);
        sViewsWithIds.put(R.id.cl_bottom2, 24);
        sViewsWithIds.put(R.id.cl_exterior, 25);
        sViewsWithIds.put(R.id.pic_exterior_webview, 26);
        sViewsWithIds.put(R.id.cl_exterior_pic_list, 27);
        sViewsWithIds.put(R.id.ry_exterior_pic_list, 28);
        sViewsWithIds.put(R.id.cl_exterior_bottom1, 29);
        sViewsWithIds.put(R.id.cl_zhiyou_exterior_bottom, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This view and mboundView2 show the same name string, and executeBindings writes both under
     * mask 0x1a0.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener is built once with a fixed source id equal to its suffix minus 17, so
     * mCallback27 carries 10 and mCallback18 carries 1. Listeners are attached to views only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.showChangeFloorBtn
        flag 1 (0x2L): view.canAddTake
        flag 2 (0x4L): view.showRenameBtn
        flag 3 (0x8L): view.exteriorPhoto
        flag 4 (0x10L): view.deleteOrRestoreBtn
        flag 5 (0x20L): view.name
        flag 6 (0x40L): view.allowUpload
        flag 7 (0x80L): view
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): view.deleteOrRestoreBtn.get() is false
        flag 10 (0x400L): view.deleteOrRestoreBtn.get() is true
    flag mapping end*/

    public ActEditPropertyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 31-slot array (indices 0 to 30), using
        // sViewsWithIds for the id-only views. The private constructor then takes views from that
        // array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActEditPropertyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange and
        // the updateRegistration calls. The casts require the inflated layout to have these view
        // types at these slots; a different layout fails here with ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[26]
            , (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Views found during mapBindings get their tags reset to null once the fields hold direct
        // references to them.
        this.deletePanorama.setTag(null);
        this.ivBack.setTag(null);
        this.ivExteriorBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.stvBackUp.setTag(null);
        this.stvChangeFloor.setTag(null);
        this.stvCurrentFloor.setTag(null);
        this.stvEdit.setTag(null);
        this.stvEditName.setTag(null);
        this.stvExitExterior.setTag(null);
        this.stvExterior.setTag(null);
        this.stvExteriorPhoto.setTag(null);
        this.tvExteriorRecapture.setTag(null);
        this.tvExteriorUpload.setTag(null);
        this.tvRecapture.setTag(null);
        this.tvUpload.setTag(null);
        // Links the root view to this binding object so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 10);
        mCallback23 = new OnClickListener(this, 6);
        mCallback19 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 13);
        mCallback28 = new OnClickListener(this, 11);
        mCallback24 = new OnClickListener(this, 7);
        mCallback32 = new OnClickListener(this, 15);
        mCallback31 = new OnClickListener(this, 14);
        mCallback25 = new OnClickListener(this, 8);
        mCallback21 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 12);
        mCallback20 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 9);
        mCallback22 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit 0x100.
        // Every mask in executeBindings includes that bit, so the first pass reads every field and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x100 and drops any other pending bits. This loses nothing,
     * because every update block in executeBindings also tests 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the full-rebind bit left by the constructor
     * before the first pass.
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
     * Accepts only variable id 10, the same id setView reports through notifyPropertyChanged. The
     * value is cast to EditPropertyInfoActivity, so an object of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity first, then sets bit 0x80 under the lock. 0x80 is part of every field
     * mask, so the next pass re-reads all seven observables from the new activity and registers on
     * them. Null is accepted: that pass unregisters all seven slots and writes defaults, which are
     * false flags, a null name and the restore_capture label.
     */
    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made in a row are handled by one pass.
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration, from 0 (showChangeFloorBtn) to 6 (allowUpload). Returning true asks for
     * a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewShowChangeFloorBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCanAddTake((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewShowRenameBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewExteriorPhoto((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDeleteOrRestoreBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewAllowUpload((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeView handler counts only fieldId 0 as a change. It ORs bit 1<<slot into
     * mDirtyFlags (0x1 here) and returns true. The observable argument is not read, because
     * executeBindings reads the field again itself.
     */
    private boolean onChangeViewShowChangeFloorBtn(androidx.databinding.ObservableField<java.lang.Boolean> ViewShowChangeFloorBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCanAddTake(androidx.databinding.ObservableField<java.lang.Boolean> ViewCanAddTake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewShowRenameBtn(androidx.databinding.ObservableField<java.lang.Boolean> ViewShowRenameBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewExteriorPhoto(androidx.databinding.ObservableField<java.lang.Boolean> ViewExteriorPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10. The pass that follows also picks the label for deletePanorama.
     */
    private boolean onChangeViewDeleteOrRestoreBtn(androidx.databinding.ObservableField<java.lang.Boolean> ViewDeleteOrRestoreBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which causes both name TextViews to be rewritten.
     */
    private boolean onChangeViewName(androidx.databinding.ObservableField<java.lang.String> ViewName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which controls the two upload buttons.
     */
    private boolean onChangeViewAllowUpload(androidx.databinding.ObservableField<java.lang.Boolean> ViewAllowUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and clears it under the lock, so a notification that arrives during the
     * pass sets fresh bits and gets its own pass instead of being lost. Each block below runs when
     * its mask shares a bit with the copy. A mask is the field's own bit plus 0x80 (activity
     * replaced) plus 0x100 (full rebind).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false and keeps that value when the activity or its field
        // is null; those defaults are what get written to the views.
        java.lang.String viewNameJavaLangInteractiveExteriorPhotoDeleteOrRestoreBtnViewShowChangeFloorBtnDeleteOrRestorePanoRegenJavaLangStringViewNameGetViewDeleteOrRestoreBtnGetViewShowRenamBtnCanAddTake = null;
        boolean viewAllowUploadGet = false;
        boolean deleteOrRestoreBtnGet = false;

        boolean viewCanAddTakeGet = false;
        java.lang.String viewDeleteOrRestoreBtnGetViewShowChangeFloorBtnRestoreJavaLangStringViewNameGetViewAllowUploadDeletePanoRegenJavaLangStringViewDeleteOrRestoreBtnGetViewNameViewShowRenameBtnDeletePanoJavaLangStringViewShowRenameBtnRestoreCaptu = null;
        boolean exteriorPhotoGet = false;

        boolean showChangeFloorBtnGet = false;
        com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
        boolean showRenameBtnGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewShowChangeFloorBtn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewCanAddTake = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewShowRenameBtn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewExteriorPhoto = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewDeleteOrRestoreBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewAllowUpload = null;

        // 0x1ff covers bits 0 to 8. The derived bits 0x200 and 0x400 are set only inside this
        // block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: 0x181 = 0x1 (showChangeFloorBtn) | 0x80 (view) | 0x100 (full rebind). After
            // setView only 0x80 is set, and 0x80 & 0x181 = 0x80, so this block reads the field
            // again.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (view != null) {
                        // read view.showChangeFloorBtn
                        viewShowChangeFloorBtn = view.getShowChangeFloorBtn();
                    }
                    // Runs even when the field is null. Passing null detaches slot 0 from the
                    // previous activity's field, so the old field can no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewShowChangeFloorBtn);


                    // safeUnbox turns a null Boolean into false, so an unset field hides the
                    // button instead of throwing.
                    if (viewShowChangeFloorBtn != null) {
                        // read view.showChangeFloorBtn.get()
                        showChangeFloorBtnGet = ViewDataBinding.safeUnbox(viewShowChangeFloorBtn.get());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (view != null) {
                        // read view.canAddTake
                        viewCanAddTake = view.getCanAddTake();
                    }
                    updateRegistration(1, viewCanAddTake);


                    if (viewCanAddTake != null) {
                        // read view.canAddTake.get()
                        viewCanAddTakeGet = ViewDataBinding.safeUnbox(viewCanAddTake.get());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (view != null) {
                        // read view.showRenameBtn
                        viewShowRenameBtn = view.getShowRenameBtn();
                    }
                    updateRegistration(2, viewShowRenameBtn);


                    if (viewShowRenameBtn != null) {
                        // read view.showRenameBtn.get()
                        showRenameBtnGet = ViewDataBinding.safeUnbox(viewShowRenameBtn.get());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (view != null) {
                        // read view.exteriorPhoto
                        viewExteriorPhoto = view.getExteriorPhoto();
                    }
                    updateRegistration(3, viewExteriorPhoto);


                    if (viewExteriorPhoto != null) {
                        // read view.exteriorPhoto.get()
                        exteriorPhotoGet = ViewDataBinding.safeUnbox(viewExteriorPhoto.get());
                    }
            }
            // 0x190 = 0x10 | 0x80 | 0x100.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (view != null) {
                        // read view.deleteOrRestoreBtn
                        viewDeleteOrRestoreBtn = view.getDeleteOrRestoreBtn();
                    }
                    updateRegistration(4, viewDeleteOrRestoreBtn);


                    if (viewDeleteOrRestoreBtn != null) {
                        // read view.deleteOrRestoreBtn.get()
                        deleteOrRestoreBtnGet = ViewDataBinding.safeUnbox(viewDeleteOrRestoreBtn.get());
                    }
                // A true value adds 0x400 and a false or null value adds 0x200. These derived bits
                // pick the label after the batch: true gives 0x400, which gives the
                // delete_panorama string.
                if((dirtyFlags & 0x190L) != 0) {
                    if(deleteOrRestoreBtnGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x1a0 = 0x20 | 0x80 | 0x100. The name is copied as it is, including null.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (view != null) {
                        // read view.name
                        viewName = view.getName();
                    }
                    updateRegistration(5, viewName);


                    if (viewName != null) {
                        // read view.name.get()
                        viewNameJavaLangInteractiveExteriorPhotoDeleteOrRestoreBtnViewShowChangeFloorBtnDeleteOrRestorePanoRegenJavaLangStringViewNameGetViewDeleteOrRestoreBtnGetViewShowRenamBtnCanAddTake = viewName.get();
                    }
            }
            // 0x1c0 = 0x40 | 0x80 | 0x100, the mask for the two upload buttons.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (view != null) {
                        // read view.allowUpload
                        viewAllowUpload = view.getAllowUpload();
                    }
                    updateRegistration(6, viewAllowUpload);


                    if (viewAllowUpload != null) {
                        // read view.allowUpload.get()
                        viewAllowUploadGet = ViewDataBinding.safeUnbox(viewAllowUpload.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // The string is read from the resources of deletePanorama, the same view that receives
            // it.
            viewDeleteOrRestoreBtnGetViewShowChangeFloorBtnRestoreJavaLangStringViewNameGetViewAllowUploadDeletePanoRegenJavaLangStringViewDeleteOrRestoreBtnGetViewNameViewShowRenameBtnDeletePanoJavaLangStringViewShowRenameBtnRestoreCaptu = deletePanorama.getResources().getString(R.string.restore_capture);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            viewDeleteOrRestoreBtnGetViewShowChangeFloorBtnRestoreJavaLangStringViewNameGetViewAllowUploadDeletePanoRegenJavaLangStringViewDeleteOrRestoreBtnGetViewNameViewShowRenameBtnDeletePanoJavaLangStringViewShowRenameBtnRestoreCaptu = deletePanorama.getResources().getString(R.string.delete_panorama);
        }
        // Runs whenever deleteOrRestoreBtn, the activity or a full rebind is dirty. In that case
        // exactly one of 0x200 and 0x400 was set above, so the label is always one of the two
        // strings.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deletePanorama, viewDeleteOrRestoreBtnGetViewShowChangeFloorBtnRestoreJavaLangStringViewNameGetViewAllowUploadDeletePanoRegenJavaLangStringViewDeleteOrRestoreBtnGetViewNameViewShowRenameBtnDeletePanoJavaLangStringViewShowRenameBtnRestoreCaptu);
        }
        // Listeners are attached only on a full rebind (0x100), so setView alone does not reattach
        // them. Each callback reads mView at click time, so a new activity still receives the
        // clicks.
        if ((dirtyFlags & 0x100L) != 0) {

            this.deletePanorama.setOnClickListener(mCallback28);
            this.ivBack.setOnClickListener(mCallback18);
            this.ivExteriorBack.setOnClickListener(mCallback29);
            this.stvBackUp.setOnClickListener(mCallback25);
            this.stvChangeFloor.setOnClickListener(mCallback27);
            this.stvCurrentFloor.setOnClickListener(mCallback19);
            this.stvEdit.setOnClickListener(mCallback20);
            this.stvEditName.setOnClickListener(mCallback26);
            this.stvExitExterior.setOnClickListener(mCallback30);
            this.stvExterior.setOnClickListener(mCallback21);
            this.stvExteriorPhoto.setOnClickListener(mCallback22);
            this.tvExteriorRecapture.setOnClickListener(mCallback32);
            this.tvExteriorUpload.setOnClickListener(mCallback31);
            this.tvRecapture.setOnClickListener(mCallback24);
            this.tvUpload.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewNameJavaLangInteractiveExteriorPhotoDeleteOrRestoreBtnViewShowChangeFloorBtnDeleteOrRestorePanoRegenJavaLangStringViewNameGetViewDeleteOrRestoreBtnGetViewShowRenamBtnCanAddTake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewNameJavaLangInteractiveExteriorPhotoDeleteOrRestoreBtnViewShowChangeFloorBtnDeleteOrRestorePanoRegenJavaLangStringViewNameGetViewDeleteOrRestoreBtnGetViewShowRenamBtnCanAddTake);
        }
        // isVisible gets the unboxed flag for stvChangeFloor, which is false when no activity is
        // set.
        if ((dirtyFlags & 0x181L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.stvChangeFloor, showChangeFloorBtnGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.stvEditName, showRenameBtnGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.stvExteriorPhoto, exteriorPhotoGet);
        }
        // One canAddTake value controls both recapture buttons, the interior one and the exterior
        // one.
        if ((dirtyFlags & 0x182L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvExteriorRecapture, viewCanAddTakeGet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvRecapture, viewCanAddTakeGet);
        }
        // One allowUpload value controls both upload buttons.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvExteriorUpload, viewAllowUploadGet);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvUpload, viewAllowUploadGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with. Each case reads mView into a local
        // once, so the null check and the call see the same object. With no activity set, a click
        // does nothing.
        switch(sourceId) {
            // 10 comes from mCallback27 on stvChangeFloor.
            case 10: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.changeFloor();
                }
                break;
            }
            // 6 comes from tvUpload; 14 (tvExteriorUpload) calls the same uploadProperty.
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.uploadProperty();
                }
                break;
            }
            // 2 comes from stvCurrentFloor.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.showFloorList();
                }
                break;
            }
            // 13 comes from stvExitExterior.
            case 13: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.exitExterior();
                }
                break;
            }
            // 11 comes from deletePanorama, whose label executeBindings switches between
            // delete_panorama and restore_capture.
            case 11: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.deleteOrRestorePanorama();
                }
                break;
            }
            // 7 comes from tvRecapture; 15 (tvExteriorRecapture) calls the same continueCapture.
            case 7: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.continueCapture();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.continueCapture();
                }
                break;
            }
            // 8 comes from stvBackUp and calls edit, the same method stvEdit (3) calls.
            case 8: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.edit();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.uploadProperty();
                }
                break;
            }
            // 4 comes from stvExterior.
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.exterior();
                }
                break;
            }
            // 12 comes from ivExteriorBack and calls back, as ivBack (1) does.
            case 12: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.back();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.edit();
                }
                break;
            }
            // 9 comes from stvEditName, which is shown only while showRenameBtn is true.
            case 9: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.editName();
                }
                break;
            }
            // 5 comes from stvExteriorPhoto, which is shown only while exteriorPhoto is true.
            case 5: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.exteriorPhoto();
                }
                break;
            }
            // 1 comes from ivBack.
            case 1: {
                // localize variables for thread safety
                // view
                com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.back();
                }
                break;
            }
        }
    }
}
