/*
 * Typed view holder for the fragment_income_waiting layout and its IncomeWaitingModel. The
 * protected constructor fixes the header, recyclerView and swipeLayout references that
 * FragmentIncomeWaitingBindingImpl passes in. That subclass also implements setIncomeWaitingModel,
 * while getIncomeWaitingModel reads the shared field directly. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind with
 * R.layout.fragment_income_waiting, defaulting the component through DataBindingUtil.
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
import com.fenvetix.ztk.viewmodel.IncomeWaitingModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

public abstract class FragmentIncomeWaitingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Null until a model is assigned. The subclass setter stores the value without any further work.
   */
  @Nullable
  public IncomeWaitingModel mIncomeWaitingModel;

  protected FragmentIncomeWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout) {
    // _localFieldCount comes from the subclass, which passes 1 for its single observed model.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setIncomeWaitingModel(@Nullable IncomeWaitingModel incomeWaitingModel);

  @Nullable
  public IncomeWaitingModel getIncomeWaitingModel() {
    return mIncomeWaitingModel;
  }

  @NonNull
  public static FragmentIncomeWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIncomeWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeWaitingBinding>inflateInternal(inflater, R.layout.fragment_income_waiting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeWaitingBinding>inflateInternal(inflater, R.layout.fragment_income_waiting, null, false, component);
  }

  public static FragmentIncomeWaitingBinding bind(@NonNull View view) {
    // Binds an existing fragment_income_waiting view tree through the deprecated overload, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIncomeWaitingBinding)bind(component, view, R.layout.fragment_income_waiting);
  }
}
