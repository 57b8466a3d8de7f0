/*
 * Declares the typed view holder for the terminal fee selector layout: one final field per listed
 * view, plus the selector model variable. A subclass supplies the constructor arguments and
 * implements the model setter. Callers get an instance in one of two ways: by inflating
 * R.layout.fragment_terminal_fee_selector through an inflate overload, or by attaching to an
 * already inflated view with bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated forms, which do the work.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, because this class only holds the views and the model reference. The subclass tracks
 * dirty state and implements the setter.
 */
public abstract class FragmentTerminalFeeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvProxyType;

  @NonNull
  public final TextView tvSelected;

  /**
   * Public and mutable. The subclass setter writes it, the getter returns it, and it stays null
   * until a model is set.
   */
  public TerminalFeeSelectorModel mTerminalFeeSelectorModel;

  /**
   * Parameters after _localFieldCount are ordered alphabetically by field name, so a subclass must
   * pass its cast views in that order, not in slot order.
   */
  public FragmentTerminalFeeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll,
      CoordinatorLayout cdLayout, ClearEditText etQuery, MaterialHeader header, ImageView ivFilter,
      LinearLayout llBottom, LinearLayout llFilter, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TerminalView tmTrans, TextView tvProxyType,
      TextView tvSelected) {
    // _localFieldCount tells the parent how many observable fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.cbAll = cbAll;
    this.cdLayout = cdLayout;
    this.etQuery = etQuery;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmTrans = tmTrans;
    this.tvProxyType = tvProxyType;
    this.tvSelected = tvSelected;
  }

  /**
   * The subclass implementation assigns mTerminalFeeSelectorModel.
   */
  public abstract void setTerminalFeeSelectorModel(@Nullable TerminalFeeSelectorModel model);

  @Nullable
  public TerminalFeeSelectorModel getTerminalFeeSelectorModel() {
    return mTerminalFeeSelectorModel;
  }

  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast holds because the
    // layout id names this class's layout.
    return (FragmentTerminalFeeSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_fee_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentTerminalFeeSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_fee_selector, null, false, component);
  }

  public static FragmentTerminalFeeSelectorBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalFeeSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the returned binding is of the selector type expected by the
    // cast.
    return (FragmentTerminalFeeSelectorBinding)bind(component, view, R.layout.fragment_terminal_fee_selector);
  }
}
