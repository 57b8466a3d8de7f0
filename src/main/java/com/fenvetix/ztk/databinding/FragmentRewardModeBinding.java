/*
 * Gives the reward mode layout typed access to its drawer root, tab layout, view pager, right-hand
 * LinearLayout, three RecyclerViews and two text views, along with a RewardModeModel slot filled
 * through the subclass setter. The inflate overloads build the binding from fragment_reward_mode,
 * and the bind overloads wrap an existing root view. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one. All view fields are
 * assigned once in the constructor and never change afterwards.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.RewardModeModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Typed view holder for the reward mode layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentRewardModeBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the subclass passes it in from slot 0 of the bindings array.
   */
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final RecyclerView gvReturn;

  @NonNull
  public final RecyclerView gvStatus;

  @NonNull
  public final RecyclerView gvType;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager vPager;

  /**
   * Only the subclass setter writes this field; the constructor never sets it.
   */
  public RewardModeModel mRewardModeModel;

  /**
   * Arguments come in alphabetical order of field name, not layout order, so callers must match
   * each view to its parameter by name.
   */
  public FragmentRewardModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlLayout, RecyclerView gvReturn, RecyclerView gvStatus, RecyclerView gvType,
      LinearLayout llRight, CommonTabLayout tabLayout, TextView tvOk, TextView tvReset,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.gvReturn = gvReturn;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.llRight = llRight;
    this.tabLayout = tabLayout;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.vPager = vPager;
  }

  /**
   * The getter below returns whatever this setter last stored.
   */
  public abstract void setRewardModeModel(@Nullable RewardModeModel rewardModeModel);

  /**
   * Returns whatever was last passed to setRewardModeModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public RewardModeModel getRewardModeModel() {
    return mRewardModeModel;
  }

  @NonNull
  public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns a detached tree even when root is given. The cast depends on the
    // layout id selecting this binding type.
    return (FragmentRewardModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root view.
    return (FragmentRewardModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_mode, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_reward_mode layout.
   */
  public static FragmentRewardModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the given view.
    return (FragmentRewardModeBinding)bind(component, view, R.layout.fragment_reward_mode);
  }
}
