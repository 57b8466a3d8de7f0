/*
 * Declares the typed holder for the terminal fee setting layout: twenty-six final view fields and
 * the setting model variable. The fields are assigned once, in the constructor, which a concrete
 * subclass calls with views it has already located and cast. Instances come from the inflate
 * overloads, which inflate R.layout.fragment_terminal_fee_setting, or from bind on an existing
 * view. The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated forms.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zss.cardview.CardView;

/**
 * Abstract: it holds the views and the model reference. The subclass counts observable fields,
 * tracks dirty state and implements the setter.
 */
public abstract class FragmentTerminalFeeSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llRewardMode;

  @NonNull
  public final LinearLayout llSelectorActivity;

  @NonNull
  public final LinearLayout llSelectorActivityInner;

  @NonNull
  public final LinearLayout llSelectorReward;

  @NonNull
  public final LinearLayout llSelectorRewardInner;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvSelectorActivity;

  @NonNull
  public final RecyclerView rvSelectorReward;

  @NonNull
  public final CardView slLayout;

  @NonNull
  public final Switch swFee;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelectorActivity;

  @NonNull
  public final TextView tvSelectorReward;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final View vDown;

  @NonNull
  public final View vDownReward;

  /**
   * Public and mutable. The subclass setter writes it, the getter returns it, and it is null until
   * a model is set.
   */
  public TerminalFeeSettingModel mTerminalFeeSettingModel;

  /**
   * The view parameters are ordered alphabetically by field name, from header to vDownReward. A
   * subclass must pass its cast views in that order, whatever slots they came from.
   */
  public FragmentTerminalFeeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, ImageView ivSn, LinearLayout llActivity,
      LinearLayout llRewardMode, LinearLayout llSelectorActivity,
      LinearLayout llSelectorActivityInner, LinearLayout llSelectorReward,
      LinearLayout llSelectorRewardInner, LinearLayout llSwitch, LinearLayout llTop,
      LoadMoreRecyclerView recyclerView, CardView rewardCard, RelativeLayout rlContainer,
      RelativeLayout rlOk, RelativeLayout rlRoot, RecyclerView rvSelectorActivity,
      RecyclerView rvSelectorReward, CardView slLayout, Switch swFee,
      SmartRefreshLayout swipeLayout, TextView tvOk, TextView tvSelectorActivity,
      TextView tvSelectorReward, TextView tvSn, View vDown, View vDownReward) {
    // _localFieldCount is handed to the parent unchanged. The subclass passes 1, for the setting
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivSn = ivSn;
    this.llActivity = llActivity;
    this.llRewardMode = llRewardMode;
    this.llSelectorActivity = llSelectorActivity;
    this.llSelectorActivityInner = llSelectorActivityInner;
    this.llSelectorReward = llSelectorReward;
    this.llSelectorRewardInner = llSelectorRewardInner;
    this.llSwitch = llSwitch;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rewardCard = rewardCard;
    this.rlContainer = rlContainer;
    this.rlOk = rlOk;
    this.rlRoot = rlRoot;
    this.rvSelectorActivity = rvSelectorActivity;
    this.rvSelectorReward = rvSelectorReward;
    this.slLayout = slLayout;
    this.swFee = swFee;
    this.swipeLayout = swipeLayout;
    this.tvOk = tvOk;
    this.tvSelectorActivity = tvSelectorActivity;
    this.tvSelectorReward = tvSelectorReward;
    this.tvSn = tvSn;
    this.vDown = vDown;
    this.vDownReward = vDownReward;
  }

  /**
   * Implemented by the subclass, which only assigns mTerminalFeeSettingModel.
   */
  public abstract void setTerminalFeeSettingModel(@Nullable TerminalFeeSettingModel model);

  @Nullable
  public TerminalFeeSettingModel getTerminalFeeSettingModel() {
    return mTerminalFeeSettingModel;
  }

  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument deprecated form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast is valid because the
    // layout id is this class's own.
    return (FragmentTerminalFeeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_fee_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentTerminalFeeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_fee_setting, null, false, component);
  }

  public static FragmentTerminalFeeSettingBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalFeeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing fragment_terminal_fee_setting makes the returned binding match the type the cast
    // expects.
    return (FragmentTerminalFeeSettingBinding)bind(component, view, R.layout.fragment_terminal_fee_setting);
  }
}
