/*
 * Binds a dialog layout's text views and cancel button to an UploadCheckFailedDialog passed in
 * through setView. setView and invalidateAll set bits in the shared mDirtyFlags word and request a
 * rebind. onFieldChange sets one bit when any of the dialog's four observed string fields reports
 * a change. executeBindings then takes and clears the bits under the lock and reads only the
 * values whose bits are set. It re-registers listeners on the observed fields and pushes the
 * strings and the click command into the views.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

public class DlgUploadCheckFailedBindingImpl extends DlgUploadCheckFailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to their slots in the bindings
        // array. Slots 0 to 6 hold the views that do carry expressions, so the id-mapped views
        // start at slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dlg_uplaod_confim_title, 7);
        sViewsWithIds.put(R.id.house_name_head, 8);
        sViewsWithIds.put(R.id.divide_line1, 9);
        sViewsWithIds.put(R.id.house_id_head, 10);
        sViewsWithIds.put(R.id.divide_line2, 11);
        sViewsWithIds.put(R.id.house_entrance_head, 12);
        sViewsWithIds.put(R.id.divide_line3, 13);
        sViewsWithIds.put(R.id.house_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DlgUploadCheckFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-element array, one slot per view at indexes 0 to
        // 14, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DlgUploadCheckFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can listen to, matching local
        // field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // These views were located through tags during mapping; setting the tag to null clears it
        // once the view is held in a field.
        this.cancelButton.setTag(null);
        this.houseEntranceContent.setTag(null);
        this.houseIdContent.setTag(null);
        this.houseLayoutContent.setTag(null);
        this.houseNameContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRemind.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view, even before any
        // dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 5 (0x20). Every mask tested in executeBindings
                // (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38) includes 0x20, so this bit alone makes
                // every branch run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for view. Any other id returns false, telling the caller this
        // binding does not hold that variable.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog View) {
        this.mView = View;
        synchronized(this) {
            // Flag 4 (0x10) is part of every mask in executeBindings, so a new dialog causes all
            // five values to be re-read and all four field registrations to be renewed.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 orientation,
        // 1 customerPropertyId, 2 propertyName, 3 remindContent.
        switch (localFieldId) {
            case 0 :
                return onChangeViewOrientation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewCustomerPropertyId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewPropertyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewRemindContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewOrientation(androidx.databinding.ObservableField<java.lang.String> ViewOrientation, int fieldId) {
        // Only a BR._all notification marks the field dirty. Returning true tells the caller a
        // rebind is needed; any other field id returns false and changes nothing.
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCustomerPropertyId(androidx.databinding.ObservableField<java.lang.String> ViewCustomerPropertyId, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPropertyName(androidx.databinding.ObservableField<java.lang.String> ViewPropertyName, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRemindContent(androidx.databinding.ObservableField<java.lang.String> ViewRemindContent, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewOrientationGet = null;
        java.lang.String viewLayout = null;
        java.lang.String viewCustomerPropertyIdGet = null;
        Command viewActiveAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewCustomerPropertyId = null;
        com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewPropertyName = null;
        androidx.databinding.ObservableField<java.lang.String> viewOrientation = null;
        androidx.databinding.ObservableField<java.lang.String> viewRemindContent = null;
        java.lang.String viewPropertyNameGet = null;
        java.lang.String viewRemindContentGet = null;

        // 0x3f covers flags 0 to 5, every flag this binding uses.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the orientation field changed (0x1), the dialog was replaced (0x10), or
            // everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (view != null) {
                    // read view.orientation
                    viewOrientation = view.getOrientation();
                }
                // Points listener slot 0 at the field object the current dialog returns, so that
                // field's changes reach onFieldChange as id 0.
                updateRegistration(0, viewOrientation);


                if (viewOrientation != null) {
                    // read view.orientation.get()
                    viewOrientationGet = viewOrientation.get();
                }
            }
            // layout and activeAction are plain getters, not observed, so they refresh only when
            // the dialog is replaced or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (view != null) {
                        // read view.layout
                        viewLayout = view.getLayout();
                        // read view.activeAction
                        viewActiveAction = view.getActiveAction();
                    }
            }
            // Example: a customerPropertyId change sets only 0x2. Since 0x2 & 0x32 is nonzero,
            // this block and the matching setText run, while the 0x31, 0x30, 0x34 and 0x38
            // branches are skipped.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (view != null) {
                        // read view.customerPropertyId
                        viewCustomerPropertyId = view.getCustomerPropertyId();
                    }
                updateRegistration(1, viewCustomerPropertyId);


                if (viewCustomerPropertyId != null) {
                    // read view.customerPropertyId.get()
                    viewCustomerPropertyIdGet = viewCustomerPropertyId.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (view != null) {
                        // read view.propertyName
                        viewPropertyName = view.getPropertyName();
                    }
                updateRegistration(2, viewPropertyName);


                if (viewPropertyName != null) {
                    // read view.propertyName.get()
                    viewPropertyNameGet = viewPropertyName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (view != null) {
                        // read view.remindContent
                        viewRemindContent = view.getRemindContent();
                    }
                updateRegistration(3, viewRemindContent);


                if (viewRemindContent != null) {
                    // read view.remindContent.get()
                    viewRemindContentGet = viewRemindContent.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // With no dialog set, both viewActiveAction and viewLayout stay null and are passed on
            // as null.
            BindingViewKt.onClick(this.cancelButton, viewActiveAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseLayoutContent, viewLayout);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when the dialog or its orientation field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseEntranceContent, viewOrientationGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseIdContent, viewCustomerPropertyIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNameContent, viewPropertyNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Same rule for remindContent: a null dialog or null field yields a null string here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemind, viewRemindContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.orientation
        flag 1 (0x2L): view.customerPropertyId
        flag 2 (0x4L): view.propertyName
        flag 3 (0x8L): view.remindContent
        flag 4 (0x10L): view
        flag 5 (0x20L): null
    flag mapping end*/
}
