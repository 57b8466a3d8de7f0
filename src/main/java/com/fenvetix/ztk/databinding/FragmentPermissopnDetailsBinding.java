/*
 * Declares the five TextView references and the CommonModel variable for the
 * fragment_permissopn_details layout, plus factories that inflate or bind it. Convenience
 * overloads add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call ViewDataBinding with R.layout.fragment_permissopn_details and cast the result to this
 * type.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentPermissopnDetailsBinding extends ViewDataBinding {
  public final TextView tvOperation;

  public final TextView tvPermission;

  public final TextView tvPermissionOperation;

  public final TextView tvQuestion;

  public final TextView tvSetting;

  /**
   * Read by getCommonModel. It is written only through the subclass's setCommonModel and stays
   * null until then.
   */
  public CommonModel mCommonModel;

  public FragmentPermissopnDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOperation, TextView tvPermission,
      TextView tvPermissionOperation, TextView tvQuestion, TextView tvSetting) {
    // All five views are TextViews, so passing two of them in swapped order still compiles but
    // stores the wrong view in each field. The parameter order shown here is the contract.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOperation = tvOperation;
    this.tvPermission = tvPermission;
    this.tvPermissionOperation = tvPermissionOperation;
    this.tvQuestion = tvQuestion;
    this.tvSetting = tvSetting;
  }

  public abstract void setCommonModel(CommonModel CommonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentPermissopnDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPermissopnDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissopnDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return (FragmentPermissopnDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permissopn_details, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentPermissopnDetailsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent means layout parameters from the root element are not resolved against a
    // container, and the view comes back unattached.
    return (FragmentPermissopnDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permissopn_details, null, false, bindingComponent);
  }

  public static FragmentPermissopnDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissopnDetailsBinding bind(View view,
      Object bindingComponent) {
    // Attaches to an existing view of this layout rather than inflating a new one, then casts the
    // result to this type.
    return (FragmentPermissopnDetailsBinding)bind(bindingComponent, view, R.layout.fragment_permissopn_details);
  }
}
