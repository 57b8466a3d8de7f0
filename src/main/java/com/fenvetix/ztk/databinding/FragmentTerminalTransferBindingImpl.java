/*
 * Wires the terminal transfer view tree to its binding. The constructor maps the tree into eight
 * slots, hands the DrawerLayout root and seven child views to the base class, and asks for a first
 * rebind. Pending work is a single long guarded by the object's lock: invalidateAll sets bit 0x2L,
 * a whole-model change sets 0x1L, hasPendingBindings checks for any bit, and executeBindings
 * resets it to 0 without updating views.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal transfer layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentTerminalTransferBindingImpl extends FragmentTerminalTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 1 to 7; slot 0 is the root DrawerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.v_pager, 2);
        sViewsWithIds.put(R.id.ll_right, 3);
        sViewsWithIds.put(R.id.gv_type, 4);
        sViewsWithIds.put(R.id.gv_activities, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }

    public FragmentTerminalTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than slot 7, used by tv_ok.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's name order. For example, gvActivities comes from slot
        // 5 and gvType from slot 4, while tabLayout, the first child id, is slot 1.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the root's layout tag before setRootTag links the root to this binding.
        this.dlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones start value from the field initializer,
                // which runs before the constructor body.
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
        // 49: binding variable id of terminalTransferModel
        if (49 == variableId) {
            // Null passes the cast; any other type under id 49 throws ClassCastException.
            setTerminalTransferModel((com.fenvetix.ztk.viewmodel.TerminalTransferModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalTransferModel TerminalTransferModel) {
        // Only stores the reference: nothing is marked dirty and no rebind is requested.
        this.mTerminalTransferModel = TerminalTransferModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observable slot declared by the 1 passed to the base
                // class.
                return onChangeTerminalTransferModel((com.fenvetix.ztk.viewmodel.TerminalTransferModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferModel(com.fenvetix.ztk.viewmodel.TerminalTransferModel TerminalTransferModel, int fieldId) {
        // Field id 0 is the library's id for a change to every property; other field ids return
        // false.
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
            // Nothing is bound to views, so executing bindings only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
