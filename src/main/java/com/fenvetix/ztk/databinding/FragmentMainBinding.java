/*
 * Exposes the main layout's root LinearLayout, the host_fragment FrameLayout, and the tab
 * RadioGroup with its three RadioButtons, plus the MainModel slot. Instances come from the static
 * inflate overloads, which create the tree from the fragment_main resource, or from the bind
 * overloads, which wrap an existing root. The short forms fill in the default binding component.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.MainModel;

/**
 * View holder for the main frame layout, with 6 view fields set once in the constructor.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout hostFragment;

  @NonNull
  public final RadioGroup radioTab;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabPersonal;

  @NonNull
  public final RadioButton rbTabProxy;

  /**
   * Holds the model set through the subclass's setMain; getMain returns it, and it is null until
   * set.
   */
  public MainModel mMain;

  /**
   * The subclass passes the views already cast from the mapped bindings array; the local field
   * count is the number of observable slots the base class tracks.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout hostFragment, RadioGroup radioTab, RadioButton rbTabHome,
      RadioButton rbTabPersonal, RadioButton rbTabProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hostFragment = hostFragment;
    this.radioTab = radioTab;
    this.rbTabHome = rbTabHome;
    this.rbTabPersonal = rbTabPersonal;
    this.rbTabProxy = rbTabProxy;
  }

  public abstract void setMain(@Nullable MainModel main);

  @Nullable
  public MainModel getMain() {
    return mMain;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is also added to root before being returned as a
    // binding.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_main layout.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind's result; a view from another layout would yield a different binding
    // type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
