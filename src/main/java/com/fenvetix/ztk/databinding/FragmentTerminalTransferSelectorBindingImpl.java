/*
 * Wires the selector layout's views into the parent holder and keeps one dirty-flag word that
 * records when a rebind is due. Construction runs mapBindings to fill an eleven-slot array, hands
 * the slots to the parent constructor, tags the root and then calls invalidateAll to queue a first
 * pass. Model field changes and invalidateAll set bits in mDirtyFlags, and executeBindings only
 * clears them, so no view is written here. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal transfer selector layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentTerminalTransferSelectorBindingImpl extends FragmentTerminalTransferSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so ten ids plus the root give the 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tm_trans, 3);
        sViewsWithIds.put(R.id.et_query, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.cb_all, 8);
        sViewsWithIds.put(R.id.tv_selected, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }

    public FragmentTerminalTransferSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must stay one more than the highest slot in sViewsWithIds, here 10 + 1 =
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of tracked observable fields; slot 0, the root, is cast to
        // SmartRefreshLayout, so a layout with another root type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // By this point the all-ones initializer of mDirtyFlags has already run, because field
        // initializers run right after the super call; invalidateAll then replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and bit 0x1 for a model field change;
                // plain assignment drops any earlier 0x1.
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
        // 51: binding variable id of terminalTransferSelectorModel
        if (51 == variableId) {
            setTerminalTransferSelectorModel((com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferSelectorModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel TerminalTransferSelectorModel) {
        // Only stores the reference; mDirtyFlags and the rebind request are left untouched.
        this.mTerminalTransferSelectorModel = TerminalTransferSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferSelectorModel((com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferSelectorModel(com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel TerminalTransferSelectorModel, int fieldId) {
        // Only field id 0 dirties the binding: onFieldChange(0, model, 0) turns 0x0 into 0x1 and
        // returns true, while fieldId 5 returns false and leaves the flags as they were.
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
            // No view reads the model, so a pass only clears the pending bits, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
