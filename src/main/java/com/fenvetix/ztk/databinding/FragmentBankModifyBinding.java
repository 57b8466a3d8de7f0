/*
 * Abstract binding for the bank card edit layout, exposing the account number EditText and the
 * city, bank and confirm TextViews as final fields, with the current BankModifyModel. The inflate
 * and bind overloads all resolve against R.layout.fragment_bank_modify. When the caller gives no
 * component, they fill in DataBindingUtil's default.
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
import com.fenvetix.ztk.viewmodel.BankModifyModel;

public abstract class FragmentBankModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOk;

  /**
   * Set by the subclass setter together with its change listener; null until a model is given.
   */
  @Nullable
  public BankModifyModel mBankModifyModel;

  protected FragmentBankModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankNo, TextView tvBank, TextView tvCity, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankNo = etBankNo;
    this.tvBank = tvBank;
    this.tvCity = tvCity;
    this.tvOk = tvOk;
  }

  public abstract void setBankModifyModel(@Nullable BankModifyModel bankModifyModel);

  @Nullable
  public BankModifyModel getBankModifyModel() {
    return mBankModifyModel;
  }

  @NonNull
  public static FragmentBankModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankModifyBinding>inflateInternal(inflater, R.layout.fragment_bank_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBankModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankModifyBinding>inflateInternal(inflater, R.layout.fragment_bank_modify, null, false, component);
  }

  public static FragmentBankModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_bank_modify layout for this cast to hold.
    return (FragmentBankModifyBinding)bind(component, view, R.layout.fragment_bank_modify);
  }
}
