/*
 * Abstract binding for the fragment_web layout. It keeps the inflated progress bar and DWebView in
 * final fields and holds the bound WebViewModel, while a subclass supplies setViewModel and the
 * binding work. Every inflate form ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_web. The bind forms wrap a view that is already inflated. The forms without a
 * component argument pass DataBindingUtil's default component.
 */
package com.velrorio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrorio.base.R;
import com.velrorio.base.viewmodel.WebViewModel;

import wendu.dsbridge.DWebView;

/**
 * Typed view holder for the web page layout: its load progress bar and its web view.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DWebView webview;

  @Bindable
  protected WebViewModel mViewModel;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  /**
   * The subclass stores the model in mViewModel, which getViewModel reads back.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take an explicit binding component; the other inflate and bind forms
   * reach them with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the result is cast to
    // this type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
