/*
 * Abstract binding for the partner expansion templates layout. It holds the root LinearLayout, a
 * sliding tab strip and a ViewPager, plus a model reference that a subclass setter fills. All
 * inflate overloads reach inflateInternal with the fragment_proxy_expand_inner layout, and bind
 * wraps a view that is already inflated. The shorter overloads pass the default binding component.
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
import com.fenvetix.ztk.viewmodel.ProxyExpandModel;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View holder for the partner expansion templates layout, with 3 view fields set once in the constructor.
 */
public abstract class FragmentProxyExpandInnerBinding extends ViewDataBinding {
  /**
   * The root view itself is exposed here, so callers can reach it through this field as well as
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Null until the subclass setter runs.
   */
  public ProxyExpandModel mProxyExpandModel;

  public FragmentProxyExpandInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, SlidingTabLayout tabLayout, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so this call behaves like the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_proxy_expand_inner and casts the result. root and attachToRoot follow the
    // usual LayoutInflater rules.
    return (FragmentProxyExpandInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand_inner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return (FragmentProxyExpandInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_expand_inner, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy_expand_inner layout.
   */
  public static FragmentProxyExpandInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandInnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding the library returns for this view and layout ID, then casts it.
    return (FragmentProxyExpandInnerBinding)bind(component, view, R.layout.fragment_proxy_expand_inner);
  }
}
