/*
 * Builds the login binding. The public constructor has mapBindings fill a six-slot array. The
 * private constructor passes five view slots to the superclass, keeps slot 0 as the root
 * LinearLayout, and then calls invalidateAll, which sets the dirty flags to 0x2 and requests a
 * rebind. Every method guards mDirtyFlags with synchronized(this): a LoginModel change with field
 * id 0 ORs in 0x1, hasPendingBindings reports any nonzero value and executeBindings resets the
 * flags to 0.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the login layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five ids take slots 1 to 5 after the root at slot 0, which is why mapBindings is
        // asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mode, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_forgot, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: etPhone is slot 2, etPwd slot 3, tvForgot slot
        // 5, tvLogin slot 4 and tvMode slot 1. Changing sViewsWithIds means changing these indices
        // with it.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 18 is accepted. A value of another type with that id throws
        // ClassCastException at the cast, and any other id returns false without changes.
        if (18 == variableId) {
            setLoginModel((com.fenvetix.ztk.viewmodel.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable com.fenvetix.ztk.viewmodel.LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModel((com.fenvetix.ztk.viewmodel.LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModel(com.fenvetix.ztk.viewmodel.LoginModel LoginModel, int fieldId) {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
