/*
 * Binds the terminal fee query layout by mapping ten view ids to slots 1 to 10 of an 11-entry
 * array, then handing those slots, cast to their view types, to the parent's fields. Slot 0 is the
 * root layout, which becomes llLayout. The reward query model is the only variable. A field id 0
 * change on it sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings only clears the
 * flags, so no view values are written here.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentTerminalFeeQueryBindingImpl extends FragmentTerminalFeeQueryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is not listed
        // because it holds the root layout, read back below as llLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 1);
        sViewsWithIds.put(R.id.ll_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.rl_selector, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.rv_type, 10);
    }

    public FragmentTerminalFeeQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The model is local field 0, which matches
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[1]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the root's tag once the view has been mapped. setRootTag then records this
        // binding on the root view.
        this.llLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, replacing the all-ones value that the field initializer set
        // just after the super call, and schedules a rebind.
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
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: binding variable id of the reward query model
        if (37 == variableId) {
            // A null variable passes the cast. An object of another type throws
            // ClassCastException.
            setRewardQueryModel((com.fenvetix.ztk.viewmodel.RewardQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardQueryModel(@Nullable com.fenvetix.ztk.viewmodel.RewardQueryModel RewardQueryModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mRewardQueryModel = RewardQueryModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardQueryModel((com.fenvetix.ztk.viewmodel.RewardQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardQueryModel(com.fenvetix.ztk.viewmodel.RewardQueryModel RewardQueryModel, int fieldId) {
        // Only field id 0 marks the model dirty. It ORs in 0x1, so an earlier 0x2 stays set (0x2 |
        // 0x1 = 0x3). Any other id returns false and leaves the flags unchanged.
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
        // Resets every dirty bit under the same lock the other methods take. Nothing else is done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0x1 means the model reported a change. Bit 0x2 means invalidateAll requested a full
     * rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
