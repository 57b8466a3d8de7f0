/*
 * Declares typed handles for the six views of the fragment_ds_main layout and a MainModel slot
 * named main. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_ds_main. When no component is given, they use DataBindingUtil's default
 * component. The subclass supplies every view through the constructor and implements setMain,
 * which writes mMain for getMain.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.MainModel;

/**
 * View holder for the DS main frame layout, with 6 view fields set once in the constructor.
 */
public abstract class FragmentDsMainBinding extends ViewDataBinding {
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
  public final TextView tvMode;

  /**
   * Null until the subclass's setMain assigns it.
   */
  public MainModel mMain;

  /**
   * Views arrive in alphabetical field order; the subclass passes the layout's root view as
   * container.
   */
  public FragmentDsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout hostFragment, RadioGroup radioTab, RadioButton rbTabHome,
      RadioButton rbTabPersonal, TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hostFragment = hostFragment;
    this.radioTab = radioTab;
    this.rbTabHome = rbTabHome;
    this.rbTabPersonal = rbTabPersonal;
    this.tvMode = tvMode;
  }

  public abstract void setMain(@Nullable MainModel main);

  @Nullable
  public MainModel getMain() {
    return mMain;
  }

  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.fragment_ds_main to this class's subclass.
    return (FragmentDsMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root unattached.
    return (FragmentDsMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_main, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_ds_main layout.
   */
  public static FragmentDsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated root of this layout and casts the generic result.
    return (FragmentDsMainBinding)bind(component, view, R.layout.fragment_ds_main);
  }
}
