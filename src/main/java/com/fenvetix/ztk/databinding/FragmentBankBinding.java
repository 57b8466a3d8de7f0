/*
 * Abstract binding for the bank card layout: it holds the refresh header, the refresh container
 * and the modify text view as final fields, plus the current BankModel. Every static inflate and
 * bind method ends in the library's inflateInternal or bind with R.layout.fragment_bank. Overloads
 * without a component pass DataBindingUtil's default. The concrete subclass is chosen by the
 * layout resource rather than created here.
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
import com.fenvetix.ztk.viewmodel.BankModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBankBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvModify;

  /**
   * Written by the subclass setter; null until a model is set, and getBankModel returns it as is.
   */
  @Nullable
  public BankModel mBankModel;

  /**
   * The local field count tells the base class how many observable slots to keep for change
   * listeners.
   */
  protected FragmentBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, SmartRefreshLayout swipeLayout, TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.swipeLayout = swipeLayout;
    this.tvModify = tvModify;
  }

  public abstract void setBankModel(@Nullable BankModel bankModel);

  @Nullable
  public BankModel getBankModel() {
    return mBankModel;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the XML layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankBinding>inflateInternal(inflater, R.layout.fragment_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankBinding>inflateInternal(inflater, R.layout.fragment_bank, null, false, component);
  }

  public static FragmentBankBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from fragment_bank for the cast in
    // the two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBankBinding)bind(component, view, R.layout.fragment_bank);
  }
}
