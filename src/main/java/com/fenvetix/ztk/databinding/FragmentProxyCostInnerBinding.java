/*
 * Exposes the three views of the fragment_proxy_cost_inner layout as final fields, plus a
 * ProxyCostModel slot. Instances come from inflating that layout or from binding an existing root.
 * The overloads without a component pass DataBindingUtil's default component and end in
 * inflateInternal or bind with R.layout.fragment_proxy_cost_inner. Each path casts the result to
 * this type. The model setter is left abstract.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyCostModel;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View holder for the partner cost templates layout, with 3 view fields set once in the constructor.
 */
public abstract class FragmentProxyCostInnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Not final. It stays null until a ProxyCostModel is assigned, and getProxyCostModel returns it
   * unchanged.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * The subclass passes bindings 0, 1 and 2 in that order, so here index order and parameter order
   * agree.
   */
  public FragmentProxyCostInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, SlidingTabLayout tabLayout, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the layout id produced a binding of another class, this cast would throw
    // ClassCastException.
    return (FragmentProxyCostInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_inner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return (FragmentProxyCostInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_inner, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_cost_inner layout.
   */
  public static FragmentProxyCostInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostInnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for the given view and layout id, then casts it to this class.
    return (FragmentProxyCostInnerBinding)bind(component, view, R.layout.fragment_proxy_cost_inner);
  }
}
