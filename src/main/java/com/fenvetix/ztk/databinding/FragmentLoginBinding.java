/*
 * Typed holder for the fragment_login layout and its LoginModel variable. FragmentLoginBindingImpl
 * passes the phone field, the password field and three text views into the constructor and
 * implements setLoginModel. getLoginModel returns mLoginModel, which that setter fills. The
 * inflate overloads hand R.layout.fragment_login to ViewDataBinding.inflateInternal and the bind
 * overloads hand it to ViewDataBinding.bind, using DataBindingUtil's default component when the
 * caller gives none.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.LoginModel;
import com.velrorio.base.customview.ClearEditText;

/**
 * View holder for the login layout, with 5 view fields set once in the constructor.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMode;

  /**
   * Holds the model for the layout. It is null until setLoginModel or a direct write assigns it.
   */
  public LoginModel mLoginModel;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etPhone, EditText etPwd, TextView tvForgot, TextView tvLogin,
      TextView tvMode) {
    // _localFieldCount tells the superclass how many observable fields to track;
    // FragmentLoginBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvForgot = tvForgot;
    this.tvLogin = tvLogin;
    this.tvMode = tvMode;
  }

  public abstract void setLoginModel(@Nullable LoginModel loginModel);

  @Nullable
  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent and unattached, through the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for R.layout.fragment_login, and the result is cast to
    // this type.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_login layout.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
