/*
 * Typed holder for the fragment_logoff_details layout. It holds two TextView references, tvCheck
 * and tvContent, fixed in the protected constructor, plus a nullable CommonModel read through
 * getCommonModel. setCommonModel is left to a subclass. Each inflate overload passes
 * R.layout.fragment_logoff_details to ViewDataBinding.inflateInternal, and each bind overload
 * passes it to ViewDataBinding.bind. The shorter overloads add DataBindingUtil's default
 * component.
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

public abstract class FragmentLogoffDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @Nullable
  public CommonModel mCommonModel;

  protected FragmentLogoffDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCheck, TextView tvContent) {
    // The superclass takes the component, root and local observable field count before the two
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentLogoffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogoffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is not yet in any
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoffDetailsBinding>inflateInternal(inflater, R.layout.fragment_logoff_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLogoffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoffDetailsBinding>inflateInternal(inflater, R.layout.fragment_logoff_details, null, false, component);
  }

  public static FragmentLogoffDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_logoff_details view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogoffDetailsBinding)bind(component, view, R.layout.fragment_logoff_details);
  }
}
