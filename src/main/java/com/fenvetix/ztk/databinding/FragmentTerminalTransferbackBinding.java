/*
 * Keeps typed references to the eight views of the transferback layout, among them a drawer, two
 * lists, a tab bar and a pager, together with the last model passed in. Static inflate overloads
 * go through ViewDataBinding.inflateInternal, and bind overloads go through ViewDataBinding.bind,
 * both with R.layout.fragment_terminal_transferback. The shorter overloads forward to the
 * deprecated ones and fill in DataBindingUtil.getDefaultComponent(). The model field is written by
 * the subclass setter and read by the getter.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalTransferBackModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Typed view holder for the terminal transferback layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalTransferbackBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final RecyclerView gvActivities;

  @NonNull
  public final RecyclerView gvType;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager vPager;

  /**
   * Left public and mutable; the subclass setter updates it, and this class does not observe it.
   */
  public TerminalTransferBackModel mTerminalTransferBackModel;

  public FragmentTerminalTransferbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlLayout, RecyclerView gvActivities, RecyclerView gvType, LinearLayout llRight,
      CommonTabLayout tabLayout, TextView tvOk, TextView tvReset, ViewPager vPager) {
    // The base class sizes its observer tracking from _localFieldCount; subclasses pass the views
    // in the order of the parameters below.
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.gvActivities = gvActivities;
    this.gvType = gvType;
    this.llRight = llRight;
    this.tabLayout = tabLayout;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.vPager = vPager;
  }

  /**
   * Implementations choose whether storing the model schedules a rebind.
   */
  public abstract void setTerminalTransferBackModel(@Nullable TerminalTransferBackModel terminalTransferBackModel);

  /**
   * Returns whatever was last passed to setTerminalTransferBackModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalTransferBackModel getTerminalTransferBackModel() {
    return mTerminalTransferBackModel;
  }

  @NonNull
  public static FragmentTerminalTransferbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalTransferbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the cast relies on this
    // layout's binding being this type.
    return (FragmentTerminalTransferbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentTerminalTransferbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_transferback layout.
   */
  public static FragmentTerminalTransferbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the binding that the base class returns for view to be of this type.
    return (FragmentTerminalTransferbackBinding)bind(component, view, R.layout.fragment_terminal_transferback);
  }
}
