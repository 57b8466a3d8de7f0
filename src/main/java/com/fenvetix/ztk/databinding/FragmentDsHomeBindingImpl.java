/*
 * Ties the DS home layout to the fourteen view fields of its parent and one DSHomeModel slot. The
 * public constructor has mapBindings fill a 15-slot array from the root. The private constructor
 * casts the slots into the parent's fields, and invalidateAll schedules the first pass.
 * invalidateAll, onChangeDsHomeModel, hasPendingBindings and executeBindings share the mDirtyFlags
 * mask under synchronized(this). No view expression reads the model, so executeBindings only
 * clears the mask.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the DS home layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentDsHomeBindingImpl extends FragmentDsHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id run from 1 to 14. Slot 0 is the root FrameLayout, which has no id
     * entry, hence the array size of 15 below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_total_unit, 6);
        sViewsWithIds.put(R.id.tv_company, 7);
        sViewsWithIds.put(R.id.tv_no_withdraw, 8);
        sViewsWithIds.put(R.id.tv_withdraw, 9);
        sViewsWithIds.put(R.id.recycler_top, 10);
        sViewsWithIds.put(R.id.ts_notice, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.rl_bar, 13);
        sViewsWithIds.put(R.id.iv_msg, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the model's observer at local id 0. Casts follow the
        // parent's alphabetical parameter order, so slot numbers jump around: appBarLayout is slot
        // 3 and comes first.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.velrorio.base.customview.xmarqueeview.XMarqueeView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag mapBindings read from the root; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-invalidation bit 0x2, so hasPendingBindings is
                // true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one routed to setDsHomeModel; other ids return false.
        if (9 == variableId) {
            setDsHomeModel((com.fenvetix.ztk.viewmodel.DSHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDsHomeModel(@Nullable com.fenvetix.ztk.viewmodel.DSHomeModel DsHomeModel) {
        // Stores the model without observing it or marking anything dirty.
        this.mDsHomeModel = DsHomeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDsHomeModel((com.fenvetix.ztk.viewmodel.DSHomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDsHomeModel(com.fenvetix.ztk.viewmodel.DSHomeModel DsHomeModel, int fieldId) {
        // Only field id 0, the all-properties signal, sets bit 0x1 and asks for a rebind; a change
        // to any single property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones from the initializer, but invalidateAll in the constructor replaces it
     * with 0x2 before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
