/*
 * Wraps the agreement page layout: a toolbar with a title, a progress bar and a DWebView from the
 * dsbridge library, plus one WebViewModel slot. Public static factories take the default binding
 * component and call deprecated overloads that pass it on, together with the
 * fragment_agreement_web layout id, to ViewDataBinding. A subclass supplies the views through the
 * public constructor and implements setWebModel.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.velrorio.base.viewmodel.WebViewModel;
import wendu.dsbridge.DWebView;

/**
 * View holder for the agreement web page layout, with 4 view fields set once in the constructor.
 */
public abstract class FragmentAgreementWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * DWebView is the dsbridge WebView subclass.
   */
  @NonNull
  public final DWebView webView;

  /**
   * Set only through the subclass's setWebModel, so getWebModel returns null until that runs.
   */
  public WebViewModel mWebModel;

  /**
   * _localFieldCount sizes the base class's slots for observed objects; the subclass passes 1.
   * Views must be given in this parameter order.
   */
  public FragmentAgreementWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolBar, TextView tvTitle, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setWebModel(@Nullable WebViewModel webModel);

  @Nullable
  public WebViewModel getWebModel() {
    return mWebModel;
  }

  /**
   * When root is non-null and attachToRoot is true, the tree is attached to root; otherwise root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The raw result of inflateInternal is cast to this type; an explicit type argument would give
   * the same result.
   */
  @Deprecated
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAgreementWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agreement_web, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAgreementWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agreement_web, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_agreement_web layout.
   */
  public static FragmentAgreementWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind, whose layout id selects the agreement web binding for this view.
   */
  @Deprecated
  public static FragmentAgreementWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAgreementWebBinding)bind(component, view, R.layout.fragment_agreement_web);
  }
}
