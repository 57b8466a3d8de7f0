/*
 * Exposes the forgotten password screen's views to the code that owns the layout: a toolbar and
 * title, phone, SMS code and two password fields, a timing text view and a confirm button. It also
 * holds the forgot model variable. The inflate and bind factories create the binding for
 * R.layout.fragment_forgot, either by inflating it or by wrapping an existing root. The short
 * forms supply the default component and defer to the deprecated forms.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.ui.login.TimingTextView;
import com.fenvetix.ztk.viewmodel.ForgotModel;

/**
 * View holder for the forgotten password layout, with 8 view fields set once in the constructor.
 */
public abstract class FragmentForgotBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TimingTextView tvTiming;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and read back by getForgotModel, and null until a model is set.
   */
  public ForgotModel mForgotModel;

  /**
   * The arguments arrive by position from the subclass's view array, so adding or reordering a
   * view means changing this signature and that call together.
   */
  public FragmentForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etPhone, EditText etPwd, EditText etPwdConfirm, EditText etSms,
      Toolbar toolBar, TimingTextView tvTiming, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etSms = etSms;
    this.toolBar = toolBar;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations should store the model in mForgotModel, because the getter returns only that
   * field.
   */
  public abstract void setForgotModel(@Nullable ForgotModel forgotModel);

  @Nullable
  public ForgotModel getForgotModel() {
    return mForgotModel;
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and no attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, and the cast narrows it
    // to this type.
    return (FragmentForgotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentForgotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_forgot layout.
   */
  public static FragmentForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentForgotBinding)bind(component, view, R.layout.fragment_forgot);
  }
}
