/*
 * Maps the ID layout's views into the fields of FragmentIdBinding and holds the IDModel variable
 * under variable id 13. Eight views are found by id, and the constructor hands them to the base
 * class in its parameter order. The setter only stores the model in mIdModel. invalidateAll sets
 * dirty bit 0x2, slot 0 reporting field id 0 sets 0x1, and executeBindings clears them without
 * writing to any view.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

public class FragmentIdBindingImpl extends FragmentIdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ns_view, 1);
        sViewsWithIds.put(R.id.iv_id, 2);
        sViewsWithIds.put(R.id.tv_id_status, 3);
        sViewsWithIds.put(R.id.iv_id_back, 4);
        sViewsWithIds.put(R.id.tv_id_back_status, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_id, 7);
        // Together with slot 0 for the root, these eight entries make the array size of 9 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_next, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: bindings[7] is et_id and
        // bindings[6] is et_name, both cast to ClearEditText, while bindings[1], ns_view, is the
        // NestedScrollView in fifth place.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[7]
            , (com.velrorio.base.customview.ClearEditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for that view finds
        // this instance.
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
        // Any id other than 13 returns false, so the caller knows the variable belongs to another
        // layout.
        if (13 == variableId) {
            setIdModel((com.fenvetix.ztk.viewmodel.IDModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdModel(@Nullable com.fenvetix.ztk.viewmodel.IDModel IdModel) {
        this.mIdModel = IdModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdModel((com.fenvetix.ztk.viewmodel.IDModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdModel(com.fenvetix.ztk.viewmodel.IDModel IdModel, int fieldId) {
        // Only field id 0 marks the model dirty, and other field ids return false, so the base
        // class requests no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
