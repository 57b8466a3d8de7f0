/*
 * Builds the setting binding from a 27-entry slot array. Twenty-five ids map to slots 2 through
 * 26. Slot 0 is the root RelativeLayout, and slot 1 is a LinearLayout held in a private field. The
 * private constructor casts the slots into the parent's alphabetical field order and clears the
 * tags of the two views outside the id table. Dirty state lives in one long: 0x2 after
 * invalidateAll, 0x1 ORed in when the setting model reports field id 0, and zero after
 * executeBindings, which writes no view values.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentTerminalFeeSettingBindingImpl extends FragmentTerminalFeeSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 2 because slots 0 and 1 hold views this table does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rl_container, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.iv_sn, 6);
        sViewsWithIds.put(R.id.tv_sn, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.rl_ok, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
        sViewsWithIds.put(R.id.ll_switch, 11);
        sViewsWithIds.put(R.id.sw_fee, 12);
        sViewsWithIds.put(R.id.ll_activity, 13);
        sViewsWithIds.put(R.id.sl_layout, 14);
        sViewsWithIds.put(R.id.ll_selector_activity, 15);
        sViewsWithIds.put(R.id.ll_selector_activity_inner, 16);
        sViewsWithIds.put(R.id.tv_selector_activity, 17);
        sViewsWithIds.put(R.id.v_down, 18);
        sViewsWithIds.put(R.id.rv_selector_activity, 19);
        sViewsWithIds.put(R.id.ll_reward_mode, 20);
        sViewsWithIds.put(R.id.reward_card, 21);
        sViewsWithIds.put(R.id.ll_selector_reward, 22);
        sViewsWithIds.put(R.id.ll_selector_reward_inner, 23);
        sViewsWithIds.put(R.id.tv_selector_reward, 24);
        sViewsWithIds.put(R.id.v_down_reward, 25);
        sViewsWithIds.put(R.id.rv_selector_reward, 26);
    }
    /**
     * Kept private because the parent declares no field for it. The constructor fills it from slot
     * 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTerminalFeeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 = root + mboundView1 + the 25 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, rlRoot, the fifteenth argument, takes bindings[0], and bindings[1] is not
        // passed to the parent at all.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[8]
            , (com.zss.cardview.CardView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.zss.cardview.CardView) bindings[14]
            , (android.widget.Switch) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            );
        // Must run after the super call, because bindings[1] is the one slot the parent does not
        // receive.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both views outside the id table have their tags cleared after mapping; the root's tag is
        // cleared on the next line through rlRoot.
        this.mboundView1.setTag(null);
        this.rlRoot.setTag(null);
        // Records this binding on root before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including a pending 0x1, with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: binding variable id of the terminal fee setting model
        if (42 == variableId) {
            // Only id 42 is accepted. Any other id returns false, which tells the caller the
            // variable does not belong to this layout. A null value passes the cast.
            setTerminalFeeSettingModel((com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeSettingModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel TerminalFeeSettingModel) {
        // Stores the reference only. The flags and the rebind schedule are left untouched.
        this.mTerminalFeeSettingModel = TerminalFeeSettingModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the only one registered by the count of 1, is the model. Other
                // ids return false.
                return onChangeTerminalFeeSettingModel((com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeSettingModel(com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel TerminalFeeSettingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR preserves an earlier 0x2, so the flags read 0x3 when both are
                    // pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits under the shared lock. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll sets it to 0x2 before the binding is
     * used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
