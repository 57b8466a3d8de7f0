/*
 * Concrete binding for fragment_home_menu_sub. The constructor maps a three-slot array from the
 * view tree, passes the RecyclerView to the parent and keeps the two tagged layouts privately.
 * Pending state lives in mDirtyFlags. It is set by invalidateAll or by a whole-object change of
 * the CommonModel, and it is cleared by executeBindings, which updates no views.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import com.fenvetix.ztk.R;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeMenuSubBindingImpl extends FragmentHomeMenuSubBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2. Slots 0 and 1 are the root
        // RelativeLayout and a LinearLayout, found by their binding tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * The parent class does not expose these two tagged views, so they are held here; the shown
     * code uses them only in the constructor, to clear their tags.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;
    public FragmentHomeMenuSubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 slots, matching the indexes 0 to 2 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMenuSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 change bit with the full-invalidation bit 0x2 before
                // scheduling a rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only id accepted. It must carry a CommonModel or the cast throws,
        // and any other id returns false.
        if (13 == variableId) {
            setIdModel((com.fenvetix.ztk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdModel(com.fenvetix.ztk.viewmodel.CommonModel IdModel) {
        // Stores the reference only, with no observer registration and no rebind request.
        this.mIdModel = IdModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdModel((com.fenvetix.ztk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdModel(com.fenvetix.ztk.viewmodel.CommonModel IdModel, int fieldId) {
        // Only a whole-object change, fieldId 0, sets bit 0x1 and returns true; property-level ids
        // return false.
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
        // Clears all flags and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
