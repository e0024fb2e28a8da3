/*
 * Binds one house list item layout to an ItemPropertyViewModel and a PropertyHandle click handler
 * through a bit-flag word, mDirtyFlags. Setters and observable-change callbacks only set bits in
 * that word and ask for a rebind. executeBindings later takes and clears the bits under the object
 * lock, reads only the view-model values whose bits are set, and writes them into the matching
 * views. Each of the eighteen observables read during binding is registered under its own local
 * id, 0 through 17, so a later set() on it comes back through onFieldChange and marks exactly one
 * bit. Five click listeners route through _internalCallbackOnClick, which reads the current
 * handler and view model when the click happens.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveza.vrhouse.measurement.R;

/**
 * Implements the callback Listener interface so that each of the five OnClickListener wrappers
 * built in the constructor can call back into _internalCallbackOnClick with the fixed source id it
 * was created with.
 */
public class ItemHouseBindingImpl extends ItemHouseBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views that take part in no expression to their slots in the bindings
     * array, so mapBindings can place them there and the constructor can hand them to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the constructor casts: 14 is read as the
        // CardView and 15 as the ImageView, and changing one side without the other gives a
        // ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.cv_show, 14);
        sViewsWithIds.put(R.id.bg_default_gray, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the order time text under mask 0x180008, and receives its visibility from
     * showOrderTime under mask 0x180000.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the appointmentDate text whenever bit 0x2000 is set or a new view model or full
     * reset is pending.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives the photoCount text under mask 0x188000, that is, a photoCount change or a new view
     * model.
     */
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each click field wraps this binding with a fixed source id: mCallback35 carries 3,
     * mCallback36 carries 4, mCallback37 carries 5, mCallback33 carries 1 and mCallback34 carries
     * 2. The id, not the field name, selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Source id 5, attached to stvThird.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Source id 1, attached to ivCover.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Source id 2, attached to stvMore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks root and fills a 16-slot array, indices 0 to 15, with the views this
     * layout needs, using sViewsWithIds for the two id-only views; the private constructor then
     * takes each view from that array by index.
     */
    public ItemHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable ids the superclass tracks; it has to cover every id
        // passed to updateRegistration in executeBindings, which run from 0 to 17.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to locate each bound view, so those view tags are free
        // once the binding exists.
        this.ivCover.setTag(null);
        // Slot 0 is the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.coorchice.library.SuperTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.stvFirst.setTag(null);
        this.stvMore.setTag(null);
        this.stvSecond.setTag(null);
        this.stvStatus.setTag(null);
        this.stvThird.setTag(null);
        this.tvDeadlineTime.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 3);
        // Listeners are created once here; executeBindings attaches them only when bit 0x100000 is
        // set.
        mCallback36 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        // Sets the full-reset bit and schedules the first executeBindings, which attaches the five
        // click listeners and runs every read block; until a view model is set, all of those reads
        // keep their null, false or zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row can fold into a single pass.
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
        if (2 == variableId) {
            setClickPropertyHandle((com.telveza.vrhouse.measurement.utils.PropertyHandle) variable);
        }
        else if (5 == variableId) {
            setItemViewModel((com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickPropertyHandle(@Nullable com.telveza.vrhouse.measurement.utils.PropertyHandle ClickPropertyHandle) {
        this.mClickPropertyHandle = ClickPropertyHandle;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets observers of this binding learn that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelStatusEndColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemViewModelSecondSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelErrorImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelOrderTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelThirdSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemViewModelId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemViewModelFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemViewModelThirdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemViewModelStatusStartColor((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeItemViewModelAppointmentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeItemViewModelDeadLineTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeItemViewModelPhotoCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeItemViewModelFirstSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeItemViewModelCoverImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, which is the id ObservableInt and ObservableField report when set()
     * changes the whole value. Bit 0x1, together with 0x1000, drives the setSuperTextView call on
     * stvStatus.
     */
    private boolean onChangeItemViewModelStatusEndColor(androidx.databinding.ObservableInt ItemViewModelStatusEndColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads secondSrc and passes it to showImg on stvSecond.
     */
    private boolean onChangeItemViewModelSecondSrc(androidx.databinding.ObservableInt ItemViewModelSecondSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shares mask 0x1a0004 with coverImagePath, so a change to either one re-reads both
     * paths and calls setImageUri on ivCover once.
     */
    private boolean onChangeItemViewModelErrorImagePath(androidx.databinding.ObservableField<java.lang.String> ItemViewModelErrorImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the text of mboundView2; that view's visibility follows
     * showOrderTime, which has no bit of its own.
     */
    private boolean onChangeItemViewModelOrderTime(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads secondText and recomputes both the text and the visibility of stvSecond.
     */
    private boolean onChangeItemViewModelSecondText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives showImg on stvThird.
     */
    private boolean onChangeItemViewModelThirdSrc(androidx.databinding.ObservableInt ItemViewModelThirdSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the tvId text.
     */
    private boolean onChangeItemViewModelId(androidx.databinding.ObservableField<java.lang.String> ItemViewModelId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the tvTime text.
     */
    private boolean onChangeItemViewModelTime(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads firstText, which sets both the text and the visibility of stvFirst.
     */
    private boolean onChangeItemViewModelFirstText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sets only the stvStatus text; the colors on that view come from bits 0x1 and
     * 0x1000.
     */
    private boolean onChangeItemViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ItemViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the tvName text.
     */
    private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads thirdText for both the text and the visibility of stvThird.
     */
    private boolean onChangeItemViewModelThirdText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 shares mask 0x181001 with statusEndColor, so a change to either one re-reads both
     * colors.
     */
    private boolean onChangeItemViewModelStatusStartColor(androidx.databinding.ObservableInt ItemViewModelStatusStartColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 updates mboundView4.
     */
    private boolean onChangeItemViewModelAppointmentDate(androidx.databinding.ObservableField<java.lang.String> ItemViewModelAppointmentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 updates the tvDeadlineTime text only; showing that view depends on
     * showDeadLineTime, which is re-read under 0x180000 alone.
     */
    private boolean onChangeItemViewModelDeadLineTime(androidx.databinding.ObservableField<java.lang.String> ItemViewModelDeadLineTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates mboundView6.
     */
    private boolean onChangeItemViewModelPhotoCount(androidx.databinding.ObservableField<java.lang.String> ItemViewModelPhotoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 passes firstSrc to showImg on stvFirst, apart from the firstText bit, so an icon
     * change leaves the text alone.
     */
    private boolean onChangeItemViewModelFirstSrc(androidx.databinding.ObservableInt ItemViewModelFirstSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is the highest observable bit and is tested together with errorImagePath's bit.
     */
    private boolean onChangeItemViewModelCoverImagePath(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCoverImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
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
            mDirtyFlags = 0;
        }
        // These start at 0, which equals View.VISIBLE, but each is written to a view only under
        // the same mask that computes it, so the default never reaches a view by itself.
        int secondTextVisibility = 0;
        int firstTextVisibility = 0;
        int thirdTextVisibility = 0;
        com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;
        com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
        // When itemViewModel is null, these defaults are what reach the views: null text, false
        // for both isVisible calls, zero for colors and image ids, and GONE for the three optional
        // buttons.
        boolean itemViewModelShowOrderTime = false;
        boolean itemViewModelShowDeadLineTime = false;
        androidx.databinding.ObservableInt itemViewModelStatusEndColor = null;
        int itemViewModelStatusEndColorGet = 0;
        androidx.databinding.ObservableInt itemViewModelStatusStartColor = null;
        int itemViewModelStatusStartColorGet = 0;
        androidx.databinding.ObservableInt itemViewModelSecondSrc = null;
        int itemViewModelSecondSrcGet = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelErrorImagePath = null;
        java.lang.String itemViewModelErrorImagePathGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCoverImagePath = null;
        java.lang.String itemViewModelCoverImagePathGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelOrderTime = null;
        java.lang.String itemViewModelOrderTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelSecondText = null;
        java.lang.String itemViewModelSecondTextGet = null;
        int itemViewModelSecondTextLength = 0;
        boolean itemViewModelSecondTextLengthGreat = false;
        androidx.databinding.ObservableInt itemViewModelThirdSrc = null;
        int itemViewModelThirdSrcGet = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelId = null;
        java.lang.String itemViewModelIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelFirstText = null;
        java.lang.String itemViewModelFirstTextGet = null;
        int itemViewModelFirstTextLength = 0;
        boolean itemViewModelFirstTextLengthGreat = false;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelStatus = null;
        java.lang.String itemViewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelName = null;
        java.lang.String itemViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelThirdText = null;
        java.lang.String itemViewModelThirdTextGet = null;
        int itemViewModelThirdTextLength = 0;
        boolean itemViewModelThirdTextLengthGreat = false;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelAppointmentDate = null;
        java.lang.String itemViewModelAppointmentDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelDeadLineTime = null;
        java.lang.String itemViewModelDeadLineTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelPhotoCount = null;
        java.lang.String itemViewModelPhotoCountGet = null;
        androidx.databinding.ObservableInt itemViewModelFirstSrc = null;
        int itemViewModelFirstSrcGet = 0;

        // 0x1bffff covers bits 0 to 17, 19 and 20; it leaves out 0x40000, so a change to the
        // handler alone skips every read.
        if ((dirtyFlags & 0x1bffffL) != 0) {


            // Both status colors are read together whenever either one changes or the view model
            // is new.
            if ((dirtyFlags & 0x181001L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.statusEndColor
                        itemViewModelStatusEndColor = itemViewModel.getStatusEndColor();
                        // read itemViewModel.statusStartColor
                        itemViewModelStatusStartColor = itemViewModel.getStatusStartColor();
                    }
                // Registration is refreshed even when the observable is null, which drops the
                // listener left on the previous model's observable for that id. The ids used here
                // must match the onFieldChange cases, or changes would mark the wrong bit.
                updateRegistration(0, itemViewModelStatusEndColor);
                updateRegistration(12, itemViewModelStatusStartColor);


                    // A missing observable leaves the color at 0.
                    if (itemViewModelStatusEndColor != null) {
                        // read itemViewModel.statusEndColor.get()
                        itemViewModelStatusEndColorGet = itemViewModelStatusEndColor.get();
                    }
                    if (itemViewModelStatusStartColor != null) {
                        // read itemViewModel.statusStartColor.get()
                        itemViewModelStatusStartColorGet = itemViewModelStatusStartColor.get();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.secondSrc
                        itemViewModelSecondSrc = itemViewModel.getSecondSrc();
                    }
                updateRegistration(1, itemViewModelSecondSrc);


                    if (itemViewModelSecondSrc != null) {
                        // read itemViewModel.secondSrc.get()
                        itemViewModelSecondSrcGet = itemViewModelSecondSrc.get();
                    }
            }
            // The cover and error paths are always read together because setImageUri takes both in
            // one call.
            if ((dirtyFlags & 0x1a0004L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.errorImagePath
                        itemViewModelErrorImagePath = itemViewModel.getErrorImagePath();
                        // read itemViewModel.coverImagePath
                        itemViewModelCoverImagePath = itemViewModel.getCoverImagePath();
                    }
                updateRegistration(2, itemViewModelErrorImagePath);
                updateRegistration(17, itemViewModelCoverImagePath);


                    if (itemViewModelErrorImagePath != null) {
                        // read itemViewModel.errorImagePath.get()
                        itemViewModelErrorImagePathGet = itemViewModelErrorImagePath.get();
                    }
                    if (itemViewModelCoverImagePath != null) {
                        // read itemViewModel.coverImagePath.get()
                        itemViewModelCoverImagePathGet = itemViewModelCoverImagePath.get();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.orderTime
                        itemViewModelOrderTime = itemViewModel.getOrderTime();
                    }
                updateRegistration(3, itemViewModelOrderTime);


                    if (itemViewModelOrderTime != null) {
                        // read itemViewModel.orderTime.get()
                        itemViewModelOrderTimeGet = itemViewModelOrderTime.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.secondText
                        itemViewModelSecondText = itemViewModel.getSecondText();
                    }
                updateRegistration(4, itemViewModelSecondText);


                    if (itemViewModelSecondText != null) {
                        // read itemViewModel.secondText.get()
                        itemViewModelSecondTextGet = itemViewModelSecondText.get();
                    }


                // A null text counts as length 0. For example, a null or empty secondText gives
                // GONE, while "abc" has length 3, which is greater than 0, and gives VISIBLE.
                if((dirtyFlags & 0x180010L) != 0) {
                    if(itemViewModelSecondTextGet != null) {
                        // read itemViewModel.secondText.get().length()
                        itemViewModelSecondTextLength = itemViewModelSecondTextGet.length();
                    }
                }
                // read itemViewModel.secondText.get().length() > 0
                itemViewModelSecondTextLengthGreat = (itemViewModelSecondTextLength) > (0);
                // Bits 0x1000000 and 0x800000 record which branch was taken, but only in the local
                // dirtyFlags copy; mDirtyFlags never carries them.
                if((dirtyFlags & 0x180010L) != 0) {
                    if(itemViewModelSecondTextLengthGreat) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read itemViewModel.secondText.get().length() > 0 ? View.VISIBLE : View.GONE
                    secondTextVisibility = ((itemViewModelSecondTextLengthGreat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.thirdSrc
                        itemViewModelThirdSrc = itemViewModel.getThirdSrc();
                    }
                updateRegistration(5, itemViewModelThirdSrc);


                    if (itemViewModelThirdSrc != null) {
                        // read itemViewModel.thirdSrc.get()
                        itemViewModelThirdSrcGet = itemViewModelThirdSrc.get();
                    }
            }
            // showDeadLineTime and showOrderTime are read without any registration, so they are
            // re-read only when a view model is set or everything is invalidated. Changing them on
            // the same model does not refresh the views until one of those happens.
            if ((dirtyFlags & 0x180000L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.showDeadLineTime
                        itemViewModelShowDeadLineTime = itemViewModel.getShowDeadLineTime();
                        // read itemViewModel.showOrderTime
                        itemViewModelShowOrderTime = itemViewModel.getShowOrderTime();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.id
                        itemViewModelId = itemViewModel.getId();
                    }
                updateRegistration(6, itemViewModelId);


                    if (itemViewModelId != null) {
                        // read itemViewModel.id.get()
                        itemViewModelIdGet = itemViewModelId.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                updateRegistration(7, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.firstText
                        itemViewModelFirstText = itemViewModel.getFirstText();
                    }
                updateRegistration(8, itemViewModelFirstText);


                    if (itemViewModelFirstText != null) {
                        // read itemViewModel.firstText.get()
                        itemViewModelFirstTextGet = itemViewModelFirstText.get();
                    }


                // Same rule as secondText: a null or empty firstText makes stvFirst GONE.
                if((dirtyFlags & 0x180100L) != 0) {
                    if(itemViewModelFirstTextGet != null) {
                        // read itemViewModel.firstText.get().length()
                        itemViewModelFirstTextLength = itemViewModelFirstTextGet.length();
                    }
                }
                // read itemViewModel.firstText.get().length() > 0
                itemViewModelFirstTextLengthGreat = (itemViewModelFirstTextLength) > (0);
                // Bits 0x400000 and 0x200000 likewise stay in the local copy only.
                if((dirtyFlags & 0x180100L) != 0) {
                    if(itemViewModelFirstTextLengthGreat) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read itemViewModel.firstText.get().length() > 0 ? View.VISIBLE : View.GONE
                    firstTextVisibility = ((itemViewModelFirstTextLengthGreat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.status
                        itemViewModelStatus = itemViewModel.getStatus();
                    }
                updateRegistration(9, itemViewModelStatus);


                    if (itemViewModelStatus != null) {
                        // read itemViewModel.status.get()
                        itemViewModelStatusGet = itemViewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = itemViewModel.getName();
                    }
                updateRegistration(10, itemViewModelName);


                    if (itemViewModelName != null) {
                        // read itemViewModel.name.get()
                        itemViewModelNameGet = itemViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.thirdText
                        itemViewModelThirdText = itemViewModel.getThirdText();
                    }
                updateRegistration(11, itemViewModelThirdText);


                    if (itemViewModelThirdText != null) {
                        // read itemViewModel.thirdText.get()
                        itemViewModelThirdTextGet = itemViewModelThirdText.get();
                    }


                // thirdText follows the same length test to decide the visibility of stvThird.
                if((dirtyFlags & 0x180800L) != 0) {
                    if(itemViewModelThirdTextGet != null) {
                        // read itemViewModel.thirdText.get().length()
                        itemViewModelThirdTextLength = itemViewModelThirdTextGet.length();
                    }
                }
                // read itemViewModel.thirdText.get().length() > 0
                itemViewModelThirdTextLengthGreat = (itemViewModelThirdTextLength) > (0);
                // Bits 0x4000000 and 0x2000000 also live only in the local copy.
                if((dirtyFlags & 0x180800L) != 0) {
                    if(itemViewModelThirdTextLengthGreat) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read itemViewModel.thirdText.get().length() > 0 ? View.VISIBLE : View.GONE
                    thirdTextVisibility = ((itemViewModelThirdTextLengthGreat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.appointmentDate
                        itemViewModelAppointmentDate = itemViewModel.getAppointmentDate();
                    }
                updateRegistration(13, itemViewModelAppointmentDate);


                    if (itemViewModelAppointmentDate != null) {
                        // read itemViewModel.appointmentDate.get()
                        itemViewModelAppointmentDateGet = itemViewModelAppointmentDate.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.deadLineTime
                        itemViewModelDeadLineTime = itemViewModel.getDeadLineTime();
                    }
                updateRegistration(14, itemViewModelDeadLineTime);


                    if (itemViewModelDeadLineTime != null) {
                        // read itemViewModel.deadLineTime.get()
                        itemViewModelDeadLineTimeGet = itemViewModelDeadLineTime.get();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.photoCount
                        itemViewModelPhotoCount = itemViewModel.getPhotoCount();
                    }
                updateRegistration(15, itemViewModelPhotoCount);


                    if (itemViewModelPhotoCount != null) {
                        // read itemViewModel.photoCount.get()
                        itemViewModelPhotoCountGet = itemViewModelPhotoCount.get();
                    }
            }
            // firstSrc has a mask of its own, so an icon change does not re-read firstText.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.firstSrc
                        itemViewModelFirstSrc = itemViewModel.getFirstSrc();
                    }
                updateRegistration(16, itemViewModelFirstSrc);


                    if (itemViewModelFirstSrc != null) {
                        // read itemViewModel.firstSrc.get()
                        itemViewModelFirstSrcGet = itemViewModelFirstSrc.get();
                    }
            }
        }

        // Runs when either path or the view model changes; with no view model, both arguments are
        // null.
        if ((dirtyFlags & 0x1a0004L) != 0) {

            com.telveza.vrhouse.measurement.base.BindingViewKt.setImageUri(this.ivCover, itemViewModelCoverImagePathGet, itemViewModelErrorImagePathGet);
        }
        // Only a full invalidation attaches the listeners, as the constructor's invalidateAll
        // does. A new view model or handler does not re-attach them, and none is needed because
        // clicks read the fields at the moment of the click.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.ivCover.setOnClickListener(mCallback33);
            this.stvFirst.setOnClickListener(mCallback35);
            this.stvMore.setOnClickListener(mCallback34);
            this.stvSecond.setOnClickListener(mCallback36);
            this.stvThird.setOnClickListener(mCallback37);
        }
        // isVisible receives the two booleans read in the 0x180000 block; mboundView2 gets its
        // text separately under 0x180008.
        if ((dirtyFlags & 0x180000L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.mboundView2, itemViewModelShowOrderTime);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvDeadlineTime, itemViewModelShowDeadLineTime);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelOrderTimeGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemViewModelAppointmentDateGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemViewModelPhotoCountGet);
        }
        // Visibility is set before the text, and both come from the same firstText read in this
        // pass.
        if ((dirtyFlags & 0x180100L) != 0) {

            this.stvFirst.setVisibility(firstTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvFirst, itemViewModelFirstTextGet);
        }
        // Runs separately from the text block; with no view model, showImg receives 0.
        if ((dirtyFlags & 0x190000L) != 0) {

            com.telveza.widget.BindingViewKt.showImg(this.stvFirst, itemViewModelFirstSrcGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            this.stvSecond.setVisibility(secondTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvSecond, itemViewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            com.telveza.widget.BindingViewKt.showImg(this.stvSecond, itemViewModelSecondSrcGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvStatus, itemViewModelStatusGet);
        }
        if ((dirtyFlags & 0x181001L) != 0) {

            // Colors default to 0 when their observables are missing, and the last argument is
            // always a null Integer.
            com.telveza.vrhouse.measurement.base.BindingViewKt.setSuperTextView(this.stvStatus, itemViewModelStatusStartColorGet, itemViewModelStatusEndColorGet, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            com.telveza.widget.BindingViewKt.showImg(this.stvThird, itemViewModelThirdSrcGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            this.stvThird.setVisibility(thirdTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvThird, itemViewModelThirdTextGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // The deadline text is written even when showDeadLineTime is false; whether it appears
            // depends on the isVisible call above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeadlineTime, itemViewModelDeadLineTimeGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, itemViewModelIdGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModelNameGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            // tvTime only changes on bit 0x80 or a new model or full reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemViewModelTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener wrapper: 1 is ivCover, 2 is stvMore, 3 is
        // stvFirst, 4 is stvSecond and 5 is stvThird. All five cases do the same thing: they pass
        // the clicked view and the view model's property to clickHandle. The handler must
        // therefore tell the buttons apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
                // clickPropertyHandle != null
                boolean clickPropertyHandleJavaLangObjectNull = false;
                // clickPropertyHandle
                com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                clickPropertyHandleJavaLangObjectNull = (clickPropertyHandle) != (null);
                // Nothing happens unless both a handler and a view model are set; a click before
                // either one is assigned is dropped.
                if (clickPropertyHandleJavaLangObjectNull) {
                    if (itemViewModelJavaLangObjectNull) {


                        // getProperty() is called on each click, so the handler sees the property
                        // the view model holds at that moment, not a value captured during
                        // binding.
                        clickPropertyHandle.clickHandle(callbackArg_0, itemViewModel.getProperty());
                    }
                }
                break;
            }
            // Case 2 handles stvMore, with the same rules as case 1.
            case 2: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
                // clickPropertyHandle != null
                boolean clickPropertyHandleJavaLangObjectNull = false;
                // clickPropertyHandle
                com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                clickPropertyHandleJavaLangObjectNull = (clickPropertyHandle) != (null);
                if (clickPropertyHandleJavaLangObjectNull) {
                    if (itemViewModelJavaLangObjectNull) {


                        clickPropertyHandle.clickHandle(callbackArg_0, itemViewModel.getProperty());
                    }
                }
                break;
            }
            // Case 3 handles stvFirst.
            case 3: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
                // clickPropertyHandle != null
                boolean clickPropertyHandleJavaLangObjectNull = false;
                // clickPropertyHandle
                com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                clickPropertyHandleJavaLangObjectNull = (clickPropertyHandle) != (null);
                if (clickPropertyHandleJavaLangObjectNull) {
                    if (itemViewModelJavaLangObjectNull) {


                        clickPropertyHandle.clickHandle(callbackArg_0, itemViewModel.getProperty());
                    }
                }
                break;
            }
            // Case 4 handles stvSecond.
            case 4: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
                // clickPropertyHandle != null
                boolean clickPropertyHandleJavaLangObjectNull = false;
                // clickPropertyHandle
                com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                clickPropertyHandleJavaLangObjectNull = (clickPropertyHandle) != (null);
                if (clickPropertyHandleJavaLangObjectNull) {
                    if (itemViewModelJavaLangObjectNull) {


                        clickPropertyHandle.clickHandle(callbackArg_0, itemViewModel.getProperty());
                    }
                }
                break;
            }
            // Case 5 handles stvThird; any other source id falls through the switch and does
            // nothing.
            case 5: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel itemViewModel = mItemViewModel;
                // clickPropertyHandle != null
                boolean clickPropertyHandleJavaLangObjectNull = false;
                // clickPropertyHandle
                com.telveza.vrhouse.measurement.utils.PropertyHandle clickPropertyHandle = mClickPropertyHandle;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                clickPropertyHandleJavaLangObjectNull = (clickPropertyHandle) != (null);
                if (clickPropertyHandleJavaLangObjectNull) {
                    if (itemViewModelJavaLangObjectNull) {


                        clickPropertyHandle.clickHandle(callbackArg_0, itemViewModel.getProperty());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.statusEndColor
        flag 1 (0x2L): itemViewModel.secondSrc
        flag 2 (0x4L): itemViewModel.errorImagePath
        flag 3 (0x8L): itemViewModel.orderTime
        flag 4 (0x10L): itemViewModel.secondText
        flag 5 (0x20L): itemViewModel.thirdSrc
        flag 6 (0x40L): itemViewModel.id
        flag 7 (0x80L): itemViewModel.time
        flag 8 (0x100L): itemViewModel.firstText
        flag 9 (0x200L): itemViewModel.status
        flag 10 (0x400L): itemViewModel.name
        flag 11 (0x800L): itemViewModel.thirdText
        flag 12 (0x1000L): itemViewModel.statusStartColor
        flag 13 (0x2000L): itemViewModel.appointmentDate
        flag 14 (0x4000L): itemViewModel.deadLineTime
        flag 15 (0x8000L): itemViewModel.photoCount
        flag 16 (0x10000L): itemViewModel.firstSrc
        flag 17 (0x20000L): itemViewModel.coverImagePath
        flag 18 (0x40000L): clickPropertyHandle
        flag 19 (0x80000L): itemViewModel
        flag 20 (0x100000L): null
        flag 21 (0x200000L): itemViewModel.firstText.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): itemViewModel.firstText.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): itemViewModel.secondText.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): itemViewModel.secondText.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): itemViewModel.thirdText.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): itemViewModel.thirdText.get().length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
