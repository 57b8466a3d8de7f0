/*
 * Builds the concrete binding for the reward selector layout. It locates the ten views that have
 * ids plus the root refresh layout, passes them to FragmentRewardSelectorBinding, and starts with
 * a full rebind pending. Model change callbacks arriving through onFieldChange only set bits in
 * mDirtyFlags. executeBindings clears those bits without updating any view. Every read and write
 * of mDirtyFlags happens under synchronized(this).
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the reward selector layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentRewardSelectorBindingImpl extends FragmentRewardSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from these ids; slot 0 is the root and has no entry here.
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

    public FragmentRewardSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover index 0 for the root plus the ten ids above; for example, R.id.btn_ok
        // lands in bindings[10], which becomes btnOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRewardSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not the slot
        // numbers: swipeLayout is the root at bindings[0], although it is the ninth view argument.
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
        // swipeLayout fills slot 0, the layout root, so its binding tag is cleared here.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so a pending 0x1 from a model change is folded into
                // the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including the constructor's 0x2 before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: binding variable id of rewardSelectorModel
        if (38 == variableId) {
            // A null is accepted and stored; an object of any other type throws ClassCastException
            // at this cast.
            setRewardSelectorModel((com.fenvetix.ztk.viewmodel.RewardSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardSelectorModel(@Nullable com.fenvetix.ztk.viewmodel.RewardSelectorModel RewardSelectorModel) {
        // Stores the reference only: no updateRegistration call, no dirty bit and no rebind
        // request.
        this.mRewardSelectorModel = RewardSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot; other local ids return false.
                return onChangeRewardSelectorModel((com.fenvetix.ztk.viewmodel.RewardSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardSelectorModel(com.fenvetix.ztk.viewmodel.RewardSelectorModel RewardSelectorModel, int fieldId) {
        // Only field id 0, the whole-object change id, marks the binding dirty with bit 0x1; a
        // single-property notification returns false.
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
            // No view here is filled from the model, so clearing the flags is the whole pass, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
