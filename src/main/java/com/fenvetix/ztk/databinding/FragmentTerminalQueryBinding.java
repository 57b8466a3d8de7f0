/*
 * Holds typed references to the views of the fragment_terminal_query layout plus the
 * TerminalQueryModel bound to it. Its root is a DrawerLayout, and besides a ClearEditText, a
 * SmartRefreshLayout and a LoadMoreRecyclerView it exposes four RecyclerViews and two TextViews.
 * All inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, filling in the default component when none is given.
 * FragmentTerminalQueryBindingImpl supplies the views to the constructor and implements the
 * setter.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalQueryModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the terminal query layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalQueryBinding extends ViewDataBinding {
  /**
   * The implementation passes bindings[0] here, the layout's root, so dlLayout and getRoot() are
   * the same view.
   */
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final RecyclerView gvActivities;

  @NonNull
  public final RecyclerView gvRewardMode;

  @NonNull
  public final RecyclerView gvStatus;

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
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  /**
   * Starts null; FragmentTerminalQueryBindingImpl.setTerminalQueryModel writes it and
   * executeBindings reads it.
   */
  public TerminalQueryModel mTerminalQueryModel;

  public FragmentTerminalQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlLayout, ClearEditText etQuery, RecyclerView gvActivities,
      RecyclerView gvRewardMode, RecyclerView gvStatus, RecyclerView gvType, MaterialHeader header,
      ImageView ivFilter, LinearLayout llFilter, LinearLayout llRight,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, TextView tvOk,
      TextView tvReset) {
    // The implementation passes 1 as the local field count, for its single observed model.
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.etQuery = etQuery;
    this.gvActivities = gvActivities;
    this.gvRewardMode = gvRewardMode;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  /**
   * Implemented in FragmentTerminalQueryBindingImpl, which also moves the property observer to the
   * new model and schedules a rebind.
   */
  public abstract void setTerminalQueryModel(@Nullable TerminalQueryModel terminalQueryModel);

  /**
   * Returns whatever was last passed to setTerminalQueryModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalQueryModel getTerminalQueryModel() {
    return mTerminalQueryModel;
  }

  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_terminal_query and returns its generated binding, so the
    // cast succeeds for this layout.
    return (FragmentTerminalQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_query, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (FragmentTerminalQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_query, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_query layout.
   */
  public static FragmentTerminalQueryBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy with the default component rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind creates the binding for this layout id around view.
    return (FragmentTerminalQueryBinding)bind(component, view, R.layout.fragment_terminal_query);
  }
}
