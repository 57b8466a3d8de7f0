/*
 * Connects the views of the partner expansion cost layout to their binding and keeps a flag word
 * that says whether a rebind is pending. The public constructor maps the tree into four slots. The
 * private constructor passes slots 1 to 3 to the base class, keeps the FrameLayout root from slot
 * 0, and then invalidates. invalidateAll writes 0x2 and a whole-model change ORs in 0x1.
 * executeBindings resets the word to zero, since it has nothing to write to the views.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner expansion cost layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyExpandBindingImpl extends FragmentProxyExpandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view ID to its bindings slot. Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentProxyExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus swipe_layout, header and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProxyExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (header, recyclerView, swipeLayout), not
        // slot order. So header comes from slot 2 and swipeLayout from slot 1.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id other than 31 returns false and changes nothing.
        if (31 == variableId) {
            setProxyExpandModel((com.fenvetix.ztk.viewmodel.ProxyExpandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyExpandModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyExpandModel ProxyExpandModel) {
        // Stores only the reference. No flag is set, so hasPendingBindings is unaffected.
        this.mProxyExpandModel = ProxyExpandModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyExpandModel((com.fenvetix.ztk.viewmodel.ProxyExpandModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyExpandModel(com.fenvetix.ztk.viewmodel.ProxyExpandModel ProxyExpandModel, int fieldId) {
        // Only fieldId 0, a change of the whole model, sets bit 0x1. Other ids return false.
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
            // Clearing the flags is all this binding does when it executes.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
