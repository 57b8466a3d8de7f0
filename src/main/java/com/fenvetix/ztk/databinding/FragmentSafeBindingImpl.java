/*
 * Implements FragmentSafeBinding for the fragment_safe layout. Three slots are mapped, the root
 * and two rows with ids; the rows go to the superclass and the root is kept in mboundView0. The
 * model is stored without being observed, and change callbacks only raise bit 0x1. executeBindings
 * takes and clears the dirty bits without changing any view.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentSafeBindingImpl extends FragmentSafeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 and 2; slot 0 is the root LinearLayout, which has no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_permission, 1);
        sViewsWithIds.put(R.id.ll_logoff, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root slot plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ll_logoff) is passed before slot 1 (ll_permission) because the superclass
        // parameters run llLogoff, then llPermission.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is kept privately so its binding tag can be cleared; nothing writes a value to
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything invalid and overwrites any pending 0x1.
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
        // Only variable id 8 is recognised; for any other id the method returns false and stores
        // nothing.
        if (8 == variableId) {
            setCommonModel((com.fenvetix.ztk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(@Nullable com.fenvetix.ztk.viewmodel.CommonModel CommonModel) {
        // No observer is registered and no rebind is requested; the value is just kept for
        // getCommonModel.
        this.mCommonModel = CommonModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot declared in the constructor; other ids return
                // false.
                return onChangeCommonModel((com.fenvetix.ztk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(com.fenvetix.ztk.viewmodel.CommonModel CommonModel, int fieldId) {
        // Field id 0 is the whole-object change id; it raises bit 0x1 and returns true to ask for
        // a rebind.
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
        synchronized(this) {
            // The flags are read and cleared in one synchronized step, so a change arriving during
            // the pass sets bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
