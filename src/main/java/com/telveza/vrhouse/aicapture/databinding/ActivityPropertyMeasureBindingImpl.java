/*
 * Keeps the property-measure screen's views in step with its activity and view model. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the expressions whose masks
 * match, moves listeners onto the observables it read, and pushes the values into the views. The
 * bit layout is listed in the flag mapping at the end of the class, and the local field ids 0–5
 * passed to updateRegistration must match the cases in onFieldChange. The included guide binding
 * is invalidated, rebound and given the lifecycle owner along with this one.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel;

public class ActivityPropertyMeasureBindingImpl extends ActivityPropertyMeasureBinding {

    /**
     * One include: the child at slot 0, the root, includes layout_guide, whose binding goes into
     * slot 7 of the 11-slot array; this count must equal the one passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by tag, with their slots: scene view 8, line bar 9,
     * map view 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_guide"},
            new int[] {7},
            new int[] {com.telveza.vrhouse.aicapture.R.layout.layout_guide});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.measure_scene_view, 8);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.line_bar, 9);
        sViewsWithIds.put(com.telveza.vrhouse.aicapture.R.id.measure_map_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed views that bindings write to: slot 1 takes the back command, slot 2 the title, slot
     * 3 the complete command and accent colour, slot 5 the restart command, and slot 6 the
     * reminder text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Maps the inflated hierarchy into an 11-element array indexed by slot, then hands it to the
     * private constructor.
     */
    public ActivityPropertyMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches ids 0–5 in onFieldChange; slot 4 is the error panel,
        // and the other arguments come from the include and id tables.
        super(bindingComponent, root, 6
            , (com.telveza.vrhouse.aicapture.databinding.LayoutGuideBinding) bindings[7]
            , (android.view.View) bindings[9]
            , (com.telveza.vrhouse.aicapture.measureview.MeasureMapView) bindings[10]
            , (com.google.ar.sceneform.ArSceneView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Makes this binding the container of the guide binding, so a rebind the guide requests is
        // routed through this binding.
        setContainedBinding(this.layoutGuide);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located this view during mapping, so the tag is free for other uses;
        // each setTag(null) below does the same.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.coorchice.library.SuperTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.propertyMeasureError.setTag(null);
        // Stores this binding on the root view so bind and DataBindingUtil.getBinding can find it
        // again.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes each view and re-reads every observable.
                mDirtyFlags = 0x100L;
        }
        // Invalidates the guide as well, so the next pass also refreshes the included layout.
        layoutGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock and then asks the guide without it; work pending in
        // either one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id returns false and changes nothing, while a value of
        // the wrong type for vm or view fails its cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PropertyMeasureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((PropertyMeasureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PropertyMeasureViewModel Vm) {
        // The field is assigned before the bit is set, so the rebind pass reads the new model;
        // 0x40 drives the restartView section, mask 0x150.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that vm changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setView(@Nullable PropertyMeasureActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x80 is in masks 0x18f and 0x180, so a new activity causes its four observables and
            // three click commands to be re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included guide so both bindings follow one lifecycle.
        layoutGuide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered under each local id to a handler that
        // sets the matching dirty bit; a true result tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewUiGuideStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewArRemindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewAccentColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRestartView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLayoutGuide((com.telveza.vrhouse.aicapture.databinding.LayoutGuideBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts, which is what set on these observables reports;
     * the handlers below follow the same rule for their own bits.
     */
    private boolean onChangeViewUiGuideStatus(androidx.databinding.ObservableInt ViewUiGuideStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewArRemindText(androidx.databinding.ObservableField<java.lang.String> ViewArRemindText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAccentColor(androidx.databinding.ObservableInt ViewAccentColor, int fieldId) {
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
    private boolean onChangeVmRestartView(androidx.databinding.ObservableBoolean VmRestartView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 when the guide binding reports a whole-object change; the guide's own views are
     * refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeLayoutGuide(com.telveza.vrhouse.aicapture.databinding.LayoutGuideBinding LayoutGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel vm = mVm;
        com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity view = mView;
        int viewUiGuideStatusViewVISIBLEViewGONE = 0;
        int viewAccentColorGet = 0;
        java.lang.String viewArRemindTextGet = null;
        boolean vmRestartViewGetValue = false;
        java.lang.String viewTitleTextGet = null;
        androidx.databinding.ObservableBoolean vmRestartView = null;
        androidx.databinding.ObservableInt viewUiGuideStatus = null;
        boolean viewUiGuideStatusViewVISIBLE = false;
        androidx.databinding.ObservableField<java.lang.String> viewArRemindText = null;
        com.ralmedex.stone.action.Command viewClickComplete = null;
        com.ralmedex.stone.action.Command viewClickReStart = null;
        androidx.databinding.ObservableInt viewAccentColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewTitleText = null;
        com.ralmedex.stone.action.Command viewBackAction = null;

        // Mask 0x150 covers full invalidation, a new vm and a restartView change; for example,
        // restartView.set(true) sets 0x10, so only this section and the error panel update run.
        if ((dirtyFlags & 0x150L) != 0) {


            if (vm != null) {
                // read vm.restartView
                vmRestartView = vm.getRestartView();
            }
            // Moves the listener for local id 4 onto the current observable; when vm or
            // restartView is null, this only drops the old listener.
            updateRegistration(4, vmRestartView);



            if((dirtyFlags & 0x150L) != 0) {
                if(vmRestartView != null) {
                    // read vm.restartView.get()
                    vmRestartViewGetValue = vmRestartView.get();
                }
            }
        }
        // Mask 0x18f covers full invalidation, a new activity and any of its four observables; the
        // inner masks narrow the work to the expression whose bit is set.
        if ((dirtyFlags & 0x18fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (view != null) {
                        // read view.uiGuideStatus
                        viewUiGuideStatus = view.getUiGuideStatus();
                    }
                    updateRegistration(0, viewUiGuideStatus);


                    // A guide status above 0 shows the guide, and 0 or a negative value hides it;
                    // for example, 2 gives VISIBLE and 0 gives GONE, and a null activity or
                    // observable also gives GONE.
                    if (viewUiGuideStatus != null) {
                        // read view.uiGuideStatus.get()
                        viewUiGuideStatusViewVISIBLE = viewUiGuideStatus.get() > 0;
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewUiGuideStatusViewVISIBLE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read view.uiGuideStatus.get() > 0 ? View.VISIBLE : View.GONE
                    viewUiGuideStatusViewVISIBLEViewGONE = ((viewUiGuideStatusViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (view != null) {
                        // read view.arRemindText
                        viewArRemindText = view.getArRemindText();
                    }
                    // Registration ids 0–3 in this block match cases 0–3 of onFieldChange; a null
                    // activity or text leaves the reminder null, and null is then passed to
                    // setText.
                    updateRegistration(1, viewArRemindText);


                    if (viewArRemindText != null) {
                        // read view.arRemindText.get()
                        viewArRemindTextGet = viewArRemindText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (view != null) {
                        // read view.accentColor
                        viewAccentColor = view.getAccentColor();
                    }
                    // A null activity or colour observable leaves the colour at 0, which is the
                    // value stvSolidColor then receives.
                    updateRegistration(2, viewAccentColor);


                    if (viewAccentColor != null) {
                        // read view.accentColor.get()
                        viewAccentColorGet = viewAccentColor.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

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
            // The click commands are plain getters, not observables, so they are re-read only when
            // the activity changes or everything is invalidated (mask 0x180).
            if ((dirtyFlags & 0x180L) != 0) {


                    // read (view).backAction
                    viewBackAction = ((view != null) ? view.getBackAction() : null);
                    // read (view).clickComplete
                    viewClickComplete = ((view != null) ? view.getClickComplete() : null);
                    // read (view).clickReStart
                    viewClickReStart = ((view != null) ? view.getClickReStart() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Shows or hides the whole included guide through its root view.
            this.layoutGuide.getRoot().setVisibility(viewUiGuideStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Wires back to the image view, complete to slot 3 and restart to slot 5; with no
            // activity set, all three receive null.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, viewBackAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView3, viewClickComplete);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView5, viewClickReStart);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The title reaches slot 2 only when bit 0x8 or a broader bit is set, for example
            // after titleText.set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewTitleTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.stvSolidColor(this.mboundView3, viewAccentColorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewArRemindTextGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // A null vm or restartView yields false here.
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.propertyMeasureError, vmRestartViewGetValue);
        }
        // Runs the guide's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(layoutGuide);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.uiGuideStatus
        flag 1 (0x2L): view.arRemindText
        flag 2 (0x4L): view.accentColor
        flag 3 (0x8L): view.titleText
        flag 4 (0x10L): vm.restartView
        flag 5 (0x20L): layoutGuide
        flag 6 (0x40L): vm
        flag 7 (0x80L): view
        flag 8 (0x100L): null
        flag 9 (0x200L): view.uiGuideStatus.get() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): view.uiGuideStatus.get() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
