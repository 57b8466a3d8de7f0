/*
 * Gives typed access to five views of the fragment_tab_union layout and a UnionModel reference,
 * with static inflate and bind helpers. The helpers all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.fragment_tab_union. The concrete subclass implements
 * setUnionTabModel so it can observe the model and refresh its text views.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.UnionModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View holder for the alliance overview layout, with 5 view fields set once in the constructor.
 */
public abstract class FragmentTabUnionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RelativeLayout rlUnionExpand;

  @NonNull
  public final RelativeLayout rlUnionManage;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Changing this through setUnionTabModel also raises the dirty flag and requests a rebind; a
   * direct write does neither.
   */
  public UnionModel mUnionTabModel;

  /**
   * Stores each view reference unchanged; _localFieldCount is the number of observable slots,
   * which is 1 in the subclass.
   */
  public FragmentTabUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, RelativeLayout rlUnionExpand,
      RelativeLayout rlUnionManage, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.rlUnionExpand = rlUnionExpand;
    this.rlUnionManage = rlUnionManage;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setUnionTabModel(@Nullable UnionModel unionTabModel);

  @Nullable
  public UnionModel getUnionTabModel() {
    return mUnionTabModel;
  }

  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the mapper's binding for R.layout.fragment_tab_union.
    return (FragmentTabUnionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_union, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group.
    return (FragmentTabUnionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_union, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_tab_union layout.
   */
  public static FragmentTabUnionBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_tab_union layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabUnionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTabUnionBinding)bind(component, view, R.layout.fragment_tab_union);
  }
}
