/*
 * Turns an inflated account-screen tree into a binding. A static table numbers each view with an
 * id, mapBindings fills an array of 23 slots with slot 0 for the root, and the private constructor
 * casts each slot into the base class parameter list. Pending work is tracked as bits in one long
 * guarded by the instance lock. invalidateAll and the model-change callback set those bits,
 * hasPendingBindings checks them, and executeBindings clears them. No view property is written
 * during a rebind.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 22 because slot 0 is the root; the 23 given to mapBindings is these
        // 22 entries plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ll_balance, 3);
        sViewsWithIds.put(R.id.tm_all, 4);
        sViewsWithIds.put(R.id.ll_available, 5);
        sViewsWithIds.put(R.id.tm_available, 6);
        sViewsWithIds.put(R.id.tm_freezing, 7);
        sViewsWithIds.put(R.id.ll_waiting, 8);
        sViewsWithIds.put(R.id.tm_waiting, 9);
        sViewsWithIds.put(R.id.ll_open_card, 10);
        sViewsWithIds.put(R.id.tv_sd, 11);
        sViewsWithIds.put(R.id.tv_bk, 12);
        sViewsWithIds.put(R.id.tv_all, 13);
        sViewsWithIds.put(R.id.tv_ready, 14);
        sViewsWithIds.put(R.id.tv_freezing, 15);
        sViewsWithIds.put(R.id.tv_waiting, 16);
        sViewsWithIds.put(R.id.tm_can_withdraw, 17);
        sViewsWithIds.put(R.id.tm_income, 18);
        sViewsWithIds.put(R.id.tm_income_month, 19);
        sViewsWithIds.put(R.id.tm_income_waiting, 20);
        sViewsWithIds.put(R.id.v_divider, 21);
        sViewsWithIds.put(R.id.tm_withdraw, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of length 23, indexed by the slot numbers in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, not slot order. For
        // example, swipe_layout has slot 1 and becomes the sixth argument, swipeLayout, while
        // v_divider's slot 21 feeds the last one, vDivider. A wrong index here puts the wrong view
        // in a field or throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.velrorio.base.customview.TerminalView) bindings[4]
            , (com.velrorio.base.customview.TerminalView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.velrorio.base.customview.TerminalView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.velrorio.base.customview.TerminalView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            );
        // The root LinearLayout is kept only here; it is not a public field of the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag, after the root's old tag was cleared.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full invalidation and 0x1 means a change from the model. Assigning
                // 0x2 drops any pending 0x1, which the full pass covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags; right after construction it is true
            // because of the 0x2 bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is taken; for any other id the method returns false and stores
        // nothing.
        if (1 == variableId) {
            setAccountModel((com.fenvetix.ztk.viewmodel.AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountModel(@Nullable com.fenvetix.ztk.viewmodel.AccountModel AccountModel) {
        // Only keeps the reference that getAccountModel returns.
        this.mAccountModel = AccountModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, as set by the count of 1 in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountModel((com.fenvetix.ztk.viewmodel.AccountModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountModel(com.fenvetix.ztk.viewmodel.AccountModel AccountModel, int fieldId) {
        // Field id 0 sets the 0x1 bit and returns true; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags in the same locked step that reads them, so a change arriving after
        // this block sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value lasts only until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
