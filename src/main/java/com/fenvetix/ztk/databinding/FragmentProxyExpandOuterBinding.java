/*
 * Abstract binding for the partner expansion screen. It exposes 32 views found in the inflated
 * tree and a model reference that a subclass setter fills. The long constructor takes the views in
 * alphabetical field-name order and stores each one in a final field, so the subclass decides
 * which mapped slot feeds which field. The static inflate overloads end in inflateInternal with
 * fragment_proxy_expand_outer, and bind wraps an existing root view. The shorter forms supply the
 * default binding component.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyExpandModel;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the partner expansion layout, with 32 view fields set once in the constructor.
 */
public abstract class FragmentProxyExpandOuterBinding extends ViewDataBinding {
  /**
   * FragmentProxyExpandOuterBindingImpl fills this from slot 9, the cd_layout ID.
   */
  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivQrc;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  /**
   * This is typed as a LinearLayout, so it has no checked state of its own. swDay and swIncome are
   * the Switch widgets.
   */
  @NonNull
  public final LinearLayout swCard;

  @NonNull
  public final Switch swDay;

  @NonNull
  public final Switch swIncome;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSwDay;

  @NonNull
  public final TextView tvSwIncome;

  @NonNull
  public final TextView tvTitle;

  /**
   * vEmpty and vSw are plain Views, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final ViewPager vPager;

  @NonNull
  public final View vSw;

  /**
   * Null until setProxyExpandModel runs. getProxyExpandModel returns this field as is.
   */
  public ProxyExpandModel mProxyExpandModel;

  /**
   * Parameters are in alphabetical field order and the subclass call must match them exactly.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but wires the
   * wrong view into the field.
   */
  public FragmentProxyExpandOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdLayout, MaterialHeader header, ImageView iv, ImageView ivEdit,
      ImageView ivQrc, LinearLayout llBottom, LinearLayout llCard, LinearLayout llOpenCard,
      LinearLayout llRole, LoadMoreRecyclerView recyclerView, LinearLayout swCard, Switch swDay,
      Switch swIncome, SmartRefreshLayout swipeLayout, CommonTabLayout tabLayout, Toolbar toolBar,
      TextView tvBk, TextView tvBusiness, TextView tvDay, TextView tvDetail, TextView tvExpand,
      TextView tvIncome, TextView tvInvite, TextView tvModify, TextView tvQr, TextView tvSd,
      TextView tvSwDay, TextView tvSwIncome, TextView tvTitle, View vEmpty, ViewPager vPager,
      View vSw) {
    // The views are stored only after the base constructor returns, so they are still null while
    // the base class runs its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.header = header;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.ivQrc = ivQrc;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llOpenCard = llOpenCard;
    this.llRole = llRole;
    this.recyclerView = recyclerView;
    this.swCard = swCard;
    this.swDay = swDay;
    this.swIncome = swIncome;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvBk = tvBk;
    this.tvBusiness = tvBusiness;
    this.tvDay = tvDay;
    this.tvDetail = tvDetail;
    this.tvExpand = tvExpand;
    this.tvIncome = tvIncome;
    this.tvInvite = tvInvite;
    this.tvModify = tvModify;
    this.tvQr = tvQr;
    this.tvSd = tvSd;
    this.tvSwDay = tvSwDay;
    this.tvSwIncome = tvSwIncome;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.vPager = vPager;
    this.vSw = vSw;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_proxy_expand_outer under root, attaching only if attachToRoot is true, and
    // casts the result.
    return (FragmentProxyExpandOuterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand_outer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return (FragmentProxyExpandOuterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand_outer, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_expand_outer layout.
   */
  public static FragmentProxyExpandOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandOuterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding the library returns for this view and layout ID, then casts it.
    return (FragmentProxyExpandOuterBinding)bind(component, view, R.layout.fragment_proxy_expand_outer);
  }
}
