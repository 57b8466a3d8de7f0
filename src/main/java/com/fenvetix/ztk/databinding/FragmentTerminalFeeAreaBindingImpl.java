/*
 * Connects the fragment_terminal_fee_area layout to a TerminalFeeAreaModel without writing any
 * bound values. The constructor takes the five views from the mapped slots, with the root
 * container at slot 0, clears the root's tag and marks the binding dirty. setTerminalFeeAreaModel
 * only stores the model, and executeBindings only clears the flags. Bit 0x2 comes from
 * invalidateAll, and bit 0x1 comes from an all-properties notice on slot 0.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal fee area layout. It binds no view expressions and tracks one observable
 * model under local field id 0.
 */
public class FragmentTerminalFeeAreaBindingImpl extends FragmentTerminalFeeAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child view ids to slots 1 to 4; the root sits at slot 0 and is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tm_trans, 1);
        sViewsWithIds.put(R.id.et_start, 2);
        sViewsWithIds.put(R.id.et_end, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    public FragmentTerminalFeeAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order: etEnd is slot 3, etStart slot
        // 2, llLayout slot 0, tmTrans slot 1 and tvOk slot 4.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // llLayout is the root (slot 0), so this is the only tag cleared.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction 0x2 is set, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // 39: binding variable id of terminalFeeAreaModel
        if (39 == variableId) {
            setTerminalFeeAreaModel((com.fenvetix.ztk.viewmodel.TerminalFeeAreaModel) variable);
        }
        else {
            // Any id other than 39 returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeAreaModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalFeeAreaModel TerminalFeeAreaModel) {
        // Only stores the model: no updateRegistration call, so this setter registers nothing on
        // slot 0 and schedules no rebind.
        this.mTerminalFeeAreaModel = TerminalFeeAreaModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalFeeAreaModel((com.fenvetix.ztk.viewmodel.TerminalFeeAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeAreaModel(com.fenvetix.ztk.viewmodel.TerminalFeeAreaModel TerminalFeeAreaModel, int fieldId) {
        // Field id 0 means all properties of the model changed.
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
            // With nothing to bind, clearing the flags is the whole pass; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
