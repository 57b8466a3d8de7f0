/*
 * Fills in the terminal query binding and writes a count text into one extra TextView that the
 * superclass has no field for. The constructor maps the inflated views into a 15-slot array, hands
 * them to the superclass and keeps that TextView. In mDirtyFlags, bit 0x1 means the model was
 * replaced or fully changed, 0x2 that its totalElements changed and 0x4 an invalidateAll. The
 * setter and onFieldChange set bits and request a rebind, and executeBindings later takes and
 * clears them under the lock.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal query layout. It observes the model under local field id 0 and sets the
 * views bound to its notified properties in executeBindings.
 */
public class FragmentTerminalQueryBindingImpl extends FragmentTerminalQueryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root and slot 1 is
        // the TextView not listed here, so ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 2);
        sViewsWithIds.put(R.id.ll_filter, 3);
        sViewsWithIds.put(R.id.iv_filter, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.ll_right, 8);
        sViewsWithIds.put(R.id.gv_type, 9);
        sViewsWithIds.put(R.id.gv_status, 10);
        sViewsWithIds.put(R.id.gv_activities, 11);
        sViewsWithIds.put(R.id.gv_reward_mode, 12);
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.tv_ok, 14);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentTerminalQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed objects, matching local field id 0. The arguments follow the
        // superclass parameter order, not slot order: gvActivities is slot 11 but comes before
        // gvType at slot 9.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.velrorio.base.customview.ClearEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings read to locate this bound view.
        this.dlLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, which is how a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by 0x4, which the 0x7 mask in
                // executeBindings still catches.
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
        // 44: binding variable id of terminalQueryModel
        if (44 == variableId) {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            setTerminalQueryModel((com.fenvetix.ztk.viewmodel.TerminalQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalQueryModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalQueryModel TerminalQueryModel) {
        // Moves the observer in slot 0 to the new model, so property changes on the old model stop
        // reaching onFieldChange; null leaves the slot empty.
        updateRegistration(0, TerminalQueryModel);
        this.mTerminalQueryModel = TerminalQueryModel;
        synchronized(this) {
            // Bit 0x1 says the whole model changed, so the total is read again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable 44 changed; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalQueryModel((com.fenvetix.ztk.viewmodel.TerminalQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalQueryModel(com.fenvetix.ztk.viewmodel.TerminalQueryModel TerminalQueryModel, int fieldId) {
        // Field id 0 is treated like replacing the model and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // 54: totalElements
            synchronized(this) {
                    // Only a totalElements change sets 0x2; other property ids return false and
                    // leave the flags as they were.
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
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.TerminalQueryModel terminalQueryModel = mTerminalQueryModel;
        java.lang.Integer terminalQueryModelTotalElements = null;
        java.lang.String totalText = null;

        // Any of the three bits recomputes the text: with totalElements 12 it is the prefix, 12
        // and the suffix, and with no model or a null total it uses 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (terminalQueryModel != null) {
                // read terminalQueryModel.totalElements
                terminalQueryModelTotalElements = terminalQueryModel.getTotalElements();
            }
            // "共" + totalElements + "台", with a null total shown as 0
            totalText = "共" + (terminalQueryModelTotalElements == null ? 0 : terminalQueryModelTotalElements) + "台";
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalText);
        }
    }

    /**
     * Bound values are shown as text; a null value stays null.
     */
    private static java.lang.String text(@Nullable java.lang.Object value) {
        return value == null ? null : java.lang.String.valueOf(value);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
