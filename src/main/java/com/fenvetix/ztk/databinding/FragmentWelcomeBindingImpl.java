/*
 * Concrete binding for the welcome layout. mapBindings fills a 2-slot array: slot 0 holds the
 * FrameLayout root and slot 1 the llWelcome view passed to FragmentWelcomeBinding. mDirtyFlags
 * holds 0x1 for a whole-model change and 0x2 for invalidateAll, and is guarded by the instance
 * lock. setCommon only stores the model, and executeBindings simply clears the mask.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the welcome layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id'd view goes to slot 1; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ll_welcome, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus llWelcome.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root here is a FrameLayout. Its tag is cleared before setRootTag stores this
        // binding, and invalidateAll runs last.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2 and asks for a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means executeBindings has not run since the last invalidation or
            // model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted. Other ids return false, and a non-CommonModel
        // value throws ClassCastException.
        if (7 == variableId) {
            setCommon((com.fenvetix.ztk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommon(@Nullable com.fenvetix.ztk.viewmodel.CommonModel Common) {
        // Plain assignment: mDirtyFlags is unchanged and no rebind is scheduled.
        this.mCommon = Common;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.fenvetix.ztk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.fenvetix.ztk.viewmodel.CommonModel Common, int fieldId) {
        // fieldId 0, the whole-object change, sets 0x1 and returns true so the base class
        // schedules a rebind; other ids are ignored.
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
            // There is nothing to evaluate, so the pass ends with the mask at zero.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
