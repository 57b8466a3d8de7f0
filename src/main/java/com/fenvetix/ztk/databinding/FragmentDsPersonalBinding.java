/*
 * Declares typed handles for the twenty-two views of the fragment_ds_personal layout and a
 * nullable PersonalModel slot, plus static factories that create them. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind for R.layout.fragment_ds_personal. When
 * none is passed, DataBindingUtil's default component fills in. Subclasses pass every view through
 * the protected constructor and implement setPersonalModel, which writes the mPersonalModel field
 * that getPersonalModel returns.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.PersonalModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds views only; reading the model and setting texts is left to the subclass.
 */
public abstract class FragmentDsPersonalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llAboutUs;

  /**
   * Despite the ll prefix, llBank is a RelativeLayout, like rlBalance and rlPersonal.
   */
  @NonNull
  public final RelativeLayout llBank;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlPersonal;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankBind;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setPersonalModel runs, and can be set back to null through it.
   */
  @Nullable
  public PersonalModel mPersonalModel;

  /**
   * Parameters follow alphabetical field order. Nine are LinearLayouts and five are TextViews, so
   * a swapped argument compiles and silently swaps handles. The constructor is protected, so only
   * subclasses build the holder.
   */
  protected FragmentDsPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, ImageView ivHeader, ImageView ivMsg, LinearLayout llAboutUs,
      RelativeLayout llBank, LinearLayout llCache, LinearLayout llContainer,
      LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llOnline, LinearLayout llReset,
      LinearLayout llSafe, LinearLayout llUpdate, RelativeLayout rlBalance,
      RelativeLayout rlPersonal, Switch swPush, SmartRefreshLayout swipeLayout, TextView tvBalance,
      TextView tvBankBind, TextView tvCache, TextView tvPhone, TextView tvVersion) {
    // Passes the observer slot count up; the subclass uses 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivHeader = ivHeader;
    this.ivMsg = ivMsg;
    this.llAboutUs = llAboutUs;
    this.llBank = llBank;
    this.llCache = llCache;
    this.llContainer = llContainer;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llOnline = llOnline;
    this.llReset = llReset;
    this.llSafe = llSafe;
    this.llUpdate = llUpdate;
    this.rlBalance = rlBalance;
    this.rlPersonal = rlPersonal;
    this.swPush = swPush;
    this.swipeLayout = swipeLayout;
    this.tvBalance = tvBalance;
    this.tvBankBind = tvBankBind;
    this.tvCache = tvCache;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  public abstract void setPersonalModel(@Nullable PersonalModel personalModel);

  @Nullable
  public PersonalModel getPersonalModel() {
    return mPersonalModel;
  }

  @NonNull
  public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal types the result instead of casting it.
    return ViewDataBinding.<FragmentDsPersonalBinding>inflateInternal(inflater, R.layout.fragment_ds_personal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentDsPersonalBinding>inflateInternal(inflater, R.layout.fragment_ds_personal, null, false, component);
  }

  /**
   * Binds an existing root view of this layout with the default component.
   */
  public static FragmentDsPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDsPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding the library returns for this layout id.
    return (FragmentDsPersonalBinding)bind(component, view, R.layout.fragment_ds_personal);
  }
}
