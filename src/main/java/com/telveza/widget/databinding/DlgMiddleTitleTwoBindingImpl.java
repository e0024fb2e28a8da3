/*
 * Binds a dialog layout with a title and two buttons to a MiddleDialogForYWVR object: setView
 * stores the object, the onChange methods react to its four observable fields, and executeBindings
 * pushes the current values into the views. Each source of change sets a bit in mDirtyFlags under
 * a lock. executeBindings takes and clears those bits in one step, then reads and writes only the
 * parts whose bits are set. The title is hidden when its text is null or empty, and each button
 * gets one of the object's click commands.
 */
package com.telveza.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.widget.BR;
import com.telveza.widget.middle.MiddleDialogForYWVR;

public class DlgMiddleTitleTwoBindingImpl extends DlgMiddleTitleTwoBinding {

    /**
     * Both are null, so mapBindings finds views only by their binding tags, with no included
     * layouts and no extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and returns an array of four views, indexes 0 to 3, which the
     * private constructor casts to the root layout, the title and the two buttons.
     */
    public DlgMiddleTitleTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgMiddleTitleTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the count of observable ids, 0 to 3, that onFieldChange and
        // updateRegistration share; bindings[3] becomes btnActive, bindings[2] btnInactive and
        // bindings[1] tvTitle.
        super(bindingComponent, root, 4
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnActive.setTag(null);
        this.btnInactive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 5, which every mask in executeBindings includes, so the first pass fills all
        // views even before setView; with no object the texts become null, the color 0 and the
        // title GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by flag 5 alone, which
                // already forces every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example from setView's 0x10 until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable belongs to this layout; any other id changes nothing and returns
        // false.
        if (BR.view == variableId) {
            setView((MiddleDialogForYWVR) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable MiddleDialogForYWVR view) {
        this.mView = view;
        synchronized(this) {
            // Flag 4 is in every mask, so a new object makes executeBindings re-read all its
            // getters and re-register all four observables in place of the old ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 active color, 1 active text, 2
        // title, 3 inactive text; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewActiveColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewInactiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewActiveColor(androidx.databinding.ObservableInt ViewActiveColor, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; other field ids return false and leave
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewActiveText(androidx.databinding.ObservableField<java.lang.String> ViewActiveText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitle(androidx.databinding.ObservableField<java.lang.String> ViewTitle, int fieldId) {
        // Bit 2 drives both the title text and its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewInactiveText(androidx.databinding.ObservableField<java.lang.String> ViewInactiveText, int fieldId) {
        if (fieldId == BR._all) {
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
        // Reading and clearing under one lock means a change arriving during the pass sets a fresh
        // bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewInactiveTextGet = null;
        int viewActiveColorGet = 0;
        java.lang.String viewActiveTextGet = null;
        com.ralmedex.stone.action.Command viewInactiveAction = null;
        java.lang.String viewTitleGet = null;
        int viewTitleGetLength = 0;
        com.ralmedex.stone.action.Command viewActiveAction = null;
        // A local copy, so the whole pass reads from one object even if setView runs meanwhile.
        com.telveza.widget.middle.MiddleDialogForYWVR view = mView;
        int viewTitleLengthViewTitleGetLengthInt0Viewtvtitle91Viewtvtitle8 = 0;
        boolean viewTitleLength0 = false;
        androidx.databinding.ObservableInt viewActiveColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewActiveText = null;
        androidx.databinding.ObservableField<java.lang.String> viewTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewInactiveText = null;

        // 0x3f covers flags 0 to 5; every later write also needs one of these bits.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The commands have no observable of their own, so they are re-read only when the
                // object changes or everything is invalidated.
                if((dirtyFlags & 0x30L) != 0) {
                    if(view != null) {
                            // read view.getInactiveAction()
                            viewInactiveAction = view.getInactiveAction();
                            // read view.getActiveAction()
                            viewActiveAction = view.getActiveAction();
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(view != null) {
                            // read view.getActiveColor()
                            viewActiveColor = view.getActiveColor();
                    }
                    // Called even when view is null, so the registration at id 0 is replaced with
                    // null and the old observable no longer marks this binding dirty.
                    updateRegistration(0, viewActiveColor);


                    // With no observable the color stays 0.
                    if (viewActiveColor != null) {
                        {
                                // read view.getActiveColor().get()
                                viewActiveColorGet = viewActiveColor.get();
                        }
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(view != null) {
                            // read view.getActiveText()
                            viewActiveText = view.getActiveText();
                    }
                    updateRegistration(1, viewActiveText);


                    if (viewActiveText != null) {
                        {
                                // read view.getActiveText().get()
                                viewActiveTextGet = viewActiveText.get();
                        }
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(view != null) {
                            // read view.getTitle()
                            viewTitle = view.getTitle();
                    }
                    updateRegistration(2, viewTitle);


                    if (viewTitle != null) {
                        {
                                // read view.getTitle().get()
                                viewTitleGet = viewTitle.get();
                        }
                    }


                    // Example: title "OK" gives length 2, so viewTitleLength0 is true and the
                    // title is VISIBLE; a null observable, null string or "" keeps length 0 and
                    // gives GONE.
                    if (viewTitleGet != null) {
                        // read (view.getTitle().get()).length()
                        viewTitleGetLength = viewTitleGet.length();
                    }
                    // read (view.getTitle().get()).length()) > (0)
                    viewTitleLength0 = (viewTitleGetLength) > (0);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewTitleLength0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read view.getTitle().get()).length()) > (0))? (View.VISIBLE) : (View.GONE)
                    viewTitleLengthViewTitleGetLengthInt0Viewtvtitle91Viewtvtitle8 = viewTitleLength0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(view != null) {
                            // read view.getInactiveText()
                            viewInactiveText = view.getInactiveText();
                    }
                    updateRegistration(3, viewInactiveText);


                    if (viewInactiveText != null) {
                        {
                                // read view.getInactiveText().get()
                                viewInactiveTextGet = viewInactiveText.get();
                        }
                    }
                }
        }
        // All reads finish before any write, and each write uses the same mask as its read, so a
        // view is touched only when its source changed; a title change (0x4) updates tvTitle
        // alone.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActive, viewActiveTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives 0 when there is no object or no observable.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.btnActive, viewActiveColorGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both buttons share mask 0x30, so both clicks are set together; with no object each
            // gets a null command.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.btnActive, viewActiveAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.btnInactive, viewInactiveAction);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInactive, viewInactiveTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewTitleGet);
            // Visibility comes from the same string just set as text, so an empty title is never
            // shown as a blank line.
            this.tvTitle.setVisibility(viewTitleLengthViewTitleGetLengthInt0Viewtvtitle91Viewtvtitle8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.activeColor
        flag 1 (0x2L): view.activeText
        flag 2 (0x4L): view.title
        flag 3 (0x8L): view.inactiveText
        flag 4 (0x10L): view
        flag 5 (0x20L): null
    flag mapping end*/
}
