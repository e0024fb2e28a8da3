/*
 * Binds a MiddleDialogForYWVR to the two-button dialog layout and keeps the views in step with its
 * observable fields. Each change source owns one bit of mDirtyFlags: active text 0x1, title 0x2,
 * inactive text 0x4, middle text 0x8, active colour 0x10, the view variable 0x20 and invalidateAll
 * 0x40. setView and the field callbacks set bits and request a rebind. executeBindings later takes
 * the bits, re-reads only what they cover and writes the results into the buttons and text views.
 * Field callbacks only arrive for observables that executeBindings has registered, so observation
 * starts with the first pass after construction.
 */
package com.telveza.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveza.widget.BR;
import com.telveza.widget.middle.MiddleDialogForYWVR;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

public class DlgMiddleTextTwoBindingImpl extends DlgMiddleTextTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views are mapped, so the bindings array holds just
        // the five tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DlgMiddleTextTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of views to map: index 0 is the root, 1 the title, 2 the middle text,
        // 3 the inactive button and 4 the active button, in the order the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlgMiddleTextTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the local field count, one slot for each observable the binding can register,
        // matching ids 0 to 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are mapped, each binding tag is cleared. setRootTag then links the root
        // to this binding so bind can find it, and invalidateAll schedules the first full pass.
        this.btnActive.setTag(null);
        this.btnInactive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMiddle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is in every mask that executeBindings tests, so
                // this one bit forces every value to be read again.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.view is the only variable this layout knows; any other id returns false so the caller
        // can tell the value was not taken.
        if (BR.view == variableId) {
            setView((MiddleDialogForYWVR) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable MiddleDialogForYWVR View) {
        this.mView = View;
        synchronized(this) {
            // 0x20 is also in every mask, so a new view refreshes every widget, including the
            // click actions, which are read only on a view change or a full invalidation.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 active text, 1
        // title, 2 inactive text, 3 middle text, 4 active colour.
        switch (localFieldId) {
            case 0 :
                return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewInactiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewMiddleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewActiveColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewActiveText(androidx.databinding.ObservableField<java.lang.String> ViewActiveText, int fieldId) {
        // ObservableField and ObservableInt report a set with BR._all, so any new value marks bit
        // 0x1, and returning true lets the base class schedule the rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitle(androidx.databinding.ObservableField<java.lang.String> ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewInactiveText(androidx.databinding.ObservableField<java.lang.String> ViewInactiveText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMiddleText(androidx.databinding.ObservableField<java.lang.String> ViewMiddleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewActiveColor(androidx.databinding.ObservableInt ViewActiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewActiveColorGet = 0;
        int viewMiddleTextVisibility = 0;
        int viewTitleVisibility = 0;
        java.lang.String viewActiveTextGet = null;
        java.lang.String viewTitleGet = null;
        java.lang.String viewInactiveTextGet = null;
        java.lang.String viewMiddleTextGet = null;
        boolean viewTitleNotEmpty = false;
        boolean viewMiddleTextNotEmpty = false;
        MiddleDialogForYWVR view = mView;
        Command viewActiveAction = null;
        Command viewInactiveAction = null;
        ObservableField<java.lang.String> viewActiveText = null;
        ObservableField<java.lang.String> viewTitle = null;
        ObservableField<java.lang.String> viewInactiveText = null;
        ObservableField<java.lang.String> viewMiddleText = null;
        ObservableInt viewActiveColor = null;

        // Each block below re-reads one value only when its own bit, the view bit or the
        // full-invalidate bit is set. For example, an active text change alone gives 0x1, which
        // matches 0x61 but not 0x62, so only btnActive's text is refreshed.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                    // Actions are plain Command values, not observables, so they are never
                    // registered and only change when the view is replaced or everything is
                    // invalidated.
                    if (view != null) {
                        viewActiveAction = view.getActiveAction();
                        viewInactiveAction = view.getInactiveAction();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (view != null) {
                        viewActiveText = view.getActiveText();
                    }
                    // Called even when the field is null, so slot 0 moves to the new observable or
                    // is dropped, and the old view's field stops marking this binding dirty.
                    updateRegistration(0, viewActiveText);

                    if (viewActiveText != null) {
                        viewActiveTextGet = viewActiveText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (view != null) {
                        viewTitle = view.getTitle();
                    }
                    updateRegistration(1, viewTitle);

                    if (viewTitle != null) {
                        viewTitleGet = viewTitle.get();
                    }

                    // A null title counts as length 0, so null and "" both give false and hide the
                    // title, while "Hi" has length 2 and shows it.
                    viewTitleNotEmpty = ((viewTitleGet != null) ? viewTitleGet.length() : 0) > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewTitleNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the title is hidden when it is empty
                viewTitleVisibility = ((viewTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (view != null) {
                        viewInactiveText = view.getInactiveText();
                    }
                    updateRegistration(2, viewInactiveText);

                    if (viewInactiveText != null) {
                        viewInactiveTextGet = viewInactiveText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (view != null) {
                        viewMiddleText = view.getMiddleText();
                    }
                    updateRegistration(3, viewMiddleText);

                    if (viewMiddleText != null) {
                        viewMiddleTextGet = viewMiddleText.get();
                    }

                    viewMiddleTextNotEmpty = ((viewMiddleTextGet != null) ? viewMiddleTextGet.length() : 0) > 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewMiddleTextNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // the middle text is hidden when it is empty
                viewMiddleTextVisibility = ((viewMiddleTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (view != null) {
                        viewActiveColor = view.getActiveColor();
                    }
                    // When the view or its colour field is null the colour stays 0, and that 0 is
                    // still applied to btnActive below.
                    updateRegistration(4, viewActiveColor);

                    if (viewActiveColor != null) {
                        viewActiveColorGet = viewActiveColor.get();
                    }
            }
        }
        // Views are written only for the bits that were set, so untouched widgets keep their
        // current text, colour and listeners.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.btnActive, viewActiveTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingViewKt.stvSolidColor(this.btnActive, viewActiveColorGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both buttons get their actions together; with a null view both receive a null
            // Command.
            BindingViewKt.onClick(this.btnActive, viewActiveAction);
            BindingViewKt.onClick(this.btnInactive, viewInactiveAction);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.btnInactive, viewInactiveTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Visibility is applied first, then the text goes through the widget module's own
            // showText adapter rather than TextViewBindingAdapter.
            this.tvMiddle.setVisibility(viewMiddleTextVisibility);
            com.telveza.widget.BindingViewKt.showText(this.tvMiddle, viewMiddleTextGet, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewTitleGet);
            this.tvTitle.setVisibility(viewTitleVisibility);
        }
    }
}
