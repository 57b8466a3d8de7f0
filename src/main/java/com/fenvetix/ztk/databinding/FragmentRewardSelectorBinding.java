/*
 * Declares the typed view fields and the model slot for the fragment_reward_selector layout, along
 * with the static factories that build them. The inflate variants funnel into
 * ViewDataBinding.inflateInternal with the layout id, and the bind variants into
 * ViewDataBinding.bind. The object returned is therefore the subclass that the data binding mapper
 * creates for this layout. Setting the model is abstract, so the subclass decides how to react.
 * The getter just reads the shared mRewardSelectorModel field.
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
import com.fenvetix.ztk.viewmodel.RewardSelectorModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Typed view holder for the reward selector layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentRewardSelectorBinding extends ViewDataBinding {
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

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvSelected;

  public RewardSelectorModel mRewardSelectorModel;

  /**
   * Each view argument is stored unchanged, so the caller must pass views already cast to these
   * types; _localFieldCount sets how many observable slots ViewDataBinding allocates.
   */
  public FragmentRewardSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass implementation stores the argument into mRewardSelectorModel; passing null clears
   * it.
   */
  public abstract void setRewardSelectorModel(@Nullable RewardSelectorModel rewardSelectorModel);

  /**
   * Returns whatever was last passed to setRewardSelectorModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public RewardSelectorModel getRewardSelectorModel() {
    return mRewardSelectorModel;
  }

  @NonNull
  public static FragmentRewardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data binding mapper returning this layout's binding subclass for
    // R.layout.fragment_reward_selector.
    return (FragmentRewardSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentRewardSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selector, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_reward_selector layout.
   */
  public static FragmentRewardSelectorBinding bind(@NonNull View view) {
    // Falls back to the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_reward_selector, and the cast depends on the mapper
    // producing this layout's binding; component may be null.
    return (FragmentRewardSelectorBinding)bind(component, view, R.layout.fragment_reward_selector);
  }
}
