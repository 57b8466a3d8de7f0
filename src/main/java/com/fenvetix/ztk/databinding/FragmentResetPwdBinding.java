/*
 * Declares typed handles for the reset password layout's three edit fields and two text views,
 * plus a nullable CommonModel slot that subclasses fill through setCommonModel. The static inflate
 * overloads inflate fragment_reset_pwd, and the bind overloads attach to an existing view. The
 * short forms pass DataBindingUtil's default component to the forms that take one.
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
import com.fenvetix.ztk.viewmodel.CommonModel;

public abstract class FragmentResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvModify;

  /**
   * Holds the last model given to setCommonModel; getCommonModel reads it back and returns null
   * until a model is set.
   */
  @Nullable
  public CommonModel mCommonModel;

  /**
   * Each view argument is stored once. The local field count tells the base class how many
   * observables the subclass may track.
   */
  protected FragmentResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdConfirm, EditText etPwdNew, TextView tvForgot,
      TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etPwdNew = etPwdNew;
    this.tvForgot = tvForgot;
    this.tvModify = tvModify;
  }

  /**
   * Subclasses decide whether storing the model also schedules a rebind.
   */
  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is returned without being added to root.
    return ViewDataBinding.<FragmentResetPwdBinding>inflateInternal(inflater, R.layout.fragment_reset_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentResetPwdBinding>inflateInternal(inflater, R.layout.fragment_reset_pwd, null, false, component);
  }

  public static FragmentResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the base bind which binding type to build for the view.
    return (FragmentResetPwdBinding)bind(component, view, R.layout.fragment_reset_pwd);
  }
}
