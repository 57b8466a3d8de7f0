/*
 * Wires the fragment_reward_query layout's views into the fields of FragmentRewardQueryBinding and
 * keeps the dirty-flag state that the data binding runtime polls. Construction maps the views into
 * an 11-slot array, hands them to the superclass, then marks everything dirty and requests a first
 * pass. Change callbacks from the model flow through onFieldChange into mDirtyFlags.
 * executeBindings only clears the flags, because no view here is filled from the model.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the reward query layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentRewardQueryBindingImpl extends FragmentRewardQueryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root LinearLayout,
        // which has no entry here.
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

    public FragmentRewardQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 is one more than the highest index in sViewsWithIds (10), so every
        // mapped view fits; raising an index there means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRewardQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count gives one observable slot, id 0, for the model. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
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
        // Clears the binding tag that mapBindings used to locate slot 0.
        this.llLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that value
        // with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag and 0x1 the model-change flag; assigning
                // rather than OR-ing drops a pending 0x1 into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left by the constructor until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: binding variable id of rewardQueryModel
        if (37 == variableId) {
            // A null reaches the setter and is stored as is; an object of another type throws
            // ClassCastException at this cast.
            setRewardQueryModel((com.fenvetix.ztk.viewmodel.RewardQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardQueryModel(@Nullable com.fenvetix.ztk.viewmodel.RewardQueryModel RewardQueryModel) {
        // Only stores the reference; it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.mRewardQueryModel = RewardQueryModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observable slot declared in the constructor; any other
                // id returns false, meaning no rebind is needed.
                return onChangeRewardQueryModel((com.fenvetix.ztk.viewmodel.RewardQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardQueryModel(com.fenvetix.ztk.viewmodel.RewardQueryModel RewardQueryModel, int fieldId) {
        // Field id 0 is the id data binding uses for a change to the whole object; a
        // single-property id returns false and leaves the flags alone.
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
            // Clearing the flags is the whole pass, since no view here is filled from the model;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every access is inside synchronized(this), so the resets in invalidateAll and
     * executeBindings do not interleave with a concurrent change callback.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
