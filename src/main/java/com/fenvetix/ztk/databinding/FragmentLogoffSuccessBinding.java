/*
 * Gives typed access to the logoff-success layout's login TextView and keeps the CommonModel
 * handed to the binding. inflate creates the view tree from the layout resource, and bind wraps an
 * existing one. Overloads without a component supply the default component, so all routes share
 * the one layout id.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

public abstract class FragmentLogoffSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  /**
   * Written by the subclass's setCommonModel and read back by getCommonModel; null until set.
   */
  @Nullable
  public CommonModel mCommonModel;

  protected FragmentLogoffSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which inflates and binds in
    // one step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoffSuccessBinding>inflateInternal(inflater, R.layout.fragment_logoff_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and no parent layout params are applied
    // to it.
    return ViewDataBinding.<FragmentLogoffSuccessBinding>inflateInternal(inflater, R.layout.fragment_logoff_success, null, false, component);
  }

  public static FragmentLogoffSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the success layout.
    return (FragmentLogoffSuccessBinding)bind(component, view, R.layout.fragment_logoff_success);
  }
}
