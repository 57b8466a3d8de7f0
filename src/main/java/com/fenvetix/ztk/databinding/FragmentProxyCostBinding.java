/*
 * Exposes the seven views of the fragment_proxy_cost layout as final fields, plus a ProxyCostModel
 * slot. Instances come from inflating that layout or from binding an existing root. The overloads
 * without a component pass DataBindingUtil's default component and funnel into inflateInternal or
 * bind with R.layout.fragment_proxy_cost, casting the result to this type. Storing the model is
 * left abstract for the concrete subclass.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyCostModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the partner cost layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentProxyCostBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvModify;

  /**
   * Not final. It stays null until a ProxyCostModel is assigned, and getProxyCostModel returns it
   * unchanged.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * Views are stored as given, in parameter order. The subclass supplies header from bindings[5]
   * and rlLayout from bindings[0], the root.
   */
  public FragmentProxyCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LinearLayout llEdit, LoadMoreRecyclerView recyclerView,
      RelativeLayout rlLayout, SmartRefreshLayout swipeLayout, TextView tvExpand,
      TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.rlLayout = rlLayout;
    this.swipeLayout = swipeLayout;
    this.tvExpand = tvExpand;
    this.tvModify = tvModify;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the layout id produced a binding of another class, this cast would throw
    // ClassCastException.
    return (FragmentProxyCostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and is not attached anywhere.
    return (FragmentProxyCostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_cost layout.
   */
  public static FragmentProxyCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for the given view and layout id, then casts it to this class.
    return (FragmentProxyCostBinding)bind(component, view, R.layout.fragment_proxy_cost);
  }
}
