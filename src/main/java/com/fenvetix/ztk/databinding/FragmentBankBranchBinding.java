/*
 * Abstract binding for the bank branch search layout. It exposes the query field, tip text,
 * refresh header, refresh container and load-more list as final fields assigned in the
 * constructor, next to the current CommonModel. Every static factory reaches inflateInternal or
 * bind with R.layout.fragment_bank_branch. Overloads without a component pass DataBindingUtil's
 * default, so callers get the generated subclass for that layout.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

public abstract class FragmentBankBranchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Holds the last value given to the subclass's setCommonModel; null until then, and
   * getCommonModel returns it unchanged.
   */
  @Nullable
  public CommonModel mCommonModel;

  protected FragmentBankBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TextView tvTip) {
    // The base class receives _localFieldCount to size its observable slots before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvTip = tvTip;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentBankBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; the returned binding
    // is the same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankBranchBinding>inflateInternal(inflater, R.layout.fragment_bank_branch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBankBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankBranchBinding>inflateInternal(inflater, R.layout.fragment_bank_branch, null, false, component);
  }

  public static FragmentBankBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_bank_branch.
    return (FragmentBankBranchBinding)bind(component, view, R.layout.fragment_bank_branch);
  }
}
