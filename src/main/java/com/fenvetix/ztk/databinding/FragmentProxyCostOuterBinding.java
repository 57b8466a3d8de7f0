/*
 * Exposes the five views of the fragment_proxy_cost_outer layout as final fields, plus a
 * ProxyCostModel slot. Instances come from inflating that layout or from binding an existing root.
 * The overloads without a component pass DataBindingUtil's default component and funnel into
 * inflateInternal or bind with R.layout.fragment_proxy_cost_outer. Each path casts the result to
 * this type. Storing the model is left abstract for a concrete subclass.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyCostModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View holder for the partner cost setting layout, with 5 view fields set once in the constructor.
 */
public abstract class FragmentProxyCostOuterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vPager;

  /**
   * Not final. It stays null until a ProxyCostModel is assigned, and getProxyCostModel returns it
   * unchanged.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * Each view is stored exactly as passed, so a subclass must supply them in this parameter order.
   */
  public FragmentProxyCostOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, CommonTabLayout tabLayout, Toolbar toolBar, TextView tvTitle,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.vPager = vPager;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the layout id produced a binding of another class, this cast would throw
    // ClassCastException.
    return (FragmentProxyCostOuterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_outer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and the caller must attach it.
    return (FragmentProxyCostOuterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_outer, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_cost_outer layout.
   */
  public static FragmentProxyCostOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostOuterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for the given view and layout id, then casts it to this class.
    return (FragmentProxyCostOuterBinding)bind(component, view, R.layout.fragment_proxy_cost_outer);
  }
}
