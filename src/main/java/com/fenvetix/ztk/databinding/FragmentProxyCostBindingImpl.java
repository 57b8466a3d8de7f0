/*
 * Concrete binding for fragment_proxy_cost. It maps seven views and keeps dirty bits, but writes
 * nothing to any view. setProxyCostModel only stores the reference, onFieldChange sets bit 0x1 for
 * field id 0, and executeBindings just zeroes mDirtyFlags. hasPendingBindings turns false after
 * each pass.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner cost layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyCostBindingImpl extends FragmentProxyCostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit, 1);
        sViewsWithIds.put(R.id.tv_expand, 2);
        sViewsWithIds.put(R.id.tv_modify, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.header, 5);
        // Indexes 1 to 6 are found by view id. Index 0 is the root, which the constructor passes
        // as the RelativeLayout rlLayout.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public FragmentProxyCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching indexes 0 to 6 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProxyCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // rlLayout is bindings[0], the root. Its plain tag is cleared, and then setRootTag
        // attaches this binding to the same view.
        this.rlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It is kept apart from bit 0x1, which model
                // field changes set.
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
        // This is the only id accepted. FragmentProxyCostInnerBindingImpl accepts the same id for
        // its ProxyCostModel.
        if (30 == variableId) {
            setProxyCostModel((com.fenvetix.ztk.viewmodel.ProxyCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyCostModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyCostModel ProxyCostModel) {
        // Only the field is written. No updateRegistration, dirty bit or rebind request follows.
        this.mProxyCostModel = ProxyCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyCostModel((com.fenvetix.ztk.viewmodel.ProxyCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyCostModel(com.fenvetix.ztk.viewmodel.ProxyCostModel ProxyCostModel, int fieldId) {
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
            // Zeroing the flags without reading them is enough, since no view value is computed
            // from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
