/*
 * Binding type for R.layout.fragment_withdraw: eighteen final view references and a nullable
 * mWithdrawModel. The protected constructor is called by a subclass that resolves and casts each
 * view. Inflate overloads reach ViewDataBinding.inflateInternal with this layout id and bind
 * overloads reach the inherited bind, with DataBindingUtil.getDefaultComponent() filled in by the
 * short forms. The four TextViews whose text FragmentWithdrawBindingImpl binds to the model are
 * not among these fields; that class keeps them privately.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.WithdrawModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  /**
   * The withdraw input; executeBindings in FragmentWithdrawBindingImpl never writes to it.
   */
  @NonNull
  public final EditText etWithdraw;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveReward;

  @NonNull
  public final TextView tvActiveZtk;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRetCardWithdraw;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Normally set through setWithdrawModel, whose implementation also registers the model for
   * change tracking.
   */
  @Nullable
  public WithdrawModel mWithdrawModel;

  /**
   * Receives views already cast by the subclass and stores them after the base constructor sets up
   * _localFieldCount observable slots.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWithdraw, MaterialHeader header, LinearLayout llOpenCard,
      SmartRefreshLayout swipeLayout, TextView tvActive, TextView tvActiveReward,
      TextView tvActiveZtk, TextView tvAll, TextView tvAvailable, TextView tvBk, TextView tvIncome,
      TextView tvLimit, TextView tvModify, TextView tvQuota, TextView tvRetCardWithdraw,
      TextView tvReward, TextView tvSd, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWithdraw = etWithdraw;
    this.header = header;
    this.llOpenCard = llOpenCard;
    this.swipeLayout = swipeLayout;
    this.tvActive = tvActive;
    this.tvActiveReward = tvActiveReward;
    this.tvActiveZtk = tvActiveZtk;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvBk = tvBk;
    this.tvIncome = tvIncome;
    this.tvLimit = tvLimit;
    this.tvModify = tvModify;
    this.tvQuota = tvQuota;
    this.tvRetCardWithdraw = tvRetCardWithdraw;
    this.tvReward = tvReward;
    this.tvSd = tvSd;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * In FragmentWithdrawBindingImpl, this both stores the model and schedules a rebind.
   */
  public abstract void setWithdrawModel(@Nullable WithdrawModel withdrawModel);

  @Nullable
  public WithdrawModel getWithdrawModel() {
    // Returns the stored model, which may be null.
    return mWithdrawModel;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses an explicit type argument instead of a cast to inflate fragment_withdraw.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_withdraw root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with this layout id.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
