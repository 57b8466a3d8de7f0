/*
 * Wires the reward mode layout. mapBindings fills a 9-slot array from the root view. Slot 0 is the
 * DrawerLayout root, kept as dlLayout. Slots 1 to 8 hold the tab layout, pager, side panel, three
 * RecyclerViews and two text views. No expressions are bound, and a 64-bit dirty word guarded by
 * the instance lock tracks pending work. invalidateAll sets it to 0x2, a model change with field
 * id 0 ORs in 0x1, and executeBindings zeroes it, after which hasPendingBindings returns false.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the reward mode layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentRewardModeBindingImpl extends FragmentRewardModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot mapBindings fills for that id. The largest is 8, so 9 slots
        // cover them, with slot 0 left for the root.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.v_pager, 2);
        sViewsWithIds.put(R.id.ll_right, 3);
        sViewsWithIds.put(R.id.gv_type, 4);
        sViewsWithIds.put(R.id.gv_return, 5);
        sViewsWithIds.put(R.id.gv_status, 6);
        sViewsWithIds.put(R.id.tv_reset, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
    }

    public FragmentRewardModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRewardModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // gvType comes from slot 4 and gvReturn from slot 5, even though gvReturn is passed first.
        // The casts follow the id table, not argument order.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the lookup tag on the drawer root before setRootTag links the root to this
        // binding.
        this.dlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bit 0x1 is discarded and the
                // word reads 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts, so 0x1, 0x2 and 0x3 all report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: binding variable id of rewardModeModel
        if (36 == variableId) {
            // Other ids return false. A non-null value of another type throws ClassCastException
            // at the cast.
            setRewardModeModel((com.fenvetix.ztk.viewmodel.RewardModeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardModeModel(@Nullable com.fenvetix.ztk.viewmodel.RewardModeModel RewardModeModel) {
        // Only records the reference; it neither subscribes to the model nor requests a rebind.
        this.mRewardModeModel = RewardModeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only case, which matches the field count of 1 given to the
                // superclass.
                return onChangeRewardModeModel((com.fenvetix.ztk.viewmodel.RewardModeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardModeModel(com.fenvetix.ztk.viewmodel.RewardModeModel RewardModeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // After invalidateAll this turns 0x2 into 0x3. Other field ids leave the word
                    // unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass consists only of clearing the word under the lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so the binding reads as pending before the constructor narrows the word
     * to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
