/*
 * Keeps typed references to the eleven views of the transferback selector layout, among them a
 * refresh container, a search field, a filter row, a list, a select-all box and a confirm button,
 * together with the last model set. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_terminal_transferback_selector, and each
 * bind overload ends in ViewDataBinding.bind with that resource. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The subclass setter
 * writes the model field and the getter returns it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalTransferbackSelectorModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the terminal transferback selector layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalTransferbackSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  /**
   * Not in the subclass's id table; it is taken from slot 0, the layout root.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvSelected;

  /**
   * Public and mutable; only the subclass setter is shown writing it, and nothing here observes
   * it.
   */
  public TerminalTransferbackSelectorModel mTerminalTransferbackSelectorModel;

  public FragmentTerminalTransferbackSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll, ClearEditText etQuery,
      MaterialHeader header, ImageView ivFilter, LinearLayout llFilter,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, TerminalView tmTrans,
      TextView tvSelected) {
    // _localFieldCount sets how many observable fields the base class tracks; each view argument
    // is stored as given, already cast by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.cbAll = cbAll;
    this.etQuery = etQuery;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmTrans = tmTrans;
    this.tvSelected = tvSelected;
  }

  /**
   * Whether a new model triggers a rebind depends on the implementation.
   */
  public abstract void setTerminalTransferbackSelectorModel(@Nullable TerminalTransferbackSelectorModel terminalTransferbackSelectorModel);

  /**
   * Returns whatever was last passed to setTerminalTransferbackSelectorModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalTransferbackSelectorModel getTerminalTransferbackSelectorModel() {
    return mTerminalTransferbackSelectorModel;
  }

  @NonNull
  public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added under root; the cast relies on the binding
    // made for this layout being this type.
    return (FragmentTerminalTransferbackSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (FragmentTerminalTransferbackSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback_selector, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_transferback_selector layout.
   */
  public static FragmentTerminalTransferbackSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferbackSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base class yields a binding of this type for view.
    return (FragmentTerminalTransferbackSelectorBinding)bind(component, view, R.layout.fragment_terminal_transferback_selector);
  }
}
