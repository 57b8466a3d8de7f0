/*
 * Exposes the seven views of the fragment_proxy layout as final fields, plus a ProxyModel slot.
 * Instances come from inflating that layout or from binding an existing root. The overloads
 * without a component pass DataBindingUtil's default component and funnel into inflateInternal or
 * bind with R.layout.fragment_proxy, casting the result to this type. Storing the model is left
 * abstract for the concrete subclass.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View holder for the partner tab shell layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentProxyBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvInvoiceAll;

  @NonNull
  public final TextView tvInvoiceNotReady;

  @NonNull
  public final ViewPager vPager;

  /**
   * Not final. It stays null until a ProxyModel is assigned, and getProxyModel returns it
   * unchanged.
   */
  public ProxyModel mProxyModel;

  /**
   * Views are stored as given, so callers must follow this parameter order. The subclass passes
   * tabLayout from bindings[5] ahead of the two TextViews at indexes 3 and 4.
   */
  public FragmentProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdLayout, LinearLayout llInvoice, LinearLayout llOpenCard,
      CommonTabLayout tabLayout, TextView tvInvoiceAll, TextView tvInvoiceNotReady,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.llInvoice = llInvoice;
    this.llOpenCard = llOpenCard;
    this.tabLayout = tabLayout;
    this.tvInvoiceAll = tvInvoiceAll;
    this.tvInvoiceNotReady = tvInvoiceNotReady;
    this.vPager = vPager;
  }

  public abstract void setProxyModel(@Nullable ProxyModel proxyModel);

  @Nullable
  public ProxyModel getProxyModel() {
    return mProxyModel;
  }

  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the layout id produced a binding of another class, this cast would throw
    // ClassCastException.
    return (FragmentProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and the caller must attach it.
    return (FragmentProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_proxy layout.
   */
  public static FragmentProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for the given view and layout id, then casts it to this class.
    return (FragmentProxyBinding)bind(component, view, R.layout.fragment_proxy);
  }
}
