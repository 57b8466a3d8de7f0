/*
 * Concrete binding for fragment_proxy. It maps seven views and keeps dirty bits like the other
 * bindings here, but writes nothing to any view. setProxyModel only stores the reference,
 * onFieldChange sets bit 0x1 for field id 0, and executeBindings just zeroes mDirtyFlags. After
 * each pass, hasPendingBindings returns false until a new bit is set.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner tab shell layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyBindingImpl extends FragmentProxyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_invoice, 1);
        sViewsWithIds.put(R.id.ll_open_card, 2);
        sViewsWithIds.put(R.id.tv_invoice_all, 3);
        sViewsWithIds.put(R.id.tv_invoice_not_ready, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        // Indexes 1 to 6 are found by view id. Index 0 is the root, which the constructor casts to
        // CoordinatorLayout.
        sViewsWithIds.put(R.id.v_pager, 6);
    }

    public FragmentProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. bindings[5]
        // goes to tabLayout before indexes 3 and 4 go to the TextViews.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.cdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It is kept apart from bit 0x1, which model
                // field changes set.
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
        if (33 == variableId) {
            setProxyModel((com.fenvetix.ztk.viewmodel.ProxyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyModel ProxyModel) {
        // Only the field is written. No updateRegistration, dirty bit or rebind request follows.
        this.mProxyModel = ProxyModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyModel((com.fenvetix.ztk.viewmodel.ProxyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyModel(com.fenvetix.ztk.viewmodel.ProxyModel ProxyModel, int fieldId) {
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
            // Zeroing the flags without reading them is enough, since no view value is computed
            // from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
