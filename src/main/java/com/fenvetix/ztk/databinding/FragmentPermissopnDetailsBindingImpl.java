/*
 * Connects the permission details layout to a CommonModel variable. The constructor picks out a
 * root RelativeLayout, three LinearLayouts and five TextViews from a nine-slot array, gives the
 * TextViews to the superclass and requests a full rebind. Dirty state lives in one long guarded by
 * this object's lock: callbacks set bits, hasPendingBindings tests for any bit, and
 * executeBindings zeroes the mask while leaving the text views unchanged.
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

public class FragmentPermissopnDetailsBindingImpl extends FragmentPermissopnDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-tagged TextViews take slots 4 to 8 because slots 0 to 3 are held by the root and the
     * three LinearLayouts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.tv_permission, 5);
        sViewsWithIds.put(R.id.tv_operation, 6);
        sViewsWithIds.put(R.id.tv_permission_operation, 7);
        sViewsWithIds.put(R.id.tv_setting, 8);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Kept only so its tag can be cleared in the constructor; nothing else reads it.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    // bit 0: commonModel changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentPermissopnDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 equals the highest slot, tv_setting at 8, plus one. Adding a view means growing
        // this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPermissopnDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: operation (6), permission (5),
        // permission_operation (7), question (4), setting (8).
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each of the four tagged layouts has its tag cleared once mapBindings has finished with
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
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
     * Sets bit 0 only for the all-properties id 0. A later executeBindings clears it along with
     * bit 1.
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
                // Replaces any existing bits with 0x2, so after this call the mask equals exactly
                // 0x2 until a change callback ORs in 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward, until executeBindings has run at least once.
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
            // The cast runs before the assignment, so a wrong type throws and leaves mCommonModel
            // as it was.
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(CommonModel CommonModel) {
        // Plain assignment with no lock, unlike the writes to mDirtyFlags.
        this.mCommonModel = CommonModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves every text view with the text it already has. Only the pending state is
            // reset.
            mDirtyFlags = 0;
        }
    }
}
