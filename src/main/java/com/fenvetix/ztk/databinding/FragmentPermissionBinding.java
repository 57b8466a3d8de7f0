/*
 * Declares the view references and the CommonModel variable for the fragment_permission layout,
 * plus static factories that create or attach that layout. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.fragment_permission to ViewDataBinding and cast the result to this type.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.zss.cardview.CardView;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  public final CardView cdCamera;

  public final CardView cdPhoto;

  public final CardView cdPosition;

  /**
   * Public so the concrete subclass can assign it in setCommonModel. getCommonModel returns it
   * unchanged, which is null until it is set.
   */
  public CommonModel mCommonModel;

  public FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdCamera, CardView cdPhoto, CardView cdPosition) {
    // The superclass receives the observable field count. The three cards are stored by position,
    // so a subclass must pass them as camera, photo, position.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdCamera = cdCamera;
    this.cdPhoto = cdPhoto;
    this.cdPosition = cdPosition;
  }

  public abstract void setCommonModel(CommonModel CommonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return (FragmentPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission, null, false, bindingComponent);
  }

  public static FragmentPermissionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding bind(View view,
      Object bindingComponent) {
    // Binds to a view that is already inflated instead of creating one. The layout id tells
    // ViewDataBinding which layout the view should come from.
    return (FragmentPermissionBinding)bind(bindingComponent, view, R.layout.fragment_permission);
  }
}
