/*
 * Wraps the alliance member cost screen: a toolbar with a title and two type labels, and a
 * LoadMoreRecyclerView inside a SmartRefreshLayout with a MaterialHeader. It also holds an
 * AllianceCostModel slot that stays null until a subclass sets it. Public static factories take
 * the default binding component and call deprecated overloads, which pass it with the
 * fragment_allience_cost layout id to ViewDataBinding. The seven views are fixed in the
 * constructor and cannot be replaced afterwards.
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
import com.fenvetix.ztk.viewmodel.AllianceCostModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the alliance member cost layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentAllienceCostBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * tvAllianceType and tvType are plain TextViews, so their text is set by the code that uses this
   * binding.
   */
  @NonNull
  public final TextView tvAllianceType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The field type is AllianceCostModel even though the field and its accessors use the name
   * mAllienceCostModel; getAllienceCostModel returns it.
   */
  public AllianceCostModel mAllienceCostModel;

  /**
   * _localFieldCount sizes the base class's slots for observed objects, and views are expected in
   * this alphabetical parameter order.
   */
  public FragmentAllienceCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      Toolbar toolBar, TextView tvAllianceType, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvAllianceType = tvAllianceType;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * A subclass provides this setter, which is the only writer of mAllienceCostModel here.
   */
  public abstract void setAllienceCostModel(@Nullable AllianceCostModel allienceCostModel);

  @Nullable
  public AllianceCostModel getAllienceCostModel() {
    return mAllienceCostModel;
  }

  /**
   * With a non-null root and attachToRoot true, the tree is attached to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the raw inflateInternal result to this binding type; the component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAllienceCostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_allience_cost, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the root view itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAllienceCostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_allience_cost, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_allience_cost layout.
   */
  public static FragmentAllienceCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind, which uses the fragment_allience_cost layout id to choose the
   * binding for the view.
   */
  @Deprecated
  public static FragmentAllienceCostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAllienceCostBinding)bind(component, view, R.layout.fragment_allience_cost);
  }
}
