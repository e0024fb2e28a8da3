/*
 * Binds an upload-confirmation dialog layout to an UploadConfirmDialog supplied through setView or
 * setVariable. The dialog exposes eight observables, and a change in any of them reaches
 * onFieldChange, which sets one bit per observable in mDirtyFlags; setView and invalidateAll set
 * higher bits meaning every value must be re-read. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the values whose bits are set, and re-registers
 * listeners on the observables it reads. It then pushes text, visibility, image source and click
 * actions onto the views. Every read and write of the flags is synchronized on this binding, so a
 * change from another thread only schedules another pass.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

public class DlgMiddleUploadConfirmBindingImpl extends DlgMiddleUploadConfirmBinding  {

    /**
     * No other layouts are included, so mapBindings has no included-binding slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no bound expression to slots 14 to 20 of the bindings array;
     * views that carry expressions are found by their layout tags and fill slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dlg_uplaod_confim_title, 14);
        sViewsWithIds.put(R.id.house_name_head, 15);
        sViewsWithIds.put(R.id.divide_line1, 16);
        sViewsWithIds.put(R.id.house_id_head, 17);
        sViewsWithIds.put(R.id.divide_line2, 18);
        sViewsWithIds.put(R.id.house_entrance_head, 19);
        sViewsWithIds.put(R.id.divide_line3, 20);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Finds all 21 views in one walk of the hierarchy, then hands the resulting array to the
     * private constructor.
     */
    public DlgMiddleUploadConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the superclass field expects; the 8 passed to super
     * is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange.
     */
    private DlgMiddleUploadConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags by which mapBindings located these views, leaving each tag null once the
        // binding is built.
        this.activeBtn.setTag(null);
        this.cancelButton.setTag(null);
        this.divideLine4.setTag(null);
        this.divideLinelayout.setTag(null);
        this.houseEntranceContent.setTag(null);
        this.houseIdContent.setTag(null);
        this.houseLayout.setTag(null);
        this.houseLayoutContent.setTag(null);
        this.houseMosaicHead.setTag(null);
        this.houseMosaicIv.setTag(null);
        this.houseNameContent.setTag(null);
        this.houseNoteContent.setTag(null);
        this.houseNoteHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view can return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the refresh-everything bit, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Bit 0x200 lies inside every mask executeBindings tests, since each mask includes 0x300, so
     * the next pass re-reads every value and rewrites every view; requestRebind schedules that
     * pass instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether it came from invalidateAll, setView or an
     * observable change, and false once executeBindings has cleared them.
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
     * Only variable id 10 is accepted and routed to setView; any other id leaves the binding
     * untouched and returns false. A value of the wrong type for id 10 fails at the cast with
     * ClassCastException, while null passes the cast and clears the dialog.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setView((UploadConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100, which every executeBindings mask includes, so all observables are fetched
     * again from the new dialog and the previously watched ones lose their listeners.
     * notifyPropertyChanged informs listeners of this binding before the rebind is scheduled.
     */
    public void setView(@Nullable UploadConfirmDialog View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so these
     * case numbers must match those slots; each handler sets bit 1 << localFieldId. Returning true
     * makes the base class request a rebind, while an unknown slot returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewOrientation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewShowMosaicView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewShowUserComments((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewSwitchState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewUserCommentsContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewCustomerPropertyId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewPropertyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable as a whole changed; any other property id returns false and
     * sets no bit, and each handler below follows the same rule.
     */
    private boolean onChangeViewOrientation(androidx.databinding.ObservableField<java.lang.String> ViewOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of divideLine4, houseMosaicHead and houseMosaicIv together.
     */
    private boolean onChangeViewShowMosaicView(androidx.databinding.ObservableBoolean ViewShowMosaicView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewShowUserComments(androidx.databinding.ObservableBoolean ViewShowUserComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only changes the image source of houseMosaicIv.
     */
    private boolean onChangeViewSwitchState(androidx.databinding.ObservableField<java.lang.Integer> ViewSwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUserCommentsContent(androidx.databinding.ObservableField<java.lang.String> ViewUserCommentsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCustomerPropertyId(androidx.databinding.ObservableField<java.lang.String> ViewCustomerPropertyId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPropertyName(androidx.databinding.ObservableField<java.lang.String> ViewPropertyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of divideLinelayout, houseLayout and houseLayoutContent
     * together.
     */
    private boolean onChangeViewShowLayout(androidx.databinding.ObservableBoolean ViewShowLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock first, so a change arriving while views are being
     * written sets fresh bits and causes another pass instead of being lost. Each value's mask is
     * its own bit plus 0x300; for example, a propertyName change alone leaves dirtyFlags at 0x40,
     * which passes only the 0x340 tests, so only houseNameContent receives new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewOrientationGet = null;
        boolean viewShowLayoutGet = false;
        java.lang.String viewPropertyNameGet = null;
        java.lang.String viewCustomerPropertyIdGet = null;
        int viewSwitchStateGet = 0;
        java.lang.String viewUserCommentsContentGet = null;
        androidx.databinding.ObservableBoolean viewShowUserComments = null;
        boolean viewShowUserCommentsGet = false;
        int viewShowMosaicViewGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewShowMosaicView = null;
        boolean viewShowMosaicViewGet = false;
        java.lang.Integer switchStateGet = null;
        com.ralmedex.stone.action.Command viewMosaicAction = null;
        java.lang.String viewLayoutGet = null;
        androidx.databinding.ObservableBoolean viewShowLayout = null;
        int viewShowUserCommentsGetViewGONEViewVISIBLE = 0;
        com.ralmedex.stone.action.Command viewActiveAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewOrientation = null;
        com.ralmedex.stone.action.Command viewInactiveAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewPropertyName = null;
        androidx.databinding.ObservableField<java.lang.String> viewCustomerPropertyId = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewSwitchState = null;
        androidx.databinding.ObservableField<java.lang.String> viewUserCommentsContent = null;
        // Read once into a local so the whole pass works against one dialog reference.
        UploadConfirmDialog view = mView;

        // 0x3ff covers bits 0 to 9; when none of them is set, no value is read and every
        // view-writing test below fails as well, because all of their masks lie within 0x3ff.
        if (((dirtyFlags & 0x3ffL) != 0)) {


            // Registration in slot 0 runs even when the dialog or its observable is null, which
            // drops the listener from any previously watched observable; the other slots follow
            // the same pattern.
            if (((dirtyFlags & 0x301L) != 0)) {

                        if (view != null) {
                            // read view.orientation
                            viewOrientation = view.getOrientation();
                        }
                        updateRegistration(0, viewOrientation);


                        if (viewOrientation != null) {
                            // read view.orientation.get()
                            viewOrientationGet = viewOrientation.get();
                        }
            }
            // These are plain getters with no observable, refreshed only when the dialog itself
            // changes or everything is invalidated; with a null dialog they stay null, so the
            // layout text is cleared and null click actions are bound.
            if ((((dirtyFlags & 0x300L) != 0) && (view != null))) {

                        // read view.layout
                        viewLayoutGet = view.getLayout();
                        // read view.activeAction
                        viewActiveAction = view.getActiveAction();
                        // read view.inactiveAction
                        viewInactiveAction = view.getInactiveAction();
                        // read view.mosaicAction
                        viewMosaicAction = view.getMosaicAction();
            }
            if ((((dirtyFlags & 0x302L) != 0) && (view != null))) {

                        // read view.showMosaicView
                        viewShowMosaicView = view.getShowMosaicView();
            }

            // A true value gives View.VISIBLE, while false or a null observable gives View.GONE.
            if (((dirtyFlags & 0x302L) != 0)) {

                        updateRegistration(1, viewShowMosaicView);


                        if (viewShowMosaicView != null) {
                            // read view.showMosaicView.get()
                            viewShowMosaicViewGet = viewShowMosaicView.get();
                        }
                        if (viewShowMosaicViewGet) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }

                        // read (view.showMosaicView.get()) ? (View.VISIBLE) : (View.GONE)
                        viewShowMosaicViewGetViewGONEViewVISIBLE = ((viewShowMosaicViewGet) ? View.VISIBLE : View.GONE);
            }
            if ((((dirtyFlags & 0x304L) != 0) && (view != null))) {

                        // read view.showUserComments
                        viewShowUserComments = view.getShowUserComments();
            }

            if (((dirtyFlags & 0x304L) != 0)) {

                        updateRegistration(2, viewShowUserComments);


                        if (viewShowUserComments != null) {
                            // read view.showUserComments.get()
                            viewShowUserCommentsGet = viewShowUserComments.get();
                        }
                        if (viewShowUserCommentsGet) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }

                        // read (view.showUserComments.get()) ? (View.VISIBLE) : (View.GONE)
                        viewShowUserCommentsGetViewGONEViewVISIBLE = ((viewShowUserCommentsGet) ? View.VISIBLE : View.GONE);
            }
            if ((((dirtyFlags & 0x308L) != 0) && (view != null))) {

                        // read view.switchState
                        viewSwitchState = view.getSwitchState();
            }

            // safeUnbox turns a null Integer into 0, so a missing switch state passes 0 to
            // setImageSrc.
            if (((dirtyFlags & 0x308L) != 0)) {

                        updateRegistration(3, viewSwitchState);


                        if (viewSwitchState != null) {
                            // read view.switchState.get()
                            switchStateGet = viewSwitchState.get();
                        }


                        // read ViewDataBinding.safeUnbox(view.switchState.get())
                        viewSwitchStateGet = androidx.databinding.ViewDataBinding.safeUnbox(switchStateGet);
            }
            if ((((dirtyFlags & 0x310L) != 0) && (view != null))) {

                        // read view.userCommentsContent
                        viewUserCommentsContent = view.getUserCommentsContent();
            }

            if (((dirtyFlags & 0x310L) != 0)) {

                        updateRegistration(4, viewUserCommentsContent);


                        if (viewUserCommentsContent != null) {
                            // read view.userCommentsContent.get()
                            viewUserCommentsContentGet = viewUserCommentsContent.get();
                        }
            }
            if ((((dirtyFlags & 0x320L) != 0) && (view != null))) {

                        // read view.customerPropertyId
                        viewCustomerPropertyId = view.getCustomerPropertyId();
            }

            if (((dirtyFlags & 0x320L) != 0)) {

                        updateRegistration(5, viewCustomerPropertyId);


                        if (viewCustomerPropertyId != null) {
                            // read view.customerPropertyId.get()
                            viewCustomerPropertyIdGet = viewCustomerPropertyId.get();
                        }
            }
            if ((((dirtyFlags & 0x340L) != 0) && (view != null))) {

                        // read view.propertyName
                        viewPropertyName = view.getPropertyName();
            }

            if (((dirtyFlags & 0x340L) != 0)) {

                        updateRegistration(6, viewPropertyName);


                        if (viewPropertyName != null) {
                            // read view.propertyName.get()
                            viewPropertyNameGet = viewPropertyName.get();
                        }
            }
            if ((((dirtyFlags & 0x380L) != 0) && (view != null))) {

                        // read view.showLayout
                        viewShowLayout = view.getShowLayout();
            }

            if (((dirtyFlags & 0x380L) != 0)) {

                        updateRegistration(7, viewShowLayout);


                        if (viewShowLayout != null) {
                            // read view.showLayout.get()
                            viewShowLayoutGet = viewShowLayout.get();
                        }
            }
        }

        // A view is written only when its bits are set; values not read in this pass keep their
        // null, false or 0 defaults, but the matching write test fails too, so those defaults
        // never reach a view.
        if ((dirtyFlags & 0x302L) != 0) {

            this.divideLine4.setVisibility(viewShowMosaicViewGetViewGONEViewVISIBLE);
            this.houseMosaicHead.setVisibility(viewShowMosaicViewGetViewGONEViewVISIBLE);
            this.houseMosaicIv.setVisibility(viewShowMosaicViewGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.houseEntranceContent, viewOrientationGet);
        }
        // BindingViewKt.isVisible receives the raw boolean, unlike the mosaic views above, which
        // receive VISIBLE or GONE directly.
        if ((dirtyFlags & 0x380L) != 0) {

            BindingViewKt.isVisible(this.divideLinelayout, viewShowLayoutGet);
            BindingViewKt.isVisible(this.houseLayout, viewShowLayoutGet);
            BindingViewKt.isVisible(this.houseLayoutContent, viewShowLayoutGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.houseNameContent, viewPropertyNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.houseIdContent, viewCustomerPropertyIdGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.houseNoteContent, viewUserCommentsContentGet);
        }
        // The note head and content share one visibility, so the note text can still be updated
        // while both are hidden.
        if ((dirtyFlags & 0x304L) != 0) {

            this.houseNoteContent.setVisibility(viewShowUserCommentsGetViewGONEViewVISIBLE);
            this.houseNoteHead.setVisibility(viewShowUserCommentsGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            BindingViewKt.setImageSrc(this.houseMosaicIv, viewSwitchStateGet);
        }
        // The click actions and the layout text come from plain getters, so they change only after
        // setView or invalidateAll.
        if ((dirtyFlags & 0x300L) != 0) {

            BindingViewKt.onClick(this.activeBtn, viewActiveAction);
            BindingViewKt.onClick(this.cancelButton, viewInactiveAction);
            TextViewBindingAdapter.setText(this.houseLayoutContent, viewLayoutGet);
            BindingViewKt.onClick(this.houseMosaicIv, viewMosaicAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.orientation
        flag 1 (0x2L): view.showMosaicView
        flag 2 (0x4L): view.showUserComments
        flag 3 (0x8L): view.switchState
        flag 4 (0x10L): view.userCommentsContent
        flag 5 (0x20L): view.customerPropertyId
        flag 6 (0x40L): view.propertyName
        flag 7 (0x80L): view.showLayout
        flag 8 (0x100L): view
        flag 9 (0x200L): null
        flag 10 (0x400L): view.showMosaicView.get() is false
        flag 11 (0x800L): view.showMosaicView.get() is true
        flag 12 (0x1000L): view.showUserComments.get() is false
        flag 13 (0x2000L): view.showUserComments.get() is true
      flag mapping end*/
}
