/*
 * Keeps the three count views of the terminal layout in step with the bound TerminalModel.
 * setTerminalModel registers the model as observable slot 0, stores it and sets dirty bit 0x1. A
 * notice from the model sets 0x1 for field id 0 or 0x2 for posBillUpdateBean, and invalidateAll
 * sets 0x4. After each of these a rebind is scheduled, and executeBindings takes and clears the
 * flags under the lock, reads the bean's total, open and unopened counts, and writes them as text
 * into tmAll, tmOpen and tmUnOpen. A missing model or bean writes null to all three.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal layout. It observes the model under local field id 0 and sets the
 * views bound to its notified properties in executeBindings.
 */
public class FragmentTerminalBindingImpl extends FragmentTerminalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 0
     * to 3 are absent because they hold the root and the three bound views, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.tv_detail, 6);
        sViewsWithIds.put(R.id.tiv_query, 7);
        sViewsWithIds.put(R.id.tm_fee, 8);
        sViewsWithIds.put(R.id.tm_reward, 9);
        sViewsWithIds.put(R.id.tm_transfer, 10);
        sViewsWithIds.put(R.id.tm_transfer_back, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTerminalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the model; each cast must match the
        // type of the view found in that slot.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.velrorio.base.customview.TerminalView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.velrorio.base.customview.TerminalView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.velrorio.base.customview.TerminalView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmAll.setTag(null);
        this.tmOpen.setTag(null);
        this.tmUnOpen.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes the count views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them; 0x4 alone falls inside the 0x7
                // mask, so the next executeBindings rewrites all three count views.
                mDirtyFlags = 0x4L;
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
        // 43: binding variable id of terminalModel
        if (43 == variableId) {
            setTerminalModel((com.fenvetix.ztk.viewmodel.TerminalModel) variable);
        }
        else {
            // Any id other than 43 returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalModel TerminalModel) {
        // Moves the change listener from the previous model to the new one under slot 0, so later
        // notices reach onFieldChange; passing null only drops the old listener.
        updateRegistration(0, TerminalModel);
        this.mTerminalModel = TerminalModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 43 changed; the rebind itself is requested
        // on the next line.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result means a dirty bit was set and lets the base class schedule a
                // rebind; no other slot is registered, so every other slot returns false.
                return onChangeTerminalModel((com.fenvetix.ztk.viewmodel.TerminalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalModel(com.fenvetix.ztk.viewmodel.TerminalModel TerminalModel, int fieldId) {
        // Field id 0 means all properties changed, and it sets the same bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // 28: posBillUpdateBean
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a notice that arrives during the pass sets
            // fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.TerminalModel terminalModel = mTerminalModel;
        com.fenvetix.ztk.model.resp.PosBillUpdateBean terminalModelPosBillUpdateBean = null;
        java.lang.String totalTerminal = null;
        java.lang.String openTerminal = null;
        java.lang.String unOpenTerminal = null;

        // Example: a posBillUpdateBean notice sets 0x2, and 0x2 & 0x7 is nonzero, so the counts
        // are read and written. With flags at 0, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {
            if (terminalModel != null) {
                // read terminalModel.posBillUpdateBean
                terminalModelPosBillUpdateBean = terminalModel.getPosBillUpdateBean();
            }
            if (terminalModelPosBillUpdateBean != null) {
                totalTerminal = text(terminalModelPosBillUpdateBean.getTotalTerminal());
                openTerminal = text(terminalModelPosBillUpdateBean.getOpenTerminal());
                unOpenTerminal = text(terminalModelPosBillUpdateBean.getUnOpenTerminal());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            this.tmAll.setmNumText(totalTerminal);
            this.tmOpen.setmNumText(openTerminal);
            this.tmUnOpen.setmNumText(unOpenTerminal);
        }
    }

    /**
     * Bound values are shown as text; a null value stays null.
     */
    private static java.lang.String text(@Nullable java.lang.Object value) {
        // For example, an Integer 12 becomes "12". Null is kept, so the view receives null and not
        // the string "null" that String.valueOf(Object) would return.
        return value == null ? null : java.lang.String.valueOf(value);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4; only
     * bits 0x1, 0x2 and 0x4 are ever read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
