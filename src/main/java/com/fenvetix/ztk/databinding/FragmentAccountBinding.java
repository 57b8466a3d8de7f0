/*
 * Exposes the account screen's views as final fields: a SmartRefreshLayout with its
 * MaterialHeader, balance rows built from TerminalView and LinearLayout, text views and a divider.
 * It also holds one nullable AccountModel slot. Static factories inflate fragment_account or bind
 * an existing tree of that layout. Public overloads fetch the default binding component, and the
 * deprecated overloads take it as an argument and call ViewDataBinding with the layout id. A
 * subclass passes all 22 views through the constructor and implements setAccountModel.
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

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.AccountModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrorio.base.customview.TerminalView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * MaterialHeader is the SmartRefresh header class, kept here separately from swipeLayout.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final LinearLayout llWaiting;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the SmartRefresh library.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * tmAll, tmAvailable, tmFreezing and tmWaiting are TerminalView instances, unlike the other
   * tm-prefixed fields.
   */
  @NonNull
  public final TerminalView tmAll;

  @NonNull
  public final TerminalView tmAvailable;

  /**
   * Despite the tm prefix, tmCanWithdraw, tmIncome, tmIncomeMonth, tmIncomeWaiting and tmWithdraw
   * are LinearLayouts, so TerminalView methods cannot be called on them.
   */
  @NonNull
  public final LinearLayout tmCanWithdraw;

  @NonNull
  public final TerminalView tmFreezing;

  @NonNull
  public final LinearLayout tmIncome;

  @NonNull
  public final LinearLayout tmIncomeMonth;

  @NonNull
  public final LinearLayout tmIncomeWaiting;

  @NonNull
  public final TerminalView tmWaiting;

  @NonNull
  public final LinearLayout tmWithdraw;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvFreezing;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Typed as plain View, so any view class in the layout can fill this field.
   */
  @NonNull
  public final View vDivider;

  /**
   * Returned by getAccountModel and written by the subclass's setAccountModel; it is null until a
   * model is set.
   */
  @Nullable
  public AccountModel mAccountModel;

  /**
   * Parameters are in alphabetical field order, and the subclass casts layout slots into each
   * position. Adding or renaming a view therefore means changing this list, the field assignments
   * and the subclass's casts together.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LinearLayout llAvailable, LinearLayout llBalance,
      LinearLayout llOpenCard, LinearLayout llWaiting, SmartRefreshLayout swipeLayout,
      TerminalView tmAll, TerminalView tmAvailable, LinearLayout tmCanWithdraw,
      TerminalView tmFreezing, LinearLayout tmIncome, LinearLayout tmIncomeMonth,
      LinearLayout tmIncomeWaiting, TerminalView tmWaiting, LinearLayout tmWithdraw,
      TextView tvAll, TextView tvBk, TextView tvFreezing, TextView tvReady, TextView tvSd,
      TextView tvWaiting, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llAvailable = llAvailable;
    this.llBalance = llBalance;
    this.llOpenCard = llOpenCard;
    this.llWaiting = llWaiting;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmAvailable = tmAvailable;
    this.tmCanWithdraw = tmCanWithdraw;
    this.tmFreezing = tmFreezing;
    this.tmIncome = tmIncome;
    this.tmIncomeMonth = tmIncomeMonth;
    this.tmIncomeWaiting = tmIncomeWaiting;
    this.tmWaiting = tmWaiting;
    this.tmWithdraw = tmWithdraw;
    this.tvAll = tvAll;
    this.tvBk = tvBk;
    this.tvFreezing = tvFreezing;
    this.tvReady = tvReady;
    this.tvSd = tvSd;
    this.tvWaiting = tvWaiting;
    this.vDivider = vDivider;
  }

  public abstract void setAccountModel(@Nullable AccountModel accountModel);

  @Nullable
  public AccountModel getAccountModel() {
    return mAccountModel;
  }

  /**
   * With a non-null root and attachToRoot true, the tree is added to root; otherwise root only
   * supplies layout parameters, following LayoutInflater.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with no parent and attachToRoot false, using the default binding component.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed straight to inflateInternal; a null value is allowed by the
   * annotation.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, so the caller must attach the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * For a view already inflated from fragment_account; the default component is looked up on each
   * call.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of bind is cast to this type, using the fragment_account layout id to choose the
   * binding.
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
