/*
 * Binds a firmware screen layout to two variables. A FirmwareFragment in slot 10 supplies click
 * commands, and a FirmwareUpdateModel in slot 11 supplies an observed title, a show-button flag
 * and progress text. Setters and field-change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, recomputes only the affected values,
 * re-registers listeners on the model's observable fields, and applies text, visibility, click
 * handlers and progress. The button's click binding uses values from both variables, so it reruns
 * when either one changes.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.widget.BindingViewKt;
import com.ralmedex.stone.action.Command;

public class FrgCameraFirewareBindingImpl extends FrgCameraFirewareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_bar, 5);
        sViewsWithIds.put(R.id.iv_middle, 6);
        sViewsWithIds.put(R.id.tv_middle, 7);
        sViewsWithIds.put(R.id.tv_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FrgCameraFirewareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: bound views at 0 to 4 and id-mapped views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrgCameraFirewareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 title, 1 showButton, 2 progressText.
        super(bindingComponent, root, 3
            , (com.telveza.widget.btn.CardButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.telveza.widget.KFProgress) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.cb.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.kfpLoading.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask tested in executeBindings, so assigning it alone
                // forces a full pass.
                mDirtyFlags = 0x20L;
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
        // Variable 10 is the fragment and 11 is the model; any other id returns false.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment View) {
        this.mView = View;
        synchronized(this) {
            // Flag 3 (0x8) marks the fragment as replaced, which refreshes both commands and the
            // button's click binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) marks the model as replaced, which re-reads and re-registers all three
            // observed fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 title, 1 showButton, 2
        // progressText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelProgressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule as the string fields, applied to the ObservableBoolean in slot 1.
     */
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == com.telveza.vrhouse.measurement.BR._all) {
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
        // Snapshot and clear under the lock, so changes made during this pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command viewBackAction = null;
        int viewModelShowButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowButtonInt0VISIBLEViewModelShowButtonJavaLangBooleanFalseViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressText = null;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        Command viewClickAction = null;
        java.lang.String viewModelProgressTextGet = null;
        com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel viewModel = mViewModel;
        boolean viewModelShowButtonGet = false;

        // 0x3a covers showButton (0x2), fragment (0x8), model (0x10) and full rebind (0x20), the
        // inputs of the button's click binding.
        if ((dirtyFlags & 0x3aL) != 0) {

            // backAction depends only on the fragment (0x8) or a full rebind (0x20).
            if ((dirtyFlags & 0x28L) != 0) {

                if (view != null) {
                    // read view.backAction
                    viewBackAction = view.getBackAction();
                }
            }
            // clickAction is read whenever any 0x3a bit is set, because setClick needs it whenever
            // the show-button flag changes too.
            if (view != null) {
                // read view.clickAction
                viewClickAction = view.getClickAction();
            }
        }

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the title field, the model or everything changed.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Read even when only the fragment changed (0x8), because setClick needs the current
            // flag together with the new command.
            if ((dirtyFlags & 0x3aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showButton
                    viewModelShowButton = viewModel.getShowButton();
                }
                updateRegistration(1, viewModelShowButton);


                if (viewModelShowButton != null) {
                    // read viewModel.showButton.get()
                    viewModelShowButtonGet = viewModelShowButton.get();
                }
            // Records which branch of the visibility choice is taken, in the local copy only;
            // mDirtyFlags is not touched.
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowButtonGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: showButton true gives View.VISIBLE. false, a null field or a null model all
            // leave viewModelShowButtonGet false, giving View.GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.showButton.get() ? View.VISIBLE : View.GONE
                viewModelShowButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowButtonInt0VISIBLEViewModelShowButtonJavaLangBooleanFalseViewGONE = ((viewModelShowButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                }
                // Points listener slot 2 at the current model's progressText field.
                updateRegistration(2, viewModelProgressText);


                if (viewModelProgressText != null) {
                    // read viewModel.progressText.get()
                    viewModelProgressTextGet = viewModelProgressText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for 0x32 only, so a fragment change alone leaves visibility as it was.
            this.cb.setVisibility(viewModelShowButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowButtonInt0VISIBLEViewModelShowButtonJavaLangBooleanFalseViewGONE);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Receives both the flag and the command; with no fragment set the command is null.
            BindingViewKt.setClick(this.cb, viewModelShowButtonGet, viewClickAction);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Null when the model or its progressText field is null.
            com.telveza.vrhouse.measurement.base.BindingViewKt.setProgress(this.kfpLoading, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Attaches the fragment's back command to the image view in slot 1.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Null when the model or its title field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showButton
        flag 2 (0x4L): viewModel.progressText
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showButton.get()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showButton.get()) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
