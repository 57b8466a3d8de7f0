/*
 * Holds typed references to the views of the fragment_terminal_sub_proxy layout, a
 * SmartRefreshLayout, a MaterialHeader, a LoadMoreRecyclerView and three TerminalViews, plus the
 * TerminalSubProxyModel bound to it. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and cast the
 * result, filling in the default component when none is given. A generated subclass supplies the
 * views and implements the setter.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalSubProxyModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the terminal sub proxy layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalSubProxyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmAll;

  @NonNull
  public final TerminalView tmPos;

  @NonNull
  public final TerminalView tmPosBig;

  /**
   * Starts null and is not final; getTerminalSubProxyModel returns the last value the subclass's
   * setter stored.
   */
  public TerminalSubProxyModel mTerminalSubProxyModel;

  public FragmentTerminalSubProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      TerminalView tmAll, TerminalView tmPos, TerminalView tmPosBig) {
    // The base constructor takes the component, root and observed-object count before the six
    // final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmPos = tmPos;
    this.tmPosBig = tmPosBig;
  }

  /**
   * Accepts null, as the annotation allows; the subclass implements it.
   */
  public abstract void setTerminalSubProxyModel(@Nullable TerminalSubProxyModel terminalSubProxyModel);

  /**
   * Returns whatever was last passed to setTerminalSubProxyModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalSubProxyModel getTerminalSubProxyModel() {
    return mTerminalSubProxyModel;
  }

  @NonNull
  public static FragmentTerminalSubProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; attachToRoot decides whether the inflated root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalSubProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalSubProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding generated for this layout id, so the cast to this type
    // holds.
    return (FragmentTerminalSubProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_sub_proxy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalSubProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (FragmentTerminalSubProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_sub_proxy, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_sub_proxy layout.
   */
  public static FragmentTerminalSubProxyBinding bind(@NonNull View view) {
    // Binds around an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalSubProxyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id around view.
    return (FragmentTerminalSubProxyBinding)bind(component, view, R.layout.fragment_terminal_sub_proxy);
  }
}
