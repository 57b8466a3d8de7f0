/*
 * Holds typed references to the views of the fragment_terminal_statistics layout, including a
 * PieChartView, three TerminalViews and a LoadMoreRecyclerView, plus the TerminalStatisticsModel
 * bound to it. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, using the default component when none is passed.
 * FragmentTerminalStatisticsBindingImpl supplies the views to the constructor and implements the
 * setter.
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
import com.fenvetix.ztk.viewmodel.TerminalStatisticsModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.PieChartView;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the terminal statistics layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final PieChartView pieView;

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
   * Starts null; the implementation's setter stores the model here and executeBindings reads
   * posTotalTotalBean from it.
   */
  public TerminalStatisticsModel mTerminalStatisticsModel;

  public FragmentTerminalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, PieChartView pieView, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TerminalView tmAll, TerminalView tmPos, TerminalView tmPosBig) {
    // The implementation passes 1 here for its single observed model; the root view is not one of
    // the typed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.pieView = pieView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmPos = tmPos;
    this.tmPosBig = tmPosBig;
  }

  /**
   * The implementation also moves the property observer to the new model and schedules a rebind.
   */
  public abstract void setTerminalStatisticsModel(@Nullable TerminalStatisticsModel terminalStatisticsModel);

  /**
   * Returns whatever was last passed to setTerminalStatisticsModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalStatisticsModel getTerminalStatisticsModel() {
    return mTerminalStatisticsModel;
  }

  @NonNull
  public static FragmentTerminalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; the component is the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding generated for this layout id.
    return (FragmentTerminalStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (FragmentTerminalStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_statistics, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_statistics layout.
   */
  public static FragmentTerminalStatisticsBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id around view.
    return (FragmentTerminalStatisticsBinding)bind(component, view, R.layout.fragment_terminal_statistics);
  }
}
