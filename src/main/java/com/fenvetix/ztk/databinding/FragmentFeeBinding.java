package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

/**
 * Typed view holder for the fee layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentFeeBinding extends ViewDataBinding {
  public CommonModel mCommonModel;

  public FragmentFeeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  /**
   * Returns whatever was last passed to setCommonModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_fee layout.
   */
  public static FragmentFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFeeBinding)bind(component, view, R.layout.fragment_fee);
  }
}
