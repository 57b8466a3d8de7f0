/*
 * Declares typed fields for one message tab's views: a frame container, a refresh layout with its
 * header, and a load-more list. It also offers static ways to inflate or bind
 * R.layout.fragment_message_tab. The short overloads pass DataBindingUtil's default component to a
 * deprecated overload, which calls ViewDataBinding. A subclass implements setCommonModel and
 * passes the four views through the protected constructor.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;

public abstract class FragmentMessageTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The model last passed to setCommonModel and returned by getCommonModel; null until a model is
   * set.
   */
  @Nullable
  public CommonModel mCommonModel;

  protected FragmentMessageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentMessageTabBinding>inflateInternal(inflater, R.layout.fragment_message_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageTabBinding>inflateInternal(inflater, R.layout.fragment_message_tab, null, false, component);
  }

  public static FragmentMessageTabBinding bind(@NonNull View view) {
    // Binds an existing root view of fragment_message_tab with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentMessageTabBinding)bind(component, view, R.layout.fragment_message_tab);
  }
}
