/*
 * Maps the forgotten password layout's eight views, found by id, into the base class fields and
 * holds the forgot model variable. Setting the model only stores it. invalidateAll sets dirty bit
 * 0x2, slot 0 reporting field id 0 sets 0x1, and executeBindings only clears them.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the forgotten password layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentForgotBindingImpl extends FragmentForgotBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_sms, 4);
        sViewsWithIds.put(R.id.tv_timing, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.et_pwd_confirm, 7);
        // Each value is the array slot that mapBindings fills for that id, and slot 0 is the root,
        // which gives the 9 slots requested below.
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base constructor's parameter order: for example
        // bindings[8], btn_confirm, comes first as btnConfirm, and bindings[1], tool_bar, comes
        // sixth as toolBar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.fenvetix.ztk.ui.login.TimingTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings is true right after construction until
        // that pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id routed to setForgotModel, and any other id returns false.
        if (10 == variableId) {
            setForgotModel((com.fenvetix.ztk.viewmodel.ForgotModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotModel(@Nullable com.fenvetix.ztk.viewmodel.ForgotModel ForgotModel) {
        this.mForgotModel = ForgotModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked slot, and other slots report no change.
                return onChangeForgotModel((com.fenvetix.ztk.viewmodel.ForgotModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotModel(com.fenvetix.ztk.viewmodel.ForgotModel ForgotModel, int fieldId) {
        // Only field id 0, a change of the whole model, is acted on, and other field ids return
        // false, so no rebind is requested.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll then sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
