/*
 * Holds typed references to the logoff safe-check layout's phone field, password field and next
 * button, plus the CommonModel the binding was given. The static inflate overloads build a new
 * view tree from the layout resource, while the bind overloads wrap a view that already exists.
 * The forms without a component fill in the default binding component, so every path ends in
 * inflateInternal or the base bind with the same layout id.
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

public abstract class FragmentLogoffSafeCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvNext;

  /**
   * Null until setCommonModel stores a model; getCommonModel returns it as is.
   */
  @Nullable
  public CommonModel mCommonModel;

  protected FragmentLogoffSafeCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPhone, EditText etPwd, TextView tvNext) {
    // The local field count sets how many observable slots the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvNext = tvNext;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentLogoffSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogoffSafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoffSafeCheckBinding>inflateInternal(inflater, R.layout.fragment_logoff_safe_check, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffSafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view group.
    return ViewDataBinding.<FragmentLogoffSafeCheckBinding>inflateInternal(inflater, R.layout.fragment_logoff_safe_check, null, false, component);
  }

  public static FragmentLogoffSafeCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSafeCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is this one, so the base bind yields this binding type.
    return (FragmentLogoffSafeCheckBinding)bind(component, view, R.layout.fragment_logoff_safe_check);
  }
}
