/*
 * Holds typed references to the views of the terminal transfer selector layout and to its model.
 * The views are an AppBarLayout, a search box, a filter row, a select-all CheckBox, a confirm
 * Button, a TerminalView and a pull-to-refresh list. inflate builds a new tree from
 * R.layout.fragment_terminal_transfer_selector, and bind wraps an already inflated root. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding and cast the result to this type.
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
import com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the terminal transfer selector layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalTransferSelectorBinding extends ViewDataBinding {
  /**
   * AppBarLayout is from the Material Components library.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOk;

  /**
   * Only the view reference is held here; any checked-state handling lives outside this class.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ClearEditText etQuery;

  /**
   * header and swipeLayout are SmartRefresh views.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The same TerminalView type that the transfer area and sub proxy layouts use.
   */
  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvSelected;

  /**
   * Set through setTerminalTransferSelectorModel and returned by getTerminalTransferSelectorModel;
   * null until set.
   */
  public TerminalTransferSelectorModel mTerminalTransferSelectorModel;

  /**
   * Eleven views, in name order from appBarLayout to tvSelected, each kept in a final field.
   * _localFieldCount is the number of observable slots the base class keeps.
   */
  public FragmentTerminalTransferSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll, ClearEditText etQuery,
      MaterialHeader header, ImageView ivFilter, LinearLayout llFilter,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, TerminalView tmTrans,
      TextView tvSelected) {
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
   * A concrete subclass decides what storing the model does.
   */
  public abstract void setTerminalTransferSelectorModel(@Nullable TerminalTransferSelectorModel terminalTransferSelectorModel);

  /**
   * Returns whatever was last passed to setTerminalTransferSelectorModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalTransferSelectorModel getTerminalTransferSelectorModel() {
    return mTerminalTransferSelectorModel;
  }

  @NonNull
  public static FragmentTerminalTransferSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalTransferSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for this layout id.
    return (FragmentTerminalTransferSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the root gets no layout params from a
    // parent.
    return (FragmentTerminalTransferSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_selector, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_transfer_selector layout.
   */
  public static FragmentTerminalTransferSelectorBinding bind(@NonNull View view) {
    // The view passed must be this layout's inflated root, as the Javadoc above requires.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the given root and casts it to this type.
    return (FragmentTerminalTransferSelectorBinding)bind(component, view, R.layout.fragment_terminal_transfer_selector);
  }
}
