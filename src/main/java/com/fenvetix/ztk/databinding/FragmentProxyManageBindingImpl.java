/*
 * Wires the partner management layout's views into typed fields and keeps a dirty-flag word that
 * records whether a rebind is pending. Construction runs mapBindings over the root view to fill a
 * 19-slot array. It hands slots 1 to 18 to the superclass constructor, keeps slot 0 as the root
 * LinearLayout, and then calls invalidateAll to schedule the first pass. Model change notices
 * raise bit 0x1 and invalidateAll sets 0x2. executeBindings clears the word without touching any
 * view, so hasPendingBindings turns false only after a binding pass has run.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner management layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyManageBindingImpl extends FragmentProxyManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 18 and slot 0
        // holds the root, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.et_query, 6);
        sViewsWithIds.put(R.id.sl_layout, 7);
        sViewsWithIds.put(R.id.ll_selector_status, 8);
        sViewsWithIds.put(R.id.ll_selector_status_inner, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.v_status_down, 11);
        sViewsWithIds.put(R.id.rv_selector_status, 12);
        sViewsWithIds.put(R.id.sl_role_layout, 13);
        sViewsWithIds.put(R.id.ll_selector_role, 14);
        sViewsWithIds.put(R.id.ll_selector_role_inner, 15);
        sViewsWithIds.put(R.id.tv_role, 16);
        sViewsWithIds.put(R.id.v_role_down, 17);
        sViewsWithIds.put(R.id.rv_selector_role, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProxyManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProxyManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches the single observable tracked under id 0.
        // Each cast must agree with the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[6]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zss.cardview.CardView) bindings[7]
            , (com.zss.cardview.CardView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending model bit 0x1 is dropped and
                // the word reads 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts as pending. For example 0x2 after invalidateAll, or 0x3
            // after a model change follows it, both return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and the stored model stays as it was. A null model passes the
        // cast and is stored, while a non-null object of another type throws ClassCastException.
        if (32 == variableId) {
            setProxyManageModel((com.fenvetix.ztk.viewmodel.ProxyManageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyManageModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyManageModel ProxyManageModel) {
        // Only stores the reference; it neither registers the model for change notices nor marks
        // the binding dirty.
        this.mProxyManageModel = ProxyManageModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyManageModel((com.fenvetix.ztk.viewmodel.ProxyManageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyManageModel(com.fenvetix.ztk.viewmodel.ProxyManageModel ProxyManageModel, int fieldId) {
        // Only field id 0 ORs in bit 0x1; other field ids return false and leave the flags
        // untouched.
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
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the word to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
