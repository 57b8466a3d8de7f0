/*
 * Holds typed references to the views of the fragment_terminal layout and to the TerminalModel
 * variable bound to them, and offers static factories to create it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_terminal layout id, and each bind overload
 * ends in the base bind call with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them to
 * the constructor, and it implements setTerminalModel, which stores into mTerminalModel so that
 * getTerminalModel can return it.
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
import com.fenvetix.ztk.viewmodel.TerminalModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.TerminalView;

/**
 * Typed view holder for the terminal layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tivQuery;

  /**
   * tmAll, tmOpen and tmUnOpen are the TerminalView fields whose number text the subclass sets
   * from the model's bill bean on each rebind; the other views here carry no bound expression.
   */
  @NonNull
  public final TerminalView tmAll;

  @NonNull
  public final TextView tmFee;

  @NonNull
  public final TerminalView tmOpen;

  @NonNull
  public final TextView tmReward;

  @NonNull
  public final TextView tmTransfer;

  @NonNull
  public final TextView tmTransferBack;

  @NonNull
  public final TerminalView tmUnOpen;

  @NonNull
  public final TextView tvDetail;

  /**
   * Public so the subclass setter can store into it; it stays null until setTerminalModel runs,
   * and the setter also accepts null.
   */
  public TerminalModel mTerminalModel;

  public FragmentTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, SmartRefreshLayout swipeLayout, TextView tivQuery, TerminalView tmAll,
      TextView tmFee, TerminalView tmOpen, TextView tmReward, TextView tmTransfer,
      TextView tmTransferBack, TerminalView tmUnOpen, TextView tvDetail) {
    // The local field count reserves the observable slots the subclass may register; the terminal
    // subclass passes 1, for the model at slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.swipeLayout = swipeLayout;
    this.tivQuery = tivQuery;
    this.tmAll = tmAll;
    this.tmFee = tmFee;
    this.tmOpen = tmOpen;
    this.tmReward = tmReward;
    this.tmTransfer = tmTransfer;
    this.tmTransferBack = tmTransferBack;
    this.tmUnOpen = tmUnOpen;
    this.tvDetail = tvDetail;
  }

  /**
   * The subclass registers the model for change notices, stores it in mTerminalModel and schedules
   * a rebind.
   */
  public abstract void setTerminalModel(@Nullable TerminalModel terminalModel);

  /**
   * Returns whatever was last passed to setTerminalModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalModel getTerminalModel() {
    return mTerminalModel;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new root is attached to nothing
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTerminalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTerminalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal layout.
   */
  public static FragmentTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTerminalBinding)bind(component, view, R.layout.fragment_terminal);
  }
}
