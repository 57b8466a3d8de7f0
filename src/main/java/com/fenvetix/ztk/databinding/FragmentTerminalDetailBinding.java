/*
 * Holds typed references to the header, list and refresh container of the fragment_terminal_detail
 * layout, plus the CommonModel variable, and supplies static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in the base bind call, both with
 * the fragment_terminal_detail layout id. Overloads without a component argument use the default
 * component. The subclass finds the views, hands them to the constructor, and stores the model
 * through setCommonModel.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for the terminal detail layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Written by the subclass setter and read back by getCommonModel; it stays null until a model is
   * set.
   */
  public CommonModel mCommonModel;

  public FragmentTerminalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    // The subclass passes a local field count of 1, which reserves observable slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * The subclass only stores the model and requests no rebind; the layout has no expression that
   * reads it.
   */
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
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTerminalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTerminalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_detail, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_detail layout.
   */
  public static FragmentTerminalDetailBinding bind(@NonNull View view) {
    // Uses the default component; bind(view, component) casts whatever the base bind returns for
    // the fragment_terminal_detail id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTerminalDetailBinding)bind(component, view, R.layout.fragment_terminal_detail);
  }
}
