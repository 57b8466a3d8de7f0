/*
 * Wires the fragment_main view tree to its binding: the constructor finds the six views by id,
 * passes them to the parent, clears the root's tag, stores itself on the root and flags a full
 * refresh. mDirtyFlags records pending work under the instance lock. Because executeBindings only
 * clears it, each pass resets state without touching any view.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the main frame layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5 and slot 0 is the root, so the array holds 6 views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.host_fragment, 1);
        sViewsWithIds.put(R.id.radio_tab, 2);
        sViewsWithIds.put(R.id.rb_tab_home, 3);
        sViewsWithIds.put(R.id.rb_tab_proxy, 4);
        sViewsWithIds.put(R.id.rb_tab_personal, 5);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and doubles as the container field. Note the order: slot 5,
        // rb_tab_personal, is passed for the personal parameter before slot 4, rb_tab_proxy, to
        // match the parent's argument order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            );
        // container is the root here, so this clears the root's tag; no separate root field is
        // kept.
        this.container.setTag(null);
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
        // Variable id 21 is the only one accepted; other ids return false.
        if (21 == variableId) {
            setMain((com.fenvetix.ztk.viewmodel.MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable com.fenvetix.ztk.viewmodel.MainModel Main) {
        // Stores the reference only; no dirty bit or rebind follows.
        this.mMain = Main;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMain((com.fenvetix.ztk.viewmodel.MainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMain(com.fenvetix.ztk.viewmodel.MainModel Main, int fieldId) {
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
        // Clears every pending bit in one locked step, since there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
