/*
 * Binding type for R.layout.fragment_upload_bank, holding eight final view references and a
 * nullable mCommonModel that getCommonModel returns as it is. Both inflate paths that take a
 * component end in ViewDataBinding.inflateInternal with this layout id, and both bind paths end in
 * the inherited bind. The shorter overloads supply DataBindingUtil.getDefaultComponent(). The
 * constructor is protected, so instances come from a subclass such as
 * FragmentUploadBankBindingImpl.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

public abstract class FragmentUploadBankBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBankBranch;

  @NonNull
  public final TextView tvBankStatus;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNext;

  /**
   * Set through the abstract setCommonModel; stays null until a model is assigned.
   */
  @Nullable
  public CommonModel mCommonModel;

  /**
   * Views arrive already resolved and cast by the subclass. This constructor only stores them,
   * after the base class has set up _localFieldCount observable slots.
   */
  protected FragmentUploadBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, EditText etBankNo, ImageView ivBank, TextView tvAgreement,
      TextView tvBankBranch, TextView tvBankStatus, TextView tvCity, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etBankNo = etBankNo;
    this.ivBank = ivBank;
    this.tvAgreement = tvAgreement;
    this.tvBankBranch = tvBankBranch;
    this.tvBankStatus = tvBankStatus;
    this.tvCity = tvCity;
    this.tvNext = tvNext;
  }

  /**
   * Each implementation chooses whether storing the model also triggers a rebind.
   */
  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that supplies the default component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a separate cast.
    return ViewDataBinding.<FragmentUploadBankBinding>inflateInternal(inflater, R.layout.fragment_upload_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentUploadBankBinding>inflateInternal(inflater, R.layout.fragment_upload_bank, null, false, component);
  }

  public static FragmentUploadBankBinding bind(@NonNull View view) {
    // Wraps an existing fragment_upload_bank root view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id and casts the result.
    return (FragmentUploadBankBinding)bind(component, view, R.layout.fragment_upload_bank);
  }
}
