/*
 * Declares typed handles for the fourteen views of the fragment_ds_home layout plus a DSHomeModel
 * slot, and the static entry points that build them. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ds_home. When no component is
 * passed, DataBindingUtil's default component is used, and the library creates the concrete
 * subclass registered for that layout. Subclasses fill every view field through the constructor
 * and must implement setDsHomeModel, which writes the mDsHomeModel field that getDsHomeModel
 * returns.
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
import com.fenvetix.ztk.viewmodel.DSHomeModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.velrorio.base.customview.xmarqueeview.XMarqueeView;

/**
 * View holder for the DS home layout, with 14 view fields set once in the constructor.
 */
public abstract class FragmentDsHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final XMarqueeView tsNotice;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvNoWithdraw;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Written only by the subclass's setDsHomeModel; stays null until a model is set, so
   * getDsHomeModel can return null.
   */
  public DSHomeModel mDsHomeModel;

  /**
   * Parameters are in alphabetical field order, not layout order. Five of them are TextViews, so
   * passing two in the wrong order still compiles and silently swaps the handles.
   */
  public FragmentDsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialHeader header, ImageView ivMsg, LinearLayout llTop,
      RecyclerView recyclerTop, LoadMoreRecyclerView recyclerView, RelativeLayout rlBar,
      SmartRefreshLayout swipeLayout, XMarqueeView tsNotice, TextView tvCompany,
      TextView tvNoWithdraw, TextView tvTotal, TextView tvTotalUnit, TextView tvWithdraw) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.ivMsg = ivMsg;
    this.llTop = llTop;
    this.recyclerTop = recyclerTop;
    this.recyclerView = recyclerView;
    this.rlBar = rlBar;
    this.swipeLayout = swipeLayout;
    this.tsNotice = tsNotice;
    this.tvCompany = tvCompany;
    this.tvNoWithdraw = tvNoWithdraw;
    this.tvTotal = tvTotal;
    this.tvTotalUnit = tvTotalUnit;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setDsHomeModel(@Nullable DSHomeModel dsHomeModel);

  @Nullable
  public DSHomeModel getDsHomeModel() {
    return mDsHomeModel;
  }

  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so this behaves like the deprecated
    // four-argument form given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library maps R.layout.fragment_ds_home to this class's subclass;
    // with attachToRoot false, root only supplies layout parameters.
    return (FragmentDsHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root view is returned detached and
    // without parent layout parameters.
    return (FragmentDsHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_home, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_ds_home layout.
   */
  public static FragmentDsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDsHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the generic result.
    return (FragmentDsHomeBinding)bind(component, view, R.layout.fragment_ds_home);
  }
}
