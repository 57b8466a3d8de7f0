/*
 * Fills the selector binding's view fields from the inflated layout and tracks whether a rebind is
 * pending. The static table assigns thirteen view ids to slots 1 to 13 of a 14-entry array. The
 * root refresh layout takes slot 0. The private constructor casts each slot into the parent's
 * field order. setVariable routes id 41 to the model setter. Model field changes set bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both without touching any view.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentTerminalFeeSelectorBindingImpl extends FragmentTerminalFeeSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers given here must match the bindings[] indices the constructor reads.
        // Renumbering one entry means changing its index below as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.tm_trans, 6);
        sViewsWithIds.put(R.id.tv_proxy_type, 7);
        sViewsWithIds.put(R.id.et_query, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.cb_all, 11);
        sViewsWithIds.put(R.id.tv_selected, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }

    public FragmentTerminalFeeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // bindings[3] (the app bar) comes first, and bindings[0] (the root) is the eleventh
        // argument, swipeLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.velrorio.base.customview.ClearEditText) bindings[8]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // swipeLayout comes from slot 0, the root, so this call and setRootTag both act on the
        // same view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks the invalidated state, and the model bit 0x1 is left clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41: binding variable id of the terminal fee selector model
        if (41 == variableId) {
            // A null variable passes the cast. A value of another type throws ClassCastException.
            setTerminalFeeSelectorModel((com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeSelectorModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel TerminalFeeSelectorModel) {
        // Plain assignment, with no dirty bit set and no rebind requested.
        this.mTerminalFeeSelectorModel = TerminalFeeSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, matching the count of 1 passed to the parent.
                // Other ids fall through and return false.
                return onChangeTerminalFeeSelectorModel((com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeSelectorModel(com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel TerminalFeeSelectorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending 0x2: after invalidateAll followed by a model change,
                    // the flags read 0x3.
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
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x2 before the
     * object is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
