/*
 * Abstract binding for the partner management screen. It holds 18 views of the inflated tree,
 * among them a ClearEditText query field, a refresh container with a load-more list, and two
 * RecyclerView selector lists for role and status with their containers and labels. It also holds
 * a model reference that a subclass setter fills. The constructor stores each view, received in
 * alphabetical field order, in a final field after the base constructor runs. Every inflate
 * overload ends in inflateInternal with the fragment_proxy_manage layout, and bind wraps an
 * existing root view. The shorter overloads supply the default binding component.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyManageModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.zss.cardview.CardView;

/**
 * View holder for the partner management layout, with 18 view fields set once in the constructor.
 */
public abstract class FragmentProxyManageBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llSelectorRole;

  @NonNull
  public final LinearLayout llSelectorRoleInner;

  @NonNull
  public final LinearLayout llSelectorStatus;

  @NonNull
  public final LinearLayout llSelectorStatusInner;

  /**
   * This is the LoadMoreRecyclerView type, while the two selector lists below are plain
   * RecyclerViews.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSelectorRole;

  @NonNull
  public final RecyclerView rvSelectorStatus;

  /**
   * CardView here is the com.zss.cardview class imported above, not an androidx card view.
   */
  @NonNull
  public final CardView slLayout;

  @NonNull
  public final CardView slRoleLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * vRoleDown and vStatusDown are plain Views, so widget-specific calls need a cast.
   */
  @NonNull
  public final View vRoleDown;

  @NonNull
  public final View vStatusDown;

  /**
   * Null until setProxyManageModel is called on a subclass. getProxyManageModel returns it as is.
   */
  public ProxyManageModel mProxyManageModel;

  /**
   * Arguments are in alphabetical field order. Two of the same type, such as the four
   * LinearLayouts or the three TextViews, can be swapped without a compile error, so a subclass
   * must pass them in exactly this order.
   */
  public FragmentProxyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, LinearLayout llSelectorRole,
      LinearLayout llSelectorRoleInner, LinearLayout llSelectorStatus,
      LinearLayout llSelectorStatusInner, LoadMoreRecyclerView recyclerView,
      RecyclerView rvSelectorRole, RecyclerView rvSelectorStatus, CardView slLayout,
      CardView slRoleLayout, SmartRefreshLayout swipeLayout, Toolbar toolBar, TextView tvRole,
      TextView tvStatus, TextView tvTitle, View vRoleDown, View vStatusDown) {
    // Runs first, so the view fields below are still null during the base class's own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.llSelectorRole = llSelectorRole;
    this.llSelectorRoleInner = llSelectorRoleInner;
    this.llSelectorStatus = llSelectorStatus;
    this.llSelectorStatusInner = llSelectorStatusInner;
    this.recyclerView = recyclerView;
    this.rvSelectorRole = rvSelectorRole;
    this.rvSelectorStatus = rvSelectorStatus;
    this.slLayout = slLayout;
    this.slRoleLayout = slRoleLayout;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvRole = tvRole;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vRoleDown = vRoleDown;
    this.vStatusDown = vStatusDown;
  }

  public abstract void setProxyManageModel(@Nullable ProxyManageModel proxyManageModel);

  @Nullable
  public ProxyManageModel getProxyManageModel() {
    return mProxyManageModel;
  }

  @NonNull
  public static FragmentProxyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_proxy_manage under root, attaching only when attachToRoot is true, and
    // casts the result to this type.
    return (FragmentProxyManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so the caller must add the root view
    // itself.
    return (FragmentProxyManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_manage, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_manage layout.
   */
  public static FragmentProxyManageBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding the library returns for this view and the fragment_proxy_manage layout ID,
    // then casts it, so the view must be that layout's root.
    return (FragmentProxyManageBinding)bind(component, view, R.layout.fragment_proxy_manage);
  }
}
