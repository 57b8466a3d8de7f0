/*
 * Wires the views of the partner cost setting layout into a binding and keeps one flag word that
 * says whether a rebind is pending. The public constructor maps the inflated tree into a six-slot
 * array. The private constructor hands slots 1 to 5 to the base class, keeps slot 0 as the root,
 * and then marks everything dirty. invalidateAll sets bit 0x2 and a whole-model change sets bit
 * 0x1. executeBindings only clears the word, because it has nothing to write to the views.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner cost setting layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyCostOuterBindingImpl extends FragmentProxyCostOuterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view ID to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the five IDs take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.v_pager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProxyCostOuterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five IDs from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProxyCostOuterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single case 0 in
        // onFieldChange. Each cast picks a view by the slot the static map gave it: tool_bar maps
        // to 1, so bindings[1] becomes the Toolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer has set the flags to all ones. It replaces them
        // with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from a model change is overwritten.
                // executeBindings clears both bits alike anyway.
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
        if (30 == variableId) {
            setProxyCostModel((com.fenvetix.ztk.viewmodel.ProxyCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyCostModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyCostModel ProxyCostModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mProxyCostModel = ProxyCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyCostModel((com.fenvetix.ztk.viewmodel.ProxyCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyCostModel(com.fenvetix.ztk.viewmodel.ProxyCostModel ProxyCostModel, int fieldId) {
        // Field id 0 means the whole model changed. Any other property id returns false and leaves
        // the flags alone.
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
            // Resetting the word is the whole bind step. After it, hasPendingBindings returns
            // false until the next invalidation or model change.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor replaces this with 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
