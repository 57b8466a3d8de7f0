/*
 * Gives the reward query layout typed access to its search field, refresh container and header,
 * load-more list, type selector list, status row views, selector container and background view. It
 * also holds a RewardQueryModel slot that a subclass fills through setRewardQueryModel. The
 * inflate overloads build the binding from fragment_reward_query, and the bind overloads wrap an
 * existing root view. Overloads without a component argument pass DataBindingUtil's default
 * component along. Every view field is final and assigned once in the constructor.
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
import com.fenvetix.ztk.viewmodel.RewardQueryModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the reward query layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentRewardQueryBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelector;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so only plain View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Not annotated as nullable, yet it stays null until the subclass setter stores a model.
   */
  public RewardQueryModel mRewardQueryModel;

  /**
   * Takes eleven views in alphabetical order of field name. The local field count goes to the base
   * class, which sizes its observer slots from it.
   */
  public FragmentRewardQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, ImageView ivStatus, LinearLayout llLayout,
      LinearLayout llStatus, LoadMoreRecyclerView recyclerView, RelativeLayout rlSelector,
      RecyclerView rvType, SmartRefreshLayout swipeLayout, TextView tvStatus, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.ivStatus = ivStatus;
    this.llLayout = llLayout;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.rlSelector = rlSelector;
    this.rvType = rvType;
    this.swipeLayout = swipeLayout;
    this.tvStatus = tvStatus;
    this.vBg = vBg;
  }

  /**
   * Whether storing the model also schedules a rebind is up to the subclass.
   */
  public abstract void setRewardQueryModel(@Nullable RewardQueryModel rewardQueryModel);

  /**
   * Returns whatever was last passed to setRewardQueryModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public RewardQueryModel getRewardQueryModel() {
    return mRewardQueryModel;
  }

  @NonNull
  public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new tree is returned unattached even when root is non-null. The
    // cast relies on the layout id mapping to this binding type.
    return (FragmentRewardQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_query, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return (FragmentRewardQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_query, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_reward_query layout.
   */
  public static FragmentRewardQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base bind pick the binding class that matches the view.
    return (FragmentRewardQueryBinding)bind(component, view, R.layout.fragment_reward_query);
  }
}
