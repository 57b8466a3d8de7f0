/*
 * Declares the binding type for R.layout.fragment_union_manage: seven final view references plus
 * the mUnionManageModel variable, which the abstract setter assigns and getUnionManageModel
 * returns. The inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads into ViewDataBinding.bind. The short forms pass
 * DataBindingUtil.getDefaultComponent() as the component. Each result is cast to this type before
 * it is returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.UnionManageModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the alliance management layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentUnionManageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and non-final, holding whatever was last stored; null until assigned.
   */
  public UnionManageModel mUnionManageModel;

  public FragmentUnionManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, RecyclerView rvStatus,
      RecyclerView rvType, SmartRefreshLayout swipeLayout, Toolbar toolBar, TextView tvTitle) {
    // _localFieldCount is the number of observable slots the base class allocates; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.rvStatus = rvStatus;
    this.rvType = rvType;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Each implementation decides whether setting the model also registers it for change tracking
   * and schedules a rebind.
   */
  public abstract void setUnionManageModel(@Nullable UnionManageModel unionManageModel);

  @Nullable
  public UnionManageModel getUnionManageModel() {
    // Returns the stored reference directly, or null if none has been set.
    return mUnionManageModel;
  }

  @NonNull
  public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout params of the XML root are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_union_manage and returns the binding the library
    // creates for it; the cast narrows that binding to this type.
    return (FragmentUnionManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_union_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUnionManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_union_manage, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_union_manage layout.
   */
  public static FragmentUnionManageBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnionManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static bind inherited from ViewDataBinding, passing this layout id, and
    // casts the result.
    return (FragmentUnionManageBinding)bind(component, view, R.layout.fragment_union_manage);
  }
}
