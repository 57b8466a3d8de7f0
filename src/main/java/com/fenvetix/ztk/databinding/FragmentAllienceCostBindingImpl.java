/*
 * Wires the views of the alliance cost layout to their typed fields and keeps dirty-flag
 * bookkeeping for a model variable, but writes no value into any view. The constructor maps the
 * inflated tree into an eight-slot array and hands slots 1 to 7 to the base class. It then calls
 * invalidateAll, so a pass is queued at once. setVariable routes variable id 3 to the model
 * setter, and onFieldChange turns local field 0 events into bits of mDirtyFlags; executeBindings
 * only clears those bits again.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the alliance member cost layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentAllienceCostBindingImpl extends FragmentAllienceCostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array; ids take slots 1 to 7, while slot 0
     * holds the root LinearLayout cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_alliance_type, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllienceCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 plus the seven id slots; an index of 8 or more in sViewsWithIds
        // would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAllienceCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange. Slots are passed in the base constructor's parameter order, not in index
        // order.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value of mDirtyFlags with 0x2 and queues the first pass.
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
            // Any set bit counts as pending until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is this layout's model variable id. Any other id returns false, so a caller can tell
        // the variable does not belong here.
        if (3 == variableId) {
            setAllienceCostModel((com.fenvetix.ztk.viewmodel.AllianceCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllienceCostModel(@Nullable com.fenvetix.ztk.viewmodel.AllianceCostModel AllienceCostModel) {
        // Only the reference is stored: no listener registration, dirty bit or rebind request
        // follows.
        this.mAllienceCostModel = AllienceCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllienceCostModel((com.fenvetix.ztk.viewmodel.AllianceCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllienceCostModel(com.fenvetix.ztk.viewmodel.AllianceCostModel AllienceCostModel, int fieldId) {
        // Field id 0 means every property changed, and returning true tells the base class a
        // rebind is needed. Other field ids return false.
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
            // No expression reads the model, so the pass is just clearing the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
