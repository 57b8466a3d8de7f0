/*
 * Typed view holder for the fragment_income_month layout. It holds a header, a load-more recycler
 * and a refresh layout, all fixed at construction, plus a nullable IncomeMonthModel.
 * FragmentIncomeMonthBindingImpl supplies the views and implements setIncomeMonthModel. The
 * inflate and bind overloads pass R.layout.fragment_income_month to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The shorter overloads add
 * DataBindingUtil's default component.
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
import com.fenvetix.ztk.viewmodel.IncomeMonthModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

public abstract class FragmentIncomeMonthBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Returned by getIncomeMonthModel. It is null until assigned, and the shown subclass setter only
   * stores the value.
   */
  @Nullable
  public IncomeMonthModel mIncomeMonthModel;

  protected FragmentIncomeMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    // The superclass needs the component, root and observable field count before the three view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setIncomeMonthModel(@Nullable IncomeMonthModel incomeMonthModel);

  @Nullable
  public IncomeMonthModel getIncomeMonthModel() {
    return mIncomeMonthModel;
  }

  @NonNull
  public static FragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeMonthBinding>inflateInternal(inflater, R.layout.fragment_income_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeMonthBinding>inflateInternal(inflater, R.layout.fragment_income_month, null, false, component);
  }

  public static FragmentIncomeMonthBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_income_month view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIncomeMonthBinding)bind(component, view, R.layout.fragment_income_month);
  }
}
