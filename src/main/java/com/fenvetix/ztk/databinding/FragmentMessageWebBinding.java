/*
 * Declares typed fields for a message page's time text, title text and bridged web view, plus
 * static ways to inflate or bind R.layout.fragment_message_web. The short overloads add
 * DataBindingUtil's default component and delegate to a deprecated overload, which calls
 * ViewDataBinding. A subclass implements setCommonModel and passes the three views through the
 * protected constructor.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import wendu.dsbridge.DWebView;

public abstract class FragmentMessageWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleWeb;

  @NonNull
  public final DWebView webView;

  /**
   * The model last passed to setCommonModel and returned by getCommonModel; null until set.
   */
  @Nullable
  public CommonModel mCommonModel;

  protected FragmentMessageWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvTitleWeb, DWebView webView) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitleWeb = tvTitleWeb;
    this.webView = webView;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentMessageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentMessageWebBinding>inflateInternal(inflater, R.layout.fragment_message_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageWebBinding>inflateInternal(inflater, R.layout.fragment_message_web, null, false, component);
  }

  public static FragmentMessageWebBinding bind(@NonNull View view) {
    // Binds an existing root view of fragment_message_web with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentMessageWebBinding)bind(component, view, R.layout.fragment_message_web);
  }
}
