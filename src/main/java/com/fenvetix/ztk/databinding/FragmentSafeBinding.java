/*
 * Holds the two LinearLayout rows of the fragment_safe layout and an optional CommonModel, and
 * supplies static inflate and bind helpers. Every helper resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_safe. The
 * subclass behind the returned object supplies setCommonModel.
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

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

public abstract class FragmentSafeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Nullable and public; the subclass setter writes it, and getCommonModel returns it unchanged.
   */
  @Nullable
  public CommonModel mCommonModel;

  /**
   * Protected, so only subclasses construct it; both row views are stored exactly as passed.
   */
  protected FragmentSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogoff, LinearLayout llPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogoff = llLogoff;
    this.llPermission = llPermission;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses a generic type argument instead of a cast; the mapper must return this layout's binding
    // for R.layout.fragment_safe.
    return ViewDataBinding.<FragmentSafeBinding>inflateInternal(inflater, R.layout.fragment_safe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentSafeBinding>inflateInternal(inflater, R.layout.fragment_safe, null, false, component);
  }

  public static FragmentSafeBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_safe layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSafeBinding)bind(component, view, R.layout.fragment_safe);
  }
}
