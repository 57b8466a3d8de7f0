/*
 * Connects an inflated terminal sub proxy view tree to its binding. The constructor maps the tree
 * into a seven-slot array, hands slots 1 to 6 to the base class as typed views, keeps slot 0 as
 * the root LinearLayout, and then asks for a first rebind. Pending work is one long guarded by
 * this object's lock: invalidateAll and whole-model changes set bits in it, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal sub proxy layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentTerminalSubProxyBindingImpl extends FragmentTerminalSubProxyBinding  {

    /**
     * No included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so six
        // ids here need seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tm_all, 3);
        sViewsWithIds.put(R.id.tm_pos, 4);
        sViewsWithIds.put(R.id.tm_pos_big, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * Root view, taken from slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTerminalSubProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must be one more than the highest slot in sViewsWithIds, so that slot 6 for
        // recyclerView exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalSubProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes views in its own parameter order, not slot order, so header comes
        // from slot 2 and the refresh layout from slot 1. The 1 is the count of observable local
        // fields, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.velrorio.base.customview.TerminalView) bindings[3]
            , (com.velrorio.base.customview.TerminalView) bindings[4]
            , (com.velrorio.base.customview.TerminalView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit, including the all-ones start value. That field
                // initializer runs before this constructor body, so the constructor's call leaves
                // only 0x2L.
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
        // 46: binding variable id of terminalSubProxyModel
        if (46 == variableId) {
            // Null passes the cast; an object of another type under id 46 throws
            // ClassCastException.
            setTerminalSubProxyModel((com.fenvetix.ztk.viewmodel.TerminalSubProxyModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalSubProxyModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalSubProxyModel TerminalSubProxyModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mTerminalSubProxyModel = TerminalSubProxyModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalSubProxyModel((com.fenvetix.ztk.viewmodel.TerminalSubProxyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalSubProxyModel(com.fenvetix.ztk.viewmodel.TerminalSubProxyModel TerminalSubProxyModel, int fieldId) {
        // Field id 0 is the library's id for a change to every property. A change to a single
        // property returns false and sets no bit.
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
            // No view values are bound, so a rebind only resets the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
