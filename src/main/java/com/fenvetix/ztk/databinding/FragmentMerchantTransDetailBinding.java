/*
 * Declares typed fields for the views of the merchant transaction detail layout, plus static entry
 * points that inflate or bind that layout. The short inflate overloads and bind(View) each pass
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding with R.layout.fragment_merchant_trans_detail and casts the result to this type.
 * A subclass supplies setCommonModel and fills the view fields through this constructor.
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
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the merchant transaction detail layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentMerchantTransDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last passed to setCommonModel and is returned by getCommonModel; it stays null
   * until a model is set.
   */
  public CommonModel mCommonModel;

  public FragmentMerchantTransDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, Toolbar toolBar, TextView tvName, TextView tvNo,
      TextView tvTitle) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentMerchantTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMerchantTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast matches because the layout id given here is this binding's own layout.
    return (FragmentMerchantTransDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_trans_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return (FragmentMerchantTransDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_trans_detail, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_merchant_trans_detail layout.
   */
  public static FragmentMerchantTransDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantTransDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentMerchantTransDetailBinding)bind(component, view, R.layout.fragment_merchant_trans_detail);
  }
}
