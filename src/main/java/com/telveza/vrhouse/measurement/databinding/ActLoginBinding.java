/*
 * Abstract data-binding base for the login layout, act_login. It exposes the username and password
 * EditTexts with their labels, a CardButton, a top Guideline, three images and the forget,
 * register, privacy-permission and version text views. It also holds the bound LoginActivity and
 * LoginViewModel. The static methods inflate or bind act_login with DataBindingUtil's default
 * component, and a subclass implements the setters.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.login.LoginActivity;
import com.telveza.vrhouse.measurement.feature.login.LoginViewModel;

public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.telveza.widget.btn.CardButton cvLogin;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.EditText etUsername;

  /**
   * A Guideline draws nothing; it only gives other views a position to constrain against.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glTop;

  @NonNull
  public final android.widget.ImageView ivLogin;

  @NonNull
  public final android.widget.ImageView ivPrivatePermission;

  @NonNull
  public final android.widget.ImageView ivWelcome;

  @NonNull
  public final android.widget.TextView tvForget;

  @NonNull
  public final android.widget.TextView tvPassword;

  @NonNull
  public final android.widget.TextView tvPrivatePermission;

  @NonNull
  public final android.widget.TextView tvRegister;

  @NonNull
  public final android.widget.TextView tvUsername;

  @NonNull
  public final android.widget.TextView tvVersion;

  @Bindable
  protected LoginActivity mView;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Thirteen views arrive positionally, many sharing a type (five TextViews, three ImageViews, two
   * EditTexts), so their order must match the order the subclass passes them in.
   */
  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telveza.widget.btn.CardButton cvLogin, android.widget.EditText etPassword,
      android.widget.EditText etUsername, androidx.constraintlayout.widget.Guideline glTop,
      android.widget.ImageView ivLogin, android.widget.ImageView ivPrivatePermission,
      android.widget.ImageView ivWelcome, android.widget.TextView tvForget,
      android.widget.TextView tvPassword, android.widget.TextView tvPrivatePermission,
      android.widget.TextView tvRegister, android.widget.TextView tvUsername,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogin = cvLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.glTop = glTop;
    this.ivLogin = ivLogin;
    this.ivPrivatePermission = ivPrivatePermission;
    this.ivWelcome = ivWelcome;
    this.tvForget = tvForget;
    this.tvPassword = tvPassword;
    this.tvPrivatePermission = tvPrivatePermission;
    this.tvRegister = tvRegister;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  /**
   * The base class only keeps the field; storing the activity and scheduling the rebind are left
   * to the subclass.
   */
  public abstract void setView(@Nullable LoginActivity view);

  @Nullable
  public LoginActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates act_login under root, attaching it only when attachToRoot is true, with the default
    // component.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActLoginBinding bind(@NonNull View view) {
    // Expects a view inflated from act_login and casts the binding found for it.
    return (ActLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_login);
  }
}
