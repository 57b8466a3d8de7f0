/*
 * Holds typed references to the views of the fragment_personal layout and its PersonalModel
 * variable, and offers static factories that inflate or bind that layout. Each overload without a
 * component argument fetches DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload hands R.layout.fragment_personal to ViewDataBinding and casts the result
 * to this type. The constructor only stores the views it is given; putting model data into them is
 * left to the concrete subclass through setPersonalModel.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.PersonalModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout cdLayout;

  public final MaterialHeader header;

  public final ImageView ivHeader;

  public final ImageView ivMsg;

  public final LinearLayout llAboutUs;

  /**
   * Typed as RelativeLayout despite the ll prefix its neighbours use for LinearLayout, so code
   * that casts it to LinearLayout will throw.
   */
  public final RelativeLayout llBank;

  public final LinearLayout llCache;

  public final LinearLayout llContainer;

  public final LinearLayout llData;

  public final LinearLayout llFeedback;

  public final LinearLayout llLogout;

  public final LinearLayout llOnline;

  public final LinearLayout llReset;

  public final LinearLayout llSafe;

  public final LinearLayout llUpdate;

  public final RelativeLayout rlBalance;

  public final RelativeLayout rlPersonal;

  public final Switch swPush;

  public final SmartRefreshLayout swipeLayout;

  public final TextView tvBank;

  public final TextView tvBankBind;

  public final TextView tvCache;

  public final TextView tvMerchant;

  public final TextView tvVersion;

  /**
   * Public so the subclass's setPersonalModel can assign it. getPersonalModel returns null until
   * that happens.
   */
  public PersonalModel mPersonalModel;

  public FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cdLayout, MaterialHeader header,
      ImageView ivHeader, ImageView ivMsg, LinearLayout llAboutUs, RelativeLayout llBank,
      LinearLayout llCache, LinearLayout llContainer, LinearLayout llData, LinearLayout llFeedback,
      LinearLayout llLogout, LinearLayout llOnline, LinearLayout llReset, LinearLayout llSafe,
      LinearLayout llUpdate, RelativeLayout rlBalance, RelativeLayout rlPersonal, Switch swPush,
      SmartRefreshLayout swipeLayout, TextView tvBank, TextView tvBankBind, TextView tvCache,
      TextView tvMerchant, TextView tvVersion) {
    // The 25 views arrive by position, in alphabetical order of field name. Several parameters
    // share a type (fourteen LinearLayouts, five TextViews), so a shifted argument compiles yet
    // stores the wrong view. The subclass must keep exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.header = header;
    this.ivHeader = ivHeader;
    this.ivMsg = ivMsg;
    this.llAboutUs = llAboutUs;
    this.llBank = llBank;
    this.llCache = llCache;
    this.llContainer = llContainer;
    this.llData = llData;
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
    this.tvBank = tvBank;
    this.tvBankBind = tvBankBind;
    this.tvCache = tvCache;
    this.tvMerchant = tvMerchant;
    this.tvVersion = tvVersion;
  }

  /**
   * The only declared way to supply the model. What it updates depends entirely on the subclass.
   */
  public abstract void setPersonalModel(PersonalModel PersonalModel);

  public PersonalModel getPersonalModel() {
    return mPersonalModel;
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated tree to root, and root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // ViewDataBinding returns a general binding for the layout id, and the cast narrows it. A
    // layout registered with a different binding class would fail at this cast.
    return (FragmentPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentPersonalBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the tree comes back detached. The caller must add it to a container
    // before it is shown.
    return (FragmentPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal, null, false, bindingComponent);
  }

  public static FragmentPersonalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(View view, Object bindingComponent) {
    // Used when the view tree already exists, for example after inflating without data binding.
    // The view must come from fragment_personal for the cast to hold.
    return (FragmentPersonalBinding)bind(bindingComponent, view, R.layout.fragment_personal);
  }
}
