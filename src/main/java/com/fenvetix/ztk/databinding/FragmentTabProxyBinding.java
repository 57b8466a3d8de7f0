/*
 * Exposes the seven views of the fragment_tab_proxy layout as final fields, plus the ProxyModel
 * reference that the subclass binds to. The static inflate overloads delegate in a chain down to
 * ViewDataBinding.inflateInternal with R.layout.fragment_tab_proxy, and the bind overloads to
 * ViewDataBinding.bind. The object returned is the subclass the mapper creates, not this abstract
 * type. setProxyTabModel is abstract; the subclass stores into mProxyTabModel, which
 * getProxyTabModel reads.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.ProxyModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View holder for the partner overview layout, with 7 view fields set once in the constructor.
 */
public abstract class FragmentTabProxyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RelativeLayout rlBankSetting;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlProxy;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The subclass's setProxyTabModel writes this field and reads it when computing the bound text.
   * Writing it directly bypasses the dirty flags and the rebind request.
   */
  public ProxyModel mProxyTabModel;

  /**
   * The subclass passes 1 for _localFieldCount, the single observable slot that holds the model.
   */
  public FragmentTabProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, RelativeLayout rlBankSetting,
      RelativeLayout rlExpand, RelativeLayout rlPhone, RelativeLayout rlProxy,
      SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.rlBankSetting = rlBankSetting;
    this.rlExpand = rlExpand;
    this.rlPhone = rlPhone;
    this.rlProxy = rlProxy;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Unlike a plain field write, the subclass implementation also observes the model and schedules
   * a rebind.
   */
  public abstract void setProxyTabModel(@Nullable ProxyModel proxyTabModel);

  @Nullable
  public ProxyModel getProxyTabModel() {
    return mProxyTabModel;
  }

  @NonNull
  public static FragmentTabProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the mapper yields this layout's binding for R.layout.fragment_tab_proxy.
    return (FragmentTabProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_proxy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, with no parent and attachToRoot false.
    return (FragmentTabProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_proxy, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_tab_proxy layout.
   */
  public static FragmentTabProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabProxyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component may be null; the lookup is keyed by R.layout.fragment_tab_proxy.
    return (FragmentTabProxyBinding)bind(component, view, R.layout.fragment_tab_proxy);
  }
}
