/*
 * Exposes the merchant-manage layout's Toolbar and title TextView as final typed fields and keeps
 * the MerchantManageModel given to the binding. New trees come from the static inflate overloads
 * using fragment_merchant_manage, and existing roots are wrapped by the bind overloads. Forms
 * without a component use the default binding component.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.MerchantManageModel;

/**
 * View holder for the merchant manage layout, with 2 view fields set once in the constructor.
 */
public abstract class FragmentMerchantManageBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set through setMerchantManageModel; getMerchantManageModel returns it unchanged.
   */
  public MerchantManageModel mMerchantManageModel;

  /**
   * Receives the two views already cast by the concrete binding; the local field count sizes the
   * base class's observable slots.
   */
  public FragmentMerchantManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setMerchantManageModel(@Nullable MerchantManageModel merchantManageModel);

  @Nullable
  public MerchantManageModel getMerchantManageModel() {
    return mMerchantManageModel;
  }

  @NonNull
  public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding for its root.
    return (FragmentMerchantManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the returned root stays detached.
    return (FragmentMerchantManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_manage, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_merchant_manage layout.
   */
  public static FragmentMerchantManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base bind returns for this layout id.
    return (FragmentMerchantManageBinding)bind(component, view, R.layout.fragment_merchant_manage);
  }
}
