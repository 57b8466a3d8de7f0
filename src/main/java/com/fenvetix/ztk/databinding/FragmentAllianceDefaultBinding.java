/*
 * Wraps the alliance default cost screen, whose toolbar holds a title and two text actions, modify
 * and expand. The list is a LoadMoreRecyclerView inside a SmartRefreshLayout with a
 * MaterialHeader. An AllianceDefaultModel slot stays null until the subclass sets it. Public
 * static factories pass the default binding component to deprecated overloads, which call
 * ViewDataBinding with the fragment_alliance_default layout id. Views reach the fields only
 * through the constructor, in its parameter order.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.AllianceDefaultModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the alliance default cost layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentAllianceDefaultBinding extends ViewDataBinding {
  /**
   * MaterialHeader is the SmartRefresh header class; it is held separately from swipeLayout.
   */
  @NonNull
  public final MaterialHeader header;

  /**
   * LoadMoreRecyclerView is the list view type from the velrorio base custom-view package.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the SmartRefresh library.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * tvExpand and tvModify are plain TextViews, so any click handling is attached by the code that
   * uses this binding.
   */
  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setAllianceDefaultModel and returned by getAllianceDefaultModel; it
   * is null until set.
   */
  public AllianceDefaultModel mAllianceDefaultModel;

  /**
   * _localFieldCount sizes the base class's slots for observed objects. The subclass passes 1 and
   * supplies the views in this alphabetical parameter order.
   */
  public FragmentAllianceDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      Toolbar toolBar, TextView tvExpand, TextView tvModify, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvExpand = tvExpand;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this setter, so the field is written only through it.
   */
  public abstract void setAllianceDefaultModel(@Nullable AllianceDefaultModel allianceDefaultModel);

  @Nullable
  public AllianceDefaultModel getAllianceDefaultModel() {
    return mAllianceDefaultModel;
  }

  /**
   * With a non-null root and attachToRoot true, the tree is added to root; otherwise root only
   * sets layout parameters.
   */
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, using the default binding component.
   */
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the raw inflateInternal result; the component may be null, as the annotation allows.
   */
  @Deprecated
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAllianceDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alliance_default, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller adds the returned root to its
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAllianceDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alliance_default, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_alliance_default layout.
   */
  public static FragmentAllianceDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind, which picks the binding from the fragment_alliance_default layout
   * id.
   */
  @Deprecated
  public static FragmentAllianceDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAllianceDefaultBinding)bind(component, view, R.layout.fragment_alliance_default);
  }
}
