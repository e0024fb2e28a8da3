/*
 * Binds the login screen layout to a LoginActivity (the "view" variable) and a LoginViewModel,
 * copying their observable values into the views and copying edited text back into the view model.
 * Variable setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, re-reads only the values they cover,
 * re-registers listeners on the current observables and applies the results to the views. Text
 * typed into the username and password fields flows back through InverseBindingListeners, and
 * clicks on the privacy icon and label reach _internalCallbackOnClick through numbered
 * OnClickListener wrappers.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.login.LoginActivity;
import com.telveza.vrhouse.measurement.feature.login.LoginViewModel;
import com.ralmedex.stone.action.Command;
import com.ralmedex.stone.action.ParamCommand;

/**
 * Implements the generated click listener interface so that each wrapped OnClickListener can
 * forward its numeric source id back to this binding.
 */
public class ActLoginBindingImpl extends ActLoginBinding implements com.telveza.vrhouse.measurement.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to their slots 11 to 14 in the
        // bindings array so the base class can still expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_top, 11);
        sViewsWithIds.put(R.id.iv_welcome, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.tv_password, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root child at bindings slot 9 has no id of its own; it is reached only through this field
     * and shares the environment command with tvVersion.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Wrapper with source id 1 for the privacy icon; mCallback39 has source id 2 for the privacy
     * label, and both end in the same handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.telveza.vrhouse.measurement.feature.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Runs whenever the password text changes and writes the current text into
            // viewModel.password; with no view model, or a null password field, the typed text is
            // dropped. The write fires onFieldChange slot 3, which marks 0x8 and leads to setText
            // on etPassword in the next pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Username counterpart of the password listener: it writes etUsername text into
     * viewModel.userName, which comes back through slot 2 and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel
            com.telveza.vrhouse.measurement.feature.login.LoginViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0-6: observed fields, 7: view, 8: viewModel, 9: initial full rebind
    private long mDirtyFlags = -1L;

    public ActLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover bindings indices 0 to 14: the bound views plus the four id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable-field slots, local ids 0 to 6, matching the cases in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (com.telveza.widget.btn.CardButton) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views'
        // tags are left free once mapping is done.
        this.cvLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.ivLogin.setTag(null);
        this.ivPrivatePermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvForget.setTag(null);
        this.tvPrivatePermission.setTag(null);
        this.tvRegister.setTag(null);
        this.tvVersion.setTag(null);
        // Links the root view to this binding so the binding can be found from the inflated view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.telveza.vrhouse.measurement.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass runs every block and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x200 is part of every mask tested
                // in executeBindings, so all other bits are implied.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean some change has not yet been pushed to the views by
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 are the ids for the view and viewModel variables, the same ones passed to
        // notifyPropertyChanged in their setters. Any other id returns false so the caller knows
        // this layout lacks that variable.
        if (10 == variableId) {
            setView((com.telveza.vrhouse.measurement.feature.login.LoginActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.telveza.vrhouse.measurement.feature.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.telveza.vrhouse.measurement.feature.login.LoginActivity View) {
        // Bit 0x80 is part of every view-derived mask (0x2c1, 0x281, 0x280, 0x2c0), so replacing
        // the activity re-reads registerVisible, the three commands and userAllowPrivate.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telveza.vrhouse.measurement.feature.login.LoginViewModel ViewModel) {
        // Bit 0x100 is part of every viewModel-derived mask, so a new view model re-reads and
        // re-registers all six of its values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that the binding is now dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRegisterVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAllowClickLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChangeLoginClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewUserAllowPrivate((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRegisterVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewRegisterVisible, int fieldId) {
        // Only fieldId 0, the notification for the whole observable, marks the binding dirty; any
        // other property id is ignored and returns false. The six handlers below follow the same
        // pattern, each with its own bit from 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllowClickLogin(androidx.databinding.ObservableBoolean ViewModelAllowClickLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeLoginClickable(androidx.databinding.ObservableBoolean ViewModelChangeLoginClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUserAllowPrivate(androidx.databinding.ObservableBoolean ViewUserAllowPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the pass consistent if setView or setViewModel runs on another thread
        // meanwhile.
        LoginActivity view = mView;
        LoginViewModel viewModel = mViewModel;
        // view.registerVisible
        ObservableField<Boolean> viewRegisterVisible = null;
        // view.registerVisible.get(), unboxed
        boolean viewRegisterVisibleGet = false;
        Command viewEnvAction = null;
        Command viewRegister = null;
        Command viewForgetPass = null;
        // view.userAllowPrivate
        ObservableBoolean viewUserAllowPrivate = null;
        // view.userAllowPrivate.get()
        boolean viewUserAllowPrivateGet = false;
        Drawable viewUserAllowPrivateDrawable = null;
        // viewModel.version
        ObservableField<String> viewModelVersion = null;
        String viewModelVersionGet = null;
        // viewModel.userName
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        ParamCommand<String> viewModelCheckUser = null;
        // viewModel.password
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        // viewModel.allowClickLogin
        ObservableBoolean viewModelAllowClickLogin = null;
        boolean viewModelAllowClickLoginGet = false;
        Drawable viewModelAllowClickLoginDrawable = null;
        // viewModel.changeLoginClickable
        ObservableBoolean viewModelChangeLoginClickable = null;
        boolean viewModelChangeLoginClickableGet = false;
        Command viewModelLogin = null;

        // Each mask joins one value's bit with the bits of its owner variable and the full rebind.
        // For example, typing a username sets only 0x4; of the viewModel blocks only the 0x304 one
        // re-reads userName, and of the apply blocks only the 0x304 one calls setText on
        // etUsername.
        if ((dirtyFlags & 0x2c1L) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {

                    if (view != null) {
                        // read view.registerVisible
                        viewRegisterVisible = view.getRegisterVisible();
                    }
                    // Moves the slot 0 listener onto the current observable, or drops it when
                    // there is none, so a later change to registerVisible comes back through
                    // onFieldChange case 0.
                    updateRegistration(0, viewRegisterVisible);

                    // A missing view, a missing field or a field holding null all unbox to false,
                    // which hides tvRegister.
                    viewRegisterVisibleGet = ViewDataBinding.safeUnbox(viewRegisterVisible != null ? viewRegisterVisible.get() : null);
            }
            // The three commands are plain getters, not observables, so they are re-read only when
            // the activity is replaced or on a full rebind.
            if ((dirtyFlags & 0x280L) != 0) {

                    if (view != null) {
                        viewEnvAction = view.getEnvAction();
                        viewRegister = view.getRegister();
                        viewForgetPass = view.getForgetPass();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (view != null) {
                        // read view.userAllowPrivate
                        viewUserAllowPrivate = view.getUserAllowPrivate();
                    }
                    updateRegistration(6, viewUserAllowPrivate);

                    // With no activity or no userAllowPrivate field the flag stays false, so the
                    // privacy icon shows the unselected drawable.
                    if (viewUserAllowPrivate != null) {
                        // read view.userAllowPrivate.get()
                        viewUserAllowPrivateGet = viewUserAllowPrivate.get();
                    }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(viewUserAllowPrivateGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read view.userAllowPrivate.get() ? drawable.login_selected : drawable.login_unselected
                viewUserAllowPrivateDrawable = AppCompatResources.getDrawable(ivPrivatePermission.getContext(), viewUserAllowPrivateGet ? R.drawable.login_selected : R.drawable.login_unselected);
            }
        }
        // Union of all viewModel-derived masks; a change that touches none of them skips every
        // view model read.
        if ((dirtyFlags & 0x33eL) != 0) {

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Slot 1 tracks viewModel.version so that editing it later sets 0x2 and
                    // refreshes tvVersion.
                    updateRegistration(1, viewModelVersion);

                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(2, viewModelUserName);

                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // checkUser is not observable, so it is read only when the view model is replaced or
            // on a full rebind, and then attached to both edit texts.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkUser
                        viewModelCheckUser = viewModel.getCheckUser();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Re-registering slot 3 here keeps the password listener on the field of the
                    // current view model after it has been swapped.
                    updateRegistration(3, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allowClickLogin
                        viewModelAllowClickLogin = viewModel.getAllowClickLogin();
                    }
                    updateRegistration(4, viewModelAllowClickLogin);

                    // A missing allowClickLogin leaves the flag false, so ivLogin becomes
                    // unclickable and shows the plain login drawable.
                    if (viewModelAllowClickLogin != null) {
                        // read viewModel.allowClickLogin.get()
                        viewModelAllowClickLoginGet = viewModelAllowClickLogin.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelAllowClickLoginGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.allowClickLogin.get() ? drawable.login_green : drawable.login
                viewModelAllowClickLoginDrawable = AppCompatResources.getDrawable(ivLogin.getContext(), viewModelAllowClickLoginGet ? R.drawable.login_green : R.drawable.login);
            }
            // The login command is read here, and the 0x300 apply block for ivLogin relies on this
            // read, which any bit in 0x300 also triggers because 0x320 contains both.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeLoginClickable
                        viewModelChangeLoginClickable = viewModel.getChangeLoginClickable();
                        // read viewModel.login
                        viewModelLogin = viewModel.getLogin();
                    }
                    updateRegistration(5, viewModelChangeLoginClickable);

                    if (viewModelChangeLoginClickable != null) {
                        // read viewModel.changeLoginClickable.get()
                        viewModelChangeLoginClickableGet = viewModelChangeLoginClickable.get();
                    }
            }
        }
        // cvLogin gets both the clickable state and the login command together, so they are
        // applied again whenever either one may have changed.
        if ((dirtyFlags & 0x320L) != 0) {

            com.telveza.widget.BindingViewKt.setClick(this.cvLogin, viewModelChangeLoginClickableGet, viewModelLogin);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The text adapter leaves the field alone when the text already matches, so a value
            // that the inverse listener has just written back does not overwrite what the user is
            // typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Text watchers and click wrappers are attached only on the full rebind; they read
        // mViewModel or mView when they fire, so swapping variables does not require attaching
        // them again.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            this.ivPrivatePermission.setOnClickListener(mCallback38);
            this.tvPrivatePermission.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Only the third command slot is filled with checkUser; the two null commands leave
            // the other hooks unset for both edit texts.
            com.telveza.widget.BindingViewKt.editTextCommand(this.etPassword, (ParamCommand) null, (ParamCommand) null, viewModelCheckUser);
            com.telveza.widget.BindingViewKt.editTextCommand(this.etUsername, (ParamCommand) null, (ParamCommand) null, viewModelCheckUser);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.ivLogin, viewModelLogin);
        }
        // Username text is pushed only when the username field or its owner changed, so password
        // edits never rewrite etUsername.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, viewModelUserNameGet);
        }
        // Clickable state and drawable come from the same allowClickLogin value, so the icon's
        // look always matches whether it responds to taps.
        if ((dirtyFlags & 0x310L) != 0) {

            this.ivLogin.setClickable(viewModelAllowClickLoginGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLogin, viewModelAllowClickLoginDrawable);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPrivatePermission, viewUserAllowPrivateDrawable);
        }
        // Both the unbound slot 9 text view and tvVersion run the same environment command;
        // forget-password and register get their own.
        if ((dirtyFlags & 0x280L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.mboundView9, viewEnvAction);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvForget, viewForgetPass);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvRegister, viewRegister);
            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.onClick(this.tvVersion, viewEnvAction);
        }
        // With registerVisible false, including when no activity is set, the register link is
        // hidden.
        if ((dirtyFlags & 0x281L) != 0) {

            com.ralmedex.stone.ui.binding_adapter.BindingViewKt.isVisible(this.tvRegister, viewRegisterVisibleGet);
        }
        // A null version string is passed straight to the adapter, so a missing view model or
        // version field leaves tvVersion with no text.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.telveza.vrhouse.measurement.feature.login.LoginActivity view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        // Source ids 1 (privacy icon) and 2 (privacy label) both call agreesPrivacy; when no
        // activity is bound, the click is ignored.
        switch(sourceId) {
            case 2: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.agreesPrivacy();
                }
                break;
            }
            case 1: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.agreesPrivacy();
                }
                break;
            }
        }
    }
}
