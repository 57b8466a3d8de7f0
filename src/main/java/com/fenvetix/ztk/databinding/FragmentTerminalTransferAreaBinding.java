/*
 * Holds typed references to the views of the transfer area layout and to its model, and offers two
 * ways to obtain one. inflate builds a new view tree from
 * R.layout.fragment_terminal_transfer_area, while bind wraps a root that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. A subclass supplies the model setter.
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
import com.fenvetix.ztk.viewmodel.TerminalTransferAreaModel;
import com.velrorio.base.customview.TerminalView;

/**
 * Typed view holder for the terminal transfer area layout. Each view field is set once in the
 * constructor and is marked non-null.
 */
public abstract class FragmentTerminalTransferAreaBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it keeps the view it got at construction for the binding's whole
   * life.
   */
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
   * Written by the subclass setter and read by getTerminalTransferAreaModel.
   */
  public TerminalTransferAreaModel mTerminalTransferAreaModel;

  /**
   * Views arrive in the order the subclass reads them from its mapped bindings array.
   * _localFieldCount tells the base class how many observable slots to keep, and the subclass
   * passes 1.
   */
  public FragmentTerminalTransferAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEnd, EditText etStart, LinearLayout llLayout, TerminalView tmTrans, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llLayout = llLayout;
    this.tmTrans = tmTrans;
    this.tvOk = tvOk;
  }

  /**
   * The setter in FragmentTerminalTransferAreaBindingImpl stores the model without requesting a
   * rebind.
   */
  public abstract void setTerminalTransferAreaModel(@Nullable TerminalTransferAreaModel terminalTransferAreaModel);

  /**
   * Returns whatever was last passed to setTerminalTransferAreaModel, or null if nothing was set
   * yet.
   */
  @Nullable
  public TerminalTransferAreaModel getTerminalTransferAreaModel() {
    return mTerminalTransferAreaModel;
  }

  @NonNull
  public static FragmentTerminalTransferAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the caller needs no component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalTransferAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding built for this layout id.
    return (FragmentTerminalTransferAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalTransferAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root.
    return (FragmentTerminalTransferAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_area, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_terminal_transfer_area layout.
   */
  public static FragmentTerminalTransferAreaBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the given root by this layout id; the result is cast to this type.
    return (FragmentTerminalTransferAreaBinding)bind(component, view, R.layout.fragment_terminal_transfer_area);
  }
}
