/*
 * Binding type for R.layout.fragment_welcome, holding the llWelcome view and the mCommon model
 * variable. Inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and bind
 * overloads end in the inherited bind. The short forms use DataBindingUtil.getDefaultComponent(),
 * and each result is cast to this type.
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

/**
 * View holder for the welcome layout, with 1 view field set once in the constructor.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWelcome;

  /**
   * Public field read by getCommon; null until setCommon or a direct assignment stores a model.
   */
  public CommonModel mCommon;

  /**
   * Stores llWelcome after the base constructor allocates _localFieldCount observable slots.
   */
  public FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWelcome = llWelcome;
  }

  /**
   * Implementations decide whether setting the model also registers it or schedules a rebind.
   */
  public abstract void setCommon(@Nullable CommonModel common);

  @Nullable
  public CommonModel getCommon() {
    return mCommon;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_welcome and casts the library's binding to this type.
    return (FragmentWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return (FragmentWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_welcome layout.
   */
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    // Reuses an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited bind with the welcome layout id.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
