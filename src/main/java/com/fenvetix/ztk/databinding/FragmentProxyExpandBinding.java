/*
 * Abstract binding for the partner expansion cost layout. It holds the refresh header, the
 * load-more list and the refresh container found in the inflated tree, plus a model reference that
 * a subclass setter fills. Every inflate overload ends in inflateInternal with the
 * fragment_proxy_expand layout, and bind wraps a root view that is already inflated. The shorter
 * overloads only add the default binding component.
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
import com.fenvetix.ztk.viewmodel.ProxyExpandModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * View holder for the partner expansion cost layout, with 3 view fields set once in the constructor.
 */
public abstract class FragmentProxyExpandBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Null until setProxyExpandModel is called. getProxyExpandModel returns this field directly.
   */
  public ProxyExpandModel mProxyExpandModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The three views arrive
   * already cast from the mapped bindings array.
   */
  public FragmentProxyExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return (FragmentProxyExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached and the caller must add it to
    // a hierarchy.
    return (FragmentProxyExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_expand layout.
   */
  public static FragmentProxyExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this layout ID, so the view must come from
    // fragment_proxy_expand.
    return (FragmentProxyExpandBinding)bind(component, view, R.layout.fragment_proxy_expand);
  }
}
