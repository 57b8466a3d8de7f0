/*
 * Connects the message web layout to a CommonModel variable. The constructor finds the root
 * RelativeLayout, an inner LinearLayout and three id-tagged views, passes the last three to the
 * superclass, then marks everything dirty. Pending work is kept as bits in mDirtyFlags:
 * onFieldChange and invalidateAll set bits, hasPendingBindings reports whether any bit is set, and
 * executeBindings clears the mask without writing to any view.
 */
package com.fenvetix.ztk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

import androidx.databinding.DataBindingComponent;

import wendu.dsbridge.DWebView;

public class FragmentMessageWebBindingImpl extends FragmentMessageWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 hold the
     * root and the inner layout, so id-tagged views start at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_web, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    // bit 0: commonModel changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentMessageWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slots 0 through 4. If a higher slot is added to sViewsWithIds, this
        // count must be raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; onFieldChange handles only field 0, the
        // CommonModel. The views go in the superclass constructor's parameter order, so slot 3
        // (tv_time) comes before slot 2 (tv_title_web).
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (DWebView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((CommonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0. Any other property id returns false and leaves the mask as it is.
     * Right after invalidateAll, the mask goes from 0x2 to 0x2 | 0x1 = 0x3.
     */
    private boolean onChangeCommonModel(CommonModel CommonModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier commonModel bit is replaced by the
                // full-rebind bit before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, which sets every bit, so this is true even before the
            // constructor's invalidateAll narrows the mask to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the commonModel variable
        if (8 == variableId) {
            // Passing an object of another type under id 8 makes this cast throw
            // ClassCastException.
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(CommonModel CommonModel) {
        // Stores the reference only. It neither sets a dirty bit nor requests a rebind.
        this.mCommonModel = CommonModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit under the same lock the setters use. After this,
            // hasPendingBindings returns false until the next change.
            mDirtyFlags = 0;
        }
    }
}
