/*
 * Exposes the merchant query layout's views as final typed fields: the root DrawerLayout, a
 * ClearEditText, an ImageView, two LinearLayouts, a SmartRefreshLayout with a MaterialHeader, a
 * LoadMoreRecyclerView, two RecyclerViews, a Toolbar and three TextViews. It also carries the
 * MerchantModel slot. The static inflate overloads build the tree from fragment_merchant, and the
 * bind overloads wrap an existing root. The forms without a component supply the default one.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.MerchantModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the merchant query layout, with 14 view fields set once in the constructor.
 */
public abstract class FragmentMerchantBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final RecyclerView gvReturn;

  @NonNull
  public final RecyclerView gvType;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setMerchantModel, which also registers it for change callbacks;
   * getMerchantModel returns it, and it is null until set.
   */
  public MerchantModel mMerchantModel;

  /**
   * Each view arrives already cast from the subclass's bindings array; the local field count is
   * the number of observable slots the base class tracks.
   */
  public FragmentMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlLayout, ClearEditText etQuery, RecyclerView gvReturn, RecyclerView gvType,
      MaterialHeader header, ImageView ivFilter, LinearLayout llFilter, LinearLayout llRight,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, Toolbar toolBar,
      TextView tvOk, TextView tvReset, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.etQuery = etQuery;
    this.gvReturn = gvReturn;
    this.gvType = gvType;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  public abstract void setMerchantModel(@Nullable MerchantModel merchantModel);

  @Nullable
  public MerchantModel getMerchantModel() {
    return mMerchantModel;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_merchant under root, adds the tree to root only when attachToRoot is true,
    // and returns the binding made for its root.
    return (FragmentMerchantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout params.
    return (FragmentMerchantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_merchant layout.
   */
  public static FragmentMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind's result to this binding type.
    return (FragmentMerchantBinding)bind(component, view, R.layout.fragment_merchant);
  }
}
