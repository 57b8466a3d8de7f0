/*
 * Keeps typed references to the ten views of the transfer-to layout, among them a search field, a
 * refreshable list, a second list, a status row and a plain background view, plus the last model
 * handed in. Static inflate overloads go through ViewDataBinding.inflateInternal and bind
 * overloads through ViewDataBinding.bind, both with R.layout.fragment_transfer_to. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms. The model field is written only through the abstract setter's implementation and read by
 * the getter.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TransferToModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the transfer to layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTransferToBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelector;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Public and mutable; nothing in this class registers it for change tracking.
   */
  public TransferToModel mTransferToModel;

  public FragmentTransferToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, ImageView ivStatus, LinearLayout llStatus,
      LoadMoreRecyclerView recyclerView, RelativeLayout rlSelector, RecyclerView rvRole,
      SmartRefreshLayout swipeLayout, TextView tvStatus, View vBg) {
    // The base class uses _localFieldCount to size its observable tracking; the view arguments are
    // kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.rlSelector = rlSelector;
    this.rvRole = rvRole;
    this.swipeLayout = swipeLayout;
    this.tvStatus = tvStatus;
    this.vBg = vBg;
  }

  /**
   * The effect of setting the model, such as scheduling a rebind, depends on the implementation.
   */
  public abstract void setTransferToModel(@Nullable TransferToModel transferToModel);

  /**
   * Returns whatever was last passed to setTransferToModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TransferToModel getTransferToModel() {
    return mTransferToModel;
  }

  @NonNull
  public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached from any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added under root; the cast needs this
    // layout's binding to be of this type.
    return (FragmentTransferToBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_to, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (FragmentTransferToBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_to, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_transfer_to layout.
   */
  public static FragmentTransferToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding the base class returns for view is not of this
    // type.
    return (FragmentTransferToBinding)bind(component, view, R.layout.fragment_transfer_to);
  }
}
