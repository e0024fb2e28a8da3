/*
 * Drives the layout_guide views from the bound activity's uiGuideStatus, an ObservableInt. Setting
 * the activity, or any change to that int, sets bits in mDirtyFlags. executeBindings then reads
 * the status once, shows the view groups tied to that step value (1, 2, 3 or 4) and hides the
 * others, and hands the activity's next-guide command to two click targets. The status object is
 * registered as observed field 0 on each pass, so setting it triggers a new pass without any
 * setter call. Construction ends with invalidateAll so the first pass sets every view.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.BR;
import com.telveza.vrhouse.aicapture.R;

public class LayoutGuideBindingImpl extends LayoutGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 10 to 45; slots 0 to 9 hold the root and the views this
        // class updates.
        sViewsWithIds.put(R.id.line_bar, 10);
        sViewsWithIds.put(R.id.rv1, 11);
        sViewsWithIds.put(R.id.stv_bg_guide_1, 12);
        sViewsWithIds.put(R.id.tv_guide_1_title, 13);
        sViewsWithIds.put(R.id.iv_guide_1_progress, 14);
        sViewsWithIds.put(R.id.tv_guide_1_progress, 15);
        sViewsWithIds.put(R.id.tv_guide_1_content, 16);
        sViewsWithIds.put(R.id.iv_guide_1_content, 17);
        sViewsWithIds.put(R.id.triangle_2, 18);
        sViewsWithIds.put(R.id.stv_bg_guide_2, 19);
        sViewsWithIds.put(R.id.tv_guide_2_title, 20);
        sViewsWithIds.put(R.id.iv_guide_2_progress, 21);
        sViewsWithIds.put(R.id.tv_guide_2_progress, 22);
        sViewsWithIds.put(R.id.tv_guide_2_content, 23);
        sViewsWithIds.put(R.id.tv_guide_2_button, 24);
        sViewsWithIds.put(R.id.rb_2, 25);
        sViewsWithIds.put(R.id.rv2, 26);
        sViewsWithIds.put(R.id.tv_guide_3_title, 27);
        sViewsWithIds.put(R.id.iv_guide_3_progress, 28);
        sViewsWithIds.put(R.id.tv_guide_3_progress, 29);
        sViewsWithIds.put(R.id.tv_guide_3_content, 30);
        sViewsWithIds.put(R.id.tv_guide_3_button, 31);
        sViewsWithIds.put(R.id.ball_3, 32);
        sViewsWithIds.put(R.id.ball_3_black, 33);
        sViewsWithIds.put(R.id.iv_plus, 34);
        sViewsWithIds.put(R.id.ball_4, 35);
        sViewsWithIds.put(R.id.iv_zhijiao, 36);
        sViewsWithIds.put(R.id.measure_revoke, 37);
        sViewsWithIds.put(R.id.tv_zhijiao, 38);
        sViewsWithIds.put(R.id.triangle_4, 39);
        sViewsWithIds.put(R.id.stv_bg_guide_4, 40);
        sViewsWithIds.put(R.id.tv_guide_4_title, 41);
        sViewsWithIds.put(R.id.iv_guide_4_progress, 42);
        sViewsWithIds.put(R.id.tv_guide_4_progress, 43);
        sViewsWithIds.put(R.id.tv_guide_4_content, 44);
        sViewsWithIds.put(R.id.tv_guide_4_button, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView8 are plain views given click commands; the four Group fields
     * switch visibility of whole sets of views at once.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public LayoutGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots, one more than the highest index, 45, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private LayoutGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed uiGuideStatus. The casts below must follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (com.telveza.vrhouse.aicapture.widget.rotary.RotaryBackground) bindings[25]
            , (com.telveza.vrhouse.aicapture.widget.rotary.RotaryView) bindings[11]
            , (com.telveza.vrhouse.aicapture.widget.rotary.RotaryView) bindings[26]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[40]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once the view sits in its slot, so no view keeps a leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.stvBgGuide3.setTag(null);
        this.stvGuide1.setTag(null);
        this.triangle3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: every mask in executeBindings (0x8, 0xc, 0xd) includes it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel Vm) {
        // Only stores the reference: no bit is set and no rebind requested, so nothing on screen
        // changes.
        this.mVm = Vm;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x4 is in both 0xc and 0xd, so the next pass redoes visibility and both click
            // commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewUiGuideStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewUiGuideStatus(androidx.databinding.ObservableInt ViewUiGuideStatus, int fieldId) {
        // ObservableInt reports changes with BR._all, so each set of the status lands here. Bit
        // 0x1 then redoes visibility and mboundView8's command, but not stvGuide1's, whose mask
        // 0xc omits 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewUiGuideStatusInt = 0;
        androidx.databinding.ObservableInt ViewUiGuideStatus = null;
        com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity View = mView;
        boolean ViewUiGuideStatusInt3 = false;
        boolean ViewUiGuideStatusInt1 = false;
        boolean ViewUiGuideStatusInt4 = false;
        com.ralmedex.stone.action.Command View0 = null;
        boolean ViewUiGuideStatusInt2 = false;
        boolean ViewUiGuideStatusInt41 = false;

        // 0xd is status, activity or invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no activity the status object is null and its int stays 0, so every step
                // group ends hidden and mboundView8 gets a null command.
                if (View != null) {
                    // read View.uiGuideStatus
                    ViewUiGuideStatus = View.getUiGuideStatus();
                }
                else {
                    ViewUiGuideStatus = null;
                }
                // Moves the change listener onto the current status object and drops the old one,
                // so an ObservableInt newly returned by the activity is watched from now on.
                updateRegistration(0, ViewUiGuideStatus);


                if (ViewUiGuideStatus != null) {
                    // read View.uiGuideStatus.getInt()
                    ViewUiGuideStatusInt = ViewUiGuideStatus.get();
                }


                // read View.uiGuideStatus.getInt() == 4
                ViewUiGuideStatusInt3 = (ViewUiGuideStatusInt) == (4);
                // read View.uiGuideStatus.getInt() > 1
                ViewUiGuideStatusInt1 = (ViewUiGuideStatusInt) > (1);
                // read View.uiGuideStatus.getInt() == 1
                ViewUiGuideStatusInt2 = (ViewUiGuideStatusInt) == (1);
                // read View.uiGuideStatus.getInt() == 2
                ViewUiGuideStatusInt4 = (ViewUiGuideStatusInt) == (2);
                // read View.uiGuideStatus.getInt() == 3
                ViewUiGuideStatusInt41 = (ViewUiGuideStatusInt) == (3);
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewUiGuideStatusInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Sets 0x2000 when the status is above 1; the block after this chain keys on that bit.
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewUiGuideStatusInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewUiGuideStatusInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewUiGuideStatusInt4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewUiGuideStatusInt41) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Only the activity or invalidate-all bits fetch the command here; a status-only
            // change relies on the 0x2000 block below.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (View != null) {
                        // read View.getNextGuideAction()
                        View0 = View.getNextGuideAction();
                    }
            }
        }
        // Fills View0 whenever the status is above 1, even if only 0x1 was dirty. Example: status
        // goes from 1 to 2, dirty is 0x1, the 0xc test fails, but 0x2000 is set, so
        // getNextGuideAction is read for mboundView8.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (View != null) {
                    // read View.getNextGuideAction()
                    View0 = View.getNextGuideAction();
                }
        }
        com.ralmedex.stone.action.Command mboundView8View0 = null;
        if ((dirtyFlags & 0xdL) != 0) {

                // read View.uiGuideStatus.getInt() > 1 ? View.getNextGuideAction() : null
                mboundView8View0 = ((ViewUiGuideStatusInt1) ? (View0) : (null));
        }
        // Only invalidate-all gives mboundView1 its null command; later passes never touch it.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView1, (com.ralmedex.stone.action.Command) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each group is VISIBLE only for its own status and otherwise GONE, taking no space: 1
            // shows mboundView2, 2 mboundView3, 3 mboundView6, 4 mboundView7.
            this.mboundView2.setVisibility(((ViewUiGuideStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView3.setVisibility(((ViewUiGuideStatusInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView6.setVisibility(((ViewUiGuideStatusInt41) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView7.setVisibility(((ViewUiGuideStatusInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView8, mboundView8View0);
            this.stvBgGuide3.setVisibility(((ViewUiGuideStatusInt41) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.triangle3.setVisibility(((ViewUiGuideStatusInt41) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // stvGuide1 gets the command only when the activity is set or everything is invalidated; a
        // status-only change keeps its previous command.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.stvGuide1, View0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: view.uiGuideStatus
        0x2L: vm
        0x4L: view
        0x8L: invalidate all
        0x10L / 0x20L: view.uiGuideStatus.getInt() == 4 false / true
        0x40L / 0x80L: view.uiGuideStatus.getInt() == 3 false / true
        0x100L / 0x200L: view.uiGuideStatus.getInt() == 1 false / true
        0x400L / 0x800L: view.uiGuideStatus.getInt() == 2 false / true
        0x1000L / 0x2000L: view.uiGuideStatus.getInt() > 1 false / true
    flag mapping end*/
}
