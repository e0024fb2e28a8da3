/*
 * Drives the house-info screen by pushing the fragment's visibility flags and commands, and the
 * view model's name, id, door-facing and modify-permission values, into the views. It also writes
 * edits in the two EditTexts back into the view model. Each setter or observable change sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and updates only the views whose bits are set. Six observables are tracked in
 * numbered slots through updateRegistration, and their changes come back through onFieldChange.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoViewModel;
import com.telveza.vrhouse.measurement.generated.callback.OnClickListener;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.ui.binding_adapter.BindingViewKt;

import java.util.Map;

/**
 * Implements the click listener interface so the numbered callback in mCallback17 can call back
 * into _internalCallbackOnClick.
 */
public class FrgHouseinfoBindingImpl extends FrgHouseinfoBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no binding expression to slots 12 to 26 of the bindings array;
   * the views with expressions, including the root at slot 0, take slots 0 to 11. These slot
   * numbers must match the indices read in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.line_bar, 12);
    sViewsWithIds.put(R.id.cl_head, 13);
    sViewsWithIds.put(R.id.abl_show, 14);
    sViewsWithIds.put(R.id.abl_show_toolbar, 15);
    sViewsWithIds.put(R.id.tv_house_name, 16);
    sViewsWithIds.put(R.id.line_house_name, 17);
    sViewsWithIds.put(R.id.tv_house_id, 18);
    sViewsWithIds.put(R.id.line_house_id, 19);
    sViewsWithIds.put(R.id.tv_house_door_facing, 20);
    sViewsWithIds.put(R.id.iv_right_door_facing, 21);
    sViewsWithIds.put(R.id.line_house_door_facing, 22);
    sViewsWithIds.put(R.id.tv_comments_title, 23);
    sViewsWithIds.put(R.id.nsv_show, 24);
    sViewsWithIds.put(R.id.rv_comments, 25);
    sViewsWithIds.put(R.id.piv_show, 26);
  }
  // views
  @NonNull
  private final ImageView mboundView1;
  /**
   * mboundView1 (slot 1) receives the back command and mboundView6 (slot 6) the door-facing
   * command. Neither view is exposed as a field of the base class.
   */
  @NonNull
  private final View mboundView6;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback17;
  /**
   * Inverse side of the two-way text binding on etHouseId. It is hooked into the text watcher at
   * the first full bind and copies each edit into viewModel.getIdInput(). The edit is dropped when
   * no view model or no id field is set. Setting the field fires slot 3, so the next rebind sets
   * the same text back.
   */
  private InverseBindingListener etHouseIdandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.getIdInput()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etHouseId);
      // localize variables for thread safety
      HouseInfoViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<String> viewModelIdInput = viewModel.getIdInput();
        boolean viewModelIdInputJavaLangObjectNull = (viewModelIdInput) != (null);
        if (viewModelIdInputJavaLangObjectNull) {
          viewModelIdInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same write-back for etHouseName, into viewModel.getNameInput(), which is watched in slot 0.
   */
  private InverseBindingListener etHouseNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.getNameInput()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etHouseName);
      // localize variables for thread safety
      HouseInfoViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<String> viewModelNameInput = viewModel.getNameInput();
        boolean viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
        if (viewModelNameInputJavaLangObjectNull) {
          viewModelNameInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Holds one bit per input: 0x1 name input, 0x2 showRequirements, 0x4 door-facing index, 0x8 id
   * input, 0x10 showRequirementsEmpty, 0x20 allowModify, 0x40 selected property, 0x80 fragment,
   * 0x100 view model, 0x200 full rebind. executeBindings adds branch bits locally: 0x400/0x800 for
   * an index that is not negative or is negative, and 0x4000/0x8000 for modify off or on. Starting
   * at -1 keeps hasPendingBindings true until the first bind runs.
   */
  private long mDirtyFlags = -1L;

  public FrgHouseinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree and fills a 27-slot array: views with expressions by their
    // slot number, the rest through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FrgHouseinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots used with updateRegistration, 0 to 5, as dispatched in
    // onFieldChange.
    super(bindingComponent, root, 6
        , (com.google.android.material.appbar.AppBarLayout) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[15]
        , (com.coorchice.library.SuperTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[21]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[24]
        , (com.telveza.widget.pinch.PinchImageView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (com.coorchice.library.SuperTextView) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        );
    // Removes the marker tags that mapBindings used to find these views, leaving the tags free.
    this.btnActive.setTag(null);
    this.clContain.setTag(null);
    this.clPinchImg.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.etHouseId.setTag(null);
    this.etHouseName.setTag(null);
    this.ivNoComments.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.stvCommentsAdd.setTag(null);
    this.tvHouseDoorFacingContent.setTag(null);
    this.tvNoComments.setTag(null);
    // Stores this binding on the root so that a later bind on the same root can find it.
    setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 1);
    // Schedules the first full bind, which is also when the click listener and the text watchers
    // get attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x200 alone, which is enough because every mask read from
      // the stored flags includes 0x200.
      mDirtyFlags = 0x200L;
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
    // Ids 9, 10 and 11 match the notifyPropertyChanged calls in the three setters. Any other id
    // returns false and changes nothing.
    if (9 == variableId) {
      setSelectedProperty((com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity) variable);
    }
    else if (10 == variableId) {
      setView((com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment) variable);
    }
    else if (11 == variableId) {
      setViewModel((com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelectedProperty(@Nullable KFPropertyListEntity SelectedProperty) {
    this.mSelectedProperty = SelectedProperty;
    synchronized(this) {
      // No mask in executeBindings tests 0x40, so a new selected property updates no view. It is
      // read only when btnActive is clicked.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setView(@Nullable HouseInfoFragment View) {
    this.mView = View;
    synchronized(this) {
      // 0x80 reaches every fragment-backed view and also the door-facing click, since that command
      // comes from the fragment.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setViewModel(@Nullable HouseInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x100 makes the next pass reread all four view model observables and re-register their
      // slots.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings gave to updateRegistration. An unlisted slot
    // returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewShowRequirements((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelDoorFacingIndex((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelIdInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewShowRequirementsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelAllowModify((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNameInput, int fieldId) {
    // fieldId 0 is the whole-value change an observable raises on set; other property ids are
    // ignored here and in the five handlers below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewShowRequirements(androidx.databinding.ObservableBoolean ViewShowRequirements, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDoorFacingIndex(androidx.databinding.ObservableInt ViewModelDoorFacingIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIdInput(androidx.databinding.ObservableField<java.lang.String> ViewModelIdInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewShowRequirementsEmpty(androidx.databinding.ObservableBoolean ViewShowRequirementsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAllowModify(androidx.databinding.ObservableBoolean ViewModelAllowModify, int fieldId) {
    if (fieldId == 0) {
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
    synchronized(this) {
      // Takes and clears the pending bits in one locked step. Changes that arrive during this pass
      // set fresh bits and schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each variable once. A setter that runs meanwhile sets its own dirty bit for the next
    // pass.
    com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity selectedProperty = mSelectedProperty;
    com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment view = mView;
    com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoViewModel viewModel = mViewModel;
    boolean viewShowRequirementsGet = false;
    int viewShowRequirementsEmptyInt0Int8 = 0;
    Command viewClosePinchImage = null;
    Command viewBackAction = null;
    Command viewOpenAddRequirementsDialog = null;
    java.lang.String viewModelNameInputGet = null;
    java.lang.String viewModelIdInputGet = null;
    boolean viewModelAllowModifyGet = false;
    int viewModelDoorFacingIndexGet = 0;
    boolean viewModelDoorFacingIndexInt0 = false;

    // 0x292 covers a full rebind, a new fragment, or either fragment flag; the fragment is read
    // only then.
    if ((dirtyFlags & 0x292L) != 0) {

      if ((dirtyFlags & 0x282L) != 0) {
        ObservableBoolean viewShowRequirements = null;
        if (view != null) {
          // read view.getShowRequirements()
          viewShowRequirements = view.getShowRequirements();
        }
        // Re-registers slot 1 even when the fragment or its flag is null, so a replaced observable
        // no longer reaches this binding.
        updateRegistration(1, viewShowRequirements);

        if (viewShowRequirements != null) {
          // read view.getShowRequirements().get()
          viewShowRequirementsGet = viewShowRequirements.get();
        }
      }
      // The commands come from plain getters, not observables, so they refresh only on a full
      // rebind or a new fragment.
      if ((dirtyFlags & 0x280L) != 0 && view != null) {
        // read view.closePinchImage
        viewClosePinchImage = view.getClosePinchImage();
        // read view.backAction
        viewBackAction = view.getBackAction();
        // read view.openAddRequirementsDialog
        viewOpenAddRequirementsDialog = view.getOpenAddRequirementsDialog();
      }
      if ((dirtyFlags & 0x290L) != 0) {
        ObservableBoolean viewShowRequirementsEmpty = null;
        boolean viewShowRequirementsEmptyGet = false;
        if (view != null) {
          // read view.getShowRequirementsEmpty()
          viewShowRequirementsEmpty = view.getShowRequirementsEmpty();
        }
        updateRegistration(4, viewShowRequirementsEmpty);

        if (viewShowRequirementsEmpty != null) {
          // read view.getShowRequirementsEmpty().get()
          viewShowRequirementsEmptyGet = viewShowRequirementsEmpty.get();
        }
        if((dirtyFlags & 0x290L) != 0) {
          if(viewShowRequirementsEmptyGet) {
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x1000L;
          }
        }
        // read view.showRequirementsEmpty ? View.VISIBLE : View.GONE
        viewShowRequirementsEmptyInt0Int8 = ((!viewShowRequirementsEmptyGet) ? (8) : (0));
      }
    }
    // 0x3ad covers a full rebind, a new view model or fragment, and the four view model
    // observables.
    if ((dirtyFlags & 0x3adL) != 0) {

      // Slot 0 feeds etHouseName and is the same field the name write-back listener sets.
      if ((dirtyFlags & 0x301L) != 0) {
        ObservableField<java.lang.String> viewModelNameInput = null;
        if (viewModel != null) {
          // read viewModel.getNameInput()
          viewModelNameInput = viewModel.getNameInput();
        }
        updateRegistration(0, viewModelNameInput);

        if (viewModelNameInput != null) {
          // read viewModel.getNameInput().get()
          viewModelNameInputGet = viewModelNameInput.get();
        }
      }
      // For example, index 3 sets 0x400, so the text becomes directionList.get(3), while index -1
      // sets 0x800, so the prompt from getDoorFacingRemind is shown. A null view model or
      // observable leaves the index at 0, and with no map the text becomes null.
      if ((dirtyFlags & 0x304L) != 0) {
        ObservableInt viewModelDoorFacingIndex = null;
        if (viewModel != null) {
          // read viewModel.getDoorFacingIndex()
          viewModelDoorFacingIndex = viewModel.getDoorFacingIndex();
        }
        updateRegistration(2, viewModelDoorFacingIndex);

        if (viewModelDoorFacingIndex != null) {
          // read viewModel.getDoorFacingIndex().get()
          viewModelDoorFacingIndexGet = viewModelDoorFacingIndex.get();
        }

        // read viewModel.getDoorFacingIndex().get() < 0
        viewModelDoorFacingIndexInt0 = (viewModelDoorFacingIndexGet) < (0);
        if((dirtyFlags & 0x304L) != 0) {
          if(viewModelDoorFacingIndexInt0) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
      }
      // Slot 3 feeds etHouseId and is the same field the id write-back listener sets.
      if ((dirtyFlags & 0x308L) != 0) {
        ObservableField<java.lang.String> viewModelIdInput = null;
        if (viewModel != null) {
          // read viewModel.getIdInput()
          viewModelIdInput = viewModel.getIdInput();
        }
        updateRegistration(3, viewModelIdInput);

        if (viewModelIdInput != null) {
          // read viewModel.getIdInput().get()
          viewModelIdInputGet = viewModelIdInput.get();
        }
      }
      // 0x3a0 includes the fragment bit 0x80 because the door-facing command it gates comes from
      // the fragment.
      if ((dirtyFlags & 0x3a0L) != 0) {
        ObservableBoolean viewModelAllowModify = null;
        if (viewModel != null) {
          // read viewModel.getAllowModify()
          viewModelAllowModify = viewModel.getAllowModify();
        }
        updateRegistration(5, viewModelAllowModify);

        if (viewModelAllowModify != null) {
          // read viewModel.getAllowModify().get()
          viewModelAllowModifyGet = viewModelAllowModify.get();
        }
        if((dirtyFlags & 0x3a0L) != 0) {
          if(viewModelAllowModifyGet) {
                  dirtyFlags |= 0x8000L;
          }
          else {
                  dirtyFlags |= 0x4000L;
          }
        }
      }
    }
    // batch finished

    Command viewOpenDirectionAction = null;
    // The fragment's direction command is read only when modify is allowed; otherwise it stays
    // null.
    if ((dirtyFlags & 0x8000L) != 0) {

        if (view != null) {
          // read view.getOpenDirectionAction()
          viewOpenDirectionAction = view.getOpenDirectionAction();
        }
    }

    java.lang.String viewModelDirectionListGet = null;
    if ((dirtyFlags & 0x400L) != 0) {
        Map<java.lang.Integer, java.lang.String> viewModelDirectionList = null;
        if (viewModel != null) {
          // read viewModel.getDirectionList()
          viewModelDirectionList = viewModel.getDirectionList();
        }

        // The int index is boxed to Integer for the lookup, and a missing key yields null text.
        if (viewModelDirectionList != null) {
          // read viewModel.getDirectionList().get(viewModel.getDoorFacingIndex().get())
          viewModelDirectionListGet = viewModelDirectionList.get(viewModelDoorFacingIndexGet);
        }
    }

    java.lang.String viewModelDoorFacingRemind = null;
    if ((dirtyFlags & 0x800L) != 0) {

        if (viewModel != null) {
          // read viewModel.getDoorFacingRemind()
          viewModelDoorFacingRemind = viewModel.getDoorFacingRemind();
        }
    }

    // read viewModel.doorFacingIndex < 0 ? viewModel.doorFacingRemind : viewModel.directionList[viewModel.doorFacingIndex]
    java.lang.String viewModelDoorFacingIndexInt0ViewModelDoorFacingRemindViewModelDirectionListGet = null;
    // Computed only when the index or its source changed; otherwise the door-facing text is left
    // untouched.
    if ((dirtyFlags & 0x304L) != 0) {
      viewModelDoorFacingIndexInt0ViewModelDoorFacingRemindViewModelDirectionListGet = ((viewModelDoorFacingIndexInt0) ? (viewModelDoorFacingRemind) : (viewModelDirectionListGet));
    }
    // read viewModel.allowModify ? view.openDirectionAction : null
    Command viewModelAllowModifyViewOpenDirectionAction = null;
    // With modify off, the command stays null, so mboundView6 is given a null click action.
    if ((dirtyFlags & 0x3a0L) != 0 && viewModelAllowModifyGet) {
      viewModelAllowModifyViewOpenDirectionAction = viewOpenDirectionAction;
    }

    // 0x320 omits the fragment bit because these values depend only on the view model. The flag
    // goes to BindingViewKt.isVisible for btnActive and to setEnabled on both EditTexts.
    if ((dirtyFlags & 0x320L) != 0) {
      // api target 1

      BindingViewKt.isVisible(this.btnActive, viewModelAllowModifyGet);
      this.etHouseId.setEnabled(viewModelAllowModifyGet);
      this.etHouseName.setEnabled(viewModelAllowModifyGet);
    }
    // Runs only when 0x200 is set, so the listener and watchers are attached on a full rebind
    // rather than on every change.
    if ((dirtyFlags & 0x200L) != 0) {
      // api target 1

      this.btnActive.setOnClickListener(mCallback17);
      // The inverse listener is passed as the text-change listener, so each edit reaches the
      // matching write-back listener.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouseId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseIdandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseNameandroidTextAttrChanged);
    }
    // clContain follows the fragment's showRequirements flag.
    if ((dirtyFlags & 0x282L) != 0) {
      // api target 1

      BindingViewKt.isVisible(this.clContain, viewShowRequirementsGet);
    }
    // Sets the click commands for the pinch-image container, the back icon and the add-comment
    // button.
    if ((dirtyFlags & 0x280L) != 0) {
      // api target 1

      BindingViewKt.onClick(this.clPinchImg, viewClosePinchImage);
      BindingViewKt.onClick(this.mboundView1, viewBackAction);
      BindingViewKt.onClick(this.stvCommentsAdd, viewOpenAddRequirementsDialog);
    }
    // setText skips the write when the text already matches, so echoing the user's own edit does
    // not reset the cursor.
    if ((dirtyFlags & 0x308L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHouseId, viewModelIdInputGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHouseName, viewModelNameInputGet);
    }
    // The icon and the text share one visibility value, so they always appear together.
    if ((dirtyFlags & 0x290L) != 0) {
      // api target 1

      this.ivNoComments.setVisibility(viewShowRequirementsEmptyInt0Int8);
      this.tvNoComments.setVisibility(viewShowRequirementsEmptyInt0Int8);
    }
    if ((dirtyFlags & 0x3a0L) != 0) {
      // api target 1

      BindingViewKt.onClick(this.mboundView6, viewModelAllowModifyViewOpenDirectionAction);
    }
    // Shows either the reminder text or the direction name chosen above.
    if ((dirtyFlags & 0x304L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseDoorFacingContent, viewModelDoorFacingIndexInt0ViewModelDoorFacingRemindViewModelDirectionListGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity selectedProperty = mSelectedProperty;
    HouseInfoViewModel viewModel = mViewModel;
    // The source id is not checked because mCallback17 is the only numbered callback. With no view
    // model, the tap does nothing. Otherwise saveInfo receives the selected property as it is at
    // tap time, null included.
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.saveInfo(selectedProperty);
    }
  }
}
