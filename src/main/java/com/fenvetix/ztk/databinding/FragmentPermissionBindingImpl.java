/*
 * Connects the permission layout to a CommonModel variable. The constructor resolves the root
 * RelativeLayout, an inner LinearLayout and three cards, hands the cards to the superclass and
 * marks a full rebind. mDirtyFlags is guarded by this object's lock: change callbacks and
 * invalidateAll set bits in it, and executeBindings resets it to 0 without updating any view.
 */
package com.fenvetix.ztk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;
import com.zss.cardview.CardView;

import androidx.databinding.DataBindingComponent;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills cards into slots 2 to 4, after the root in slot 0 and the LinearLayout in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_position, 2);
        sViewsWithIds.put(R.id.cd_camera, 3);
        sViewsWithIds.put(R.id.cd_photo, 4);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    // bit 0: commonModel changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array must hold 5 entries because slot 4 (cd_photo) is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in ascending order. cd_camera (3), cd_photo (4) and cd_position
        // (2) line up with the superclass parameters cdCamera, cdPhoto and cdPosition.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, so the view no longer carries
        // binding data in its tag.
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
     * A fieldId other than 0 returns false, telling the caller that nothing was marked dirty.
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
                // Overwrites the mask with 0x2 instead of adding to it. It must finish before
                // requestRebind so a scheduled rebind sees the new value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. The initial -1 and the constructor's 0x2 both count as
            // pending.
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
            // Any variableId other than 8 is ignored and reported back as false.
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(CommonModel CommonModel) {
        // Does not touch mDirtyFlags, so assigning a model alone leaves hasPendingBindings
        // unchanged.
        this.mCommonModel = CommonModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work done here. None of the cards receives a value from
            // mCommonModel.
            mDirtyFlags = 0;
        }
    }
}
