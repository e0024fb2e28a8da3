/*
 * Shows a title, username, email, phone and service in five text views, and wires a back command
 * to an image and a delete command to the delete item. During executeBindings the view model's
 * five ObservableFields are registered as local fields 0 to 4, so a change in one reaches
 * onFieldChange and sets only its own bit. setView sets 0x20, setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock, reads the
 * matching fields and writes only the matching views.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;

public class FrgUserinfoBindingImpl extends FrgUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The exit item is the only view without an expression, so it takes the last slot, 8.
        sViewsWithIds.put(R.id.si_exit, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FrgUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, image 1, text views 2 to 6, delete item 7, exit item 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrgUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves observable slots 0 to 4, which updateRegistration uses for the five fields
        // and which bounds the check in onFieldChange.
        super(bindingComponent, root, 5
            , (com.telveza.vrhouse.measurement.feature.home.self.SelfItem) bindings[7]
            , (com.telveza.vrhouse.measurement.feature.home.self.SelfItem) bindings[8]
            );
        // The delete item receives a click command, so its binding tag is cleared. The exit item
        // has no expression and keeps its tag.
        this.siDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so a full invalidate refreshes all
                // seven bound views.
                mDirtyFlags = 0x80L;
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
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment View) {
        this.mView = View;
        synchronized(this) {
            // A new fragment changes only the two commands, which are caught by the 0xa0 mask
            // (0x20 plus 0x80).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model changes the source of all five strings, so 0x40 appears in each
            // text mask but not in the command mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every field registered here is an observable of the view model; _all (0) marks it dirty
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                // The slot index gives the bit. For example, slot 3 (phone) gives 1L << 3 = 0x8,
                // which matches only the 0xc8 mask.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that arrives during the pass as a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment view = mView;
        com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel viewModel = mViewModel;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        com.ralmedex.stone.action.Command command0 = null;
        com.ralmedex.stone.action.Command command1 = null;

        // 0xc1 is title (0x1) plus view model (0x40) plus invalidate (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = viewModel != null ? viewModel.getTitle() : null;
            // Moves slot 0's listener to the current title field. With no view model, null is
            // registered and value0 stays null.
            updateRegistration(0, field0);
            if (field0 != null) {
                value0 = field0.get();
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field1 = viewModel != null ? viewModel.getUsername() : null;
            updateRegistration(1, field1);
            if (field1 != null) {
                value1 = field1.get();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field2 = viewModel != null ? viewModel.getEmail() : null;
            updateRegistration(2, field2);
            if (field2 != null) {
                value2 = field2.get();
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field3 = viewModel != null ? viewModel.getPhone() : null;
            updateRegistration(3, field3);
            if (field3 != null) {
                value3 = field3.get();
            }
        }

        // 0xd0 is service (0x10) plus 0x40 and 0x80. The service bit is 0x10, not 0x5.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field4 = viewModel != null ? viewModel.getService() : null;
            updateRegistration(4, field4);
            if (field4 != null) {
                value4 = field4.get();
            }
        }
        // The commands are read only when a fragment is set. With none, both stay null and null
        // reaches onClick.
        if ((dirtyFlags & 0xa0L) != 0 && view != null) {
            command0 = view.getBackAction();
            command1 = view.getDeleteAction();
        }
        // Views are written after all values are read, each under the same mask that chose to read
        // its value.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, value3);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, value4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Both click targets are rebound together because both commands come from the
            // fragment.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, command0);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.siDelete, command1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle
        flag 1 (0x2L): viewModel.getUsername
        flag 2 (0x4L): viewModel.getEmail
        flag 3 (0x8L): viewModel.getPhone
        flag 4 (0x10L): viewModel.getService
        flag 5 (0x20L): view
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
