/*
 * Base type for the companies list binding. Its constructor takes the refresh header, bottom bar,
 * load-more list, refresh container, toolbar and four TextViews in a fixed parameter order, so a
 * subclass must pass them in that order from its mapped views. A CommonModel field, an abstract
 * setter and a getter carry the layout variable. The inflate overloads go through inflateInternal
 * with R.layout.fragment_companies and cast the result, and the bind overloads use the same layout
 * id.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the partner companies layout, with 9 view fields set once in the constructor.
 */
public abstract class FragmentCompaniesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getCommonModel; it stays null until a subclass setter assigns it.
   */
  public CommonModel mCommonModel;

  /**
   * _localFieldCount goes to the base class to size its observable slots before the nine view
   * fields are assigned.
   */
  public FragmentCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LinearLayout llBottom, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, Toolbar toolBar, TextView tvAdd, TextView tvOk,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvOk = tvOk;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is called without a type argument here, so the explicit cast supplies the
    // return type.
    return (FragmentCompaniesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_companies, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCompaniesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_companies, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_companies layout.
   */
  public static FragmentCompaniesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompaniesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind overloads end here, passing the component first and the view second, as the base
    // class call expects.
    return (FragmentCompaniesBinding)bind(component, view, R.layout.fragment_companies);
  }
}
