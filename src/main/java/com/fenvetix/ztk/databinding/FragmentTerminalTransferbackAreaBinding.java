/*
 * Holds the five views of the transferback area layout plus the last model handed to it, and
 * offers static factories that build or attach the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_terminal_transferback_area, and each bind
 * overload ends in ViewDataBinding.bind with the same resource. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass setter writes the model
 * field and the getter reads it back.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.TerminalTransferbackAreaModel;
import com.velrorio.base.customview.TerminalView;

/**
 * Typed view holder for the terminal transferback area layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalTransferbackAreaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvOk;

  /**
   * Public and not final; the subclass setter writes it, and nothing in this class registers it
   * for observation.
   */
  public TerminalTransferbackAreaModel mTerminalTransferbackAreaModel;

  public FragmentTerminalTransferbackAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEnd, EditText etStart, LinearLayout llLayout, TerminalView tmTrans, TextView tvOk) {
    // _localFieldCount tells the base class how many observable fields to track; the view
    // arguments arrive already cast from the subclass's bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llLayout = llLayout;
    this.tmTrans = tmTrans;
    this.tvOk = tvOk;
  }

  /**
   * Whether setting the model marks the binding dirty is left to the implementation.
   */
  public abstract void setTerminalTransferbackAreaModel(@Nullable TerminalTransferbackAreaModel terminalTransferbackAreaModel);

  /**
   * Returns whatever was last passed to setTerminalTransferbackAreaModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalTransferbackAreaModel getTerminalTransferbackAreaModel() {
    return mTerminalTransferbackAreaModel;
  }

  @NonNull
  public static FragmentTerminalTransferbackAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalTransferbackAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root; the cast holds only when
    // the binding built for this layout is of this type.
    return (FragmentTerminalTransferbackAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferbackAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTerminalTransferbackAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transferback_area, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_transferback_area layout.
   */
  public static FragmentTerminalTransferbackAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferbackAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the binding the base class finds or creates for view is of this type.
    return (FragmentTerminalTransferbackAreaBinding)bind(component, view, R.layout.fragment_terminal_transferback_area);
  }
}
