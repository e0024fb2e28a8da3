/*
 * Binds a MiddleDialogForYWVR to the single-button dialog layout and tracks its observable fields.
 * Dirty bits are active colour 0x1, active text 0x2, title 0x4, the view variable 0x8 and
 * invalidateAll 0x10. setView and the field callbacks set bits and request a rebind, and
 * executeBindings takes the bits, re-reads the values they cover and writes them into the button
 * and the title. Observables are registered during executeBindings, so change callbacks only start
 * after the first pass.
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

public class DlgMiddleTitleOneBindingImpl extends DlgMiddleTitleOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes or id-only views, the bindings array holds only the three tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DlgMiddleTitleOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the title and 2 the active button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgMiddleTitleOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the local field count: one slot each for the colour, active text and title
        // observables.
        super(bindingComponent, root, 3
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags are cleared once mapped, the root is linked to this binding, and
        // invalidateAll queues the first full pass.
        this.btnActive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so assigning it alone forces
                // every value to be read again.
                mDirtyFlags = 0x10L;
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
            // 0x8 is in every mask as well, so a new view also re-reads the click action, which is
            // not observable and has no bit of its own.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 active colour, 1 active text, 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewActiveColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewActiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewActiveColor(androidx.databinding.ObservableInt ViewActiveColor, int fieldId) {
        // A set on an ObservableField or ObservableInt reports BR._all, so any new value sets the
        // bit, and returning true schedules the rebind.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock before use, so changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewActiveColorGet = 0;
        int viewTitleVisibility = 0;
        java.lang.String viewActiveTextGet = null;
        java.lang.String viewTitleGet = null;
        boolean viewTitleNotEmpty = false;
        MiddleDialogForYWVR view = mView;
        Command viewActiveAction = null;
        ObservableInt viewActiveColor = null;
        ObservableField<java.lang.String> viewTitle = null;
        ObservableField<java.lang.String> viewActiveText = null;

        // For example, setting the title to "" gives 0x4, which matches 0x1c but neither 0x1a nor
        // 0x19, so only the title is re-read and hidden while the button is left untouched.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (view != null) {
                        viewActiveColor = view.getActiveColor();
                    }
                    // Registering even a null field drops the old subscription, so a replaced
                    // view's colour no longer marks this binding dirty.
                    updateRegistration(0, viewActiveColor);

                    if (viewActiveColor != null) {
                        viewActiveColorGet = viewActiveColor.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (view != null) {
                        viewActiveAction = view.getActiveAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (view != null) {
                        viewActiveText = view.getActiveText();
                    }
                    updateRegistration(1, viewActiveText);

                    if (viewActiveText != null) {
                        viewActiveTextGet = viewActiveText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (view != null) {
                        viewTitle = view.getTitle();
                    }
                    updateRegistration(2, viewTitle);

                    if (viewTitle != null) {
                        viewTitleGet = viewTitle.get();
                    }

                    // Null and "" both give length 0 and hide the title; any non-empty string
                    // shows it.
                    viewTitleNotEmpty = ((viewTitleGet != null) ? viewTitleGet.length() : 0) > 0;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewTitleNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // the title is hidden when it is empty
                viewTitleVisibility = ((viewTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write runs only for its own bits, so unchanged parts of the dialog are not touched.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.btnActive, viewActiveTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing view or colour field leaves the value at 0, which is still passed to the
            // button.
            BindingViewKt.stvSolidColor(this.btnActive, viewActiveColorGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingViewKt.onClick(this.btnActive, viewActiveAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewTitleGet);
            this.tvTitle.setVisibility(viewTitleVisibility);
        }
    }
}
